package com.norladex.star;

import com.norladex.star.config.AdEntry;

import java.util.List;

/**
 * Ad settings shared by the whole framework. The remote config overwrites some of them; the
 * defaults let every ad path run before it arrives.
 */
public final class AdSettings {
    public static boolean offlineMode;
    public static boolean cachingEnabled;
    public static boolean debugMode;

    /** Interest tags from ad_ctrl.tag. */
    public static String[] tags;
    /** Minimum time in ms between content pushes (ad_ctrl.ad_delay). */
    public static long adDelay = 0;

    public static String admobBannerId;
    public static String admobInterstitialId;
    public static String inMobiBannerId;
    public static String inMobiInterstitialId;
    /** App key and secret. */
    public static String[] appFloodKeys;
    /** App id and signature. */
    public static String[] chartboostKeys;
    public static String qqAppId;
    public static String qqBannerPosId;
    public static String qqInterstitialPosId;
    public static int qqRefresh = 30;

    /** Network list choice for interstitials: "0" the EN list, "2" by locale, other by locale and store. */
    public static String ngsSetting = "1";
    /** The same choice for banners. */
    public static String bannerSet = "1";
    public static boolean dynamicAdList = true;
    public static List<AdEntry> adNetworkList;
    public static List<AdEntry> bannerList;
    public static boolean admobFallback = false;
    public static boolean bannerAdmobFallback = false;

    public static boolean bannerStarted = false;
    /** Delay in ms after the first launch before any banner shows. */
    public static long bannerDelay = 0;
    public static int airpushDelay = 0;
    public static boolean smartBanner = false;
    /** "1" slides the self banners in. */
    public static String bannerAnimation = "1";

    /** Pause ad: "0" none, "3" a text banner, other a text or icon banner. */
    public static String pauseAdMode = "1";
    /** Shows the self ad when a network has no interstitial ready. */
    public static boolean selfAdFallback = true;
    /** Exit dialog (op_ctrl.exit): "0" buttons only, "2" the promo picture, other either. */
    public static String exitDialogType = "1";
    /** Launch ad (op_ctrl.mybanner): "0" none, "1" the picture, "2" the framed picture. */
    public static String splashAdType = "1";
    /** Set once the config is loaded; the launch ad waits for it. */
    public static volatile boolean splashReady = false;
    /** Last day (yyMMdd) the launch promo shows; empty for no end. */
    public static String expiryDate;
}
