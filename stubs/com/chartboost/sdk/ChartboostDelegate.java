// Stand-in for the Chartboost SDK's delegate interface: the callbacks the project implements.
package com.chartboost.sdk;

/**
 * Declares interstitial and More Apps callbacks; the Chartboost class here calls only
 * didFailToLoadInterstitial.
 */
public interface ChartboostDelegate {
    boolean shouldRequestInterstitial(String location);
    boolean shouldDisplayInterstitial(String location);
    void didDismissInterstitial(String location);
    void didShowInterstitial(String location);
    void didFailToLoadInterstitial(String location);
    boolean shouldRequestInterstitialsInFirstSession();
    void didCacheInterstitial(String location);
    void didClickInterstitial(String location);
    void didCloseInterstitial(String location);
    boolean shouldDisplayLoadingViewForMoreApps();
    boolean shouldRequestMoreApps();
    boolean shouldDisplayMoreApps();
    void didCacheMoreApps();
    void didClickMoreApps();
    void didCloseMoreApps();
    void didDismissMoreApps();
    void didFailToLoadMoreApps();
    void didFailToLoadUrl(String url);
    void didShowMoreApps();
}
