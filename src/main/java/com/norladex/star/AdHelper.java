/*
 * Holds all ad state in static fields and offers the entry points that the game calls. init stores
 * the current activity. createBanner builds the banner and interstitial containers, which most
 * loaders use without null checks. The loaders place one banner at a time in bannerContainer.
 * preloadInterstitial picks a network into currentNetwork, and showInterstitial later shows from
 * that network or falls back to a self-served dialog. Work that must touch views from other
 * threads goes through handler messages. Listener classes post 105 or 106 to advance the network
 * rotation, and they reset networkIndex when a banner appears.
 */
package com.norladex.star;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.appflood.AppFlood;
import com.chartboost.sdk.Chartboost;
import com.foxki.hxgdh170409.AdCallbackListener;
import com.foxki.hxgdh170409.AdView;
import com.foxki.hxgdh170409.AirPlay;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.norladex.star.ads.AdBannerType;
import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.ads.dialog.MoreDialog;
import com.norladex.star.ads.dialog.ExitDialog;
import com.norladex.star.ads.dialog.listener.BannerListener;
import com.norladex.star.ads.dialog.listener.OnExitListener;
import com.norladex.star.banner.Callback;
import com.norladex.star.banner.IconBanner;
import com.norladex.star.banner.TextBanner;
import com.norladex.star.score.ScoreConfig;
import com.norladex.star.score.ScoreOptions.ScoreMode;
import com.norladex.star.util.anim.SplashAnimation;
import com.umeng.analytics.MobclickAgent;

@SuppressLint({ "UseValueOf", "SimpleDateFormat" })
public final class AdHelper {
	// Set by init. The loaders, the dialogs and AdHandler all use it as the activity to build
	// views on.
	public static Activity currentActivity;
	public static AdView airpushAdView;

	public static RelativeLayout interstitialContainer;
	// Holds at most one banner. Every banner loader empties it before adding its own view.
	public static RelativeLayout bannerContainer;
	static RelativeLayout splashLayout;
	public static RelativeLayout airpushContainer;
	static SplashAnimation splashAnimation;
	public static RelativeLayout qqBannerContainer;

	public static boolean initialized = false;
	static BannerListener bannerListener = null;

	static TextBanner selfTextBanner = null;
	static IconBanner selfIconBanner = null;

	static TextBanner pauseTextBanner = null;
	static IconBanner pauseIconBanner = null;
	public static com.google.ads.AdView admobBanner = null;

	static boolean airpushBannerDone = false;
	// A no-argument Handler binds to the Looper of the thread that first initialises AdHelper.
	static Handler handler = new AdHandler();
	// Position in AdSettings.bannerList for the next message 106. It is reset to 0 whenever a
	// banner loads or shows.
	static int networkIndex = 0;
	// True while a delayed Airpush banner load is pending. In that state message 106 returns
	// early. Most banner loaders set it back to false.
	static boolean bannerLoading = false;
	
	// Set by message 101 when a pause ad replaces the banner, and cleared by restoreBanners.
	static boolean pauseAdShown = false;
	
	static InterstitialAd admobInterstitial = null;
	static IMInterstitial inMobiInterstitial = null;
	static com.qq.e.ads.InterstitialAd qqInterstitial = null;
	static AirPlay airPlay = null;
	public static IMBanner inMobiBanner;
	private static ExitDialog exitDialog;
	// Set once AppFlood has been initialised with its keys. It decides whether a later request
	// only preloads or initialises first.
	static boolean appFloodReady = false;
	static boolean chartboostReady = false;
	// Cleared before each QQ load. showInterstitial shows a QQ ad only after a listener sets this
	// flag again.
	static boolean qqReady = false;
	static boolean airPlayReady = false;
	static boolean appFloodLoaded = false;
	// Names the network whose interstitial showInterstitial will show. "admob", "inmobi",
	// "chartboost" and "mq" match ignoring case there; the others must match exactly.
	static String currentNetwork = null;
	// Position in AdSettings.adNetworkList for the next message 105. After the last entry
	// it wraps to 0 and currentNetwork becomes "self".
	static int fallbackIndex = 0;

	public static void startAdThread() {
		new Thread(new SplashDelayTask()).start();
	}
	
	// Synchronized with loadChartboostInterstitial. Each branch reuses an existing ad object when
	// there is one and creates it otherwise. "airpush", "inmobi", "chartboost" and "appflood" are
	// compared with case. If pickAdNetwork throws, currentNetwork becomes null, so nothing loads
	// and showInterstitial does nothing.
	static synchronized void preloadInterstitial(final Activity activity) {
		final AdApplication app = AdApplication.getInstance();
		try {
			currentNetwork = app.pickAdNetwork();
		} catch (Exception e1) {
			currentNetwork = null;
		}

		if (currentNetwork != null) {
			if ("airpush".equals(currentNetwork)) {
				if (airPlay != null) {
					showAirPlayInterstitial(new AirPlayFailureNotifier(), 3000);
				} else {
					loadAirPlayInterstitial(activity);
				}
			} else if ("admob".equalsIgnoreCase(currentNetwork)) {
				if (admobInterstitial != null) {
					admobInterstitial.loadAd(new AdRequest());
				} else {
					loadAdmobInterstitial(activity);
				}
			} else if ("inmobi".equals(currentNetwork)) {
				if (inMobiInterstitial != null) {
					inMobiInterstitial.loadInterstitial();
				} else {
					loadInMobiInterstitial(activity);
				}
			} else if ("chartboost".equals(currentNetwork)) {
				if (chartboostReady) {
					new ChartboostCacheTask().run();
				} else {
					loadChartboostInterstitial(activity);
				}
			} else if ("appflood".equals(currentNetwork)) {
				if (appFloodReady) {
					showAppFloodInterstitial(new InterstitialFailureNotifier(), 2000);
				} else {
					loadAppFloodInterstitial(activity);
				}
			} else if ("mq".equalsIgnoreCase(currentNetwork)) {
				// Cleared before reloading so that showInterstitial falls back instead of
				// showing, until qqReady is set again.
				qqReady = false;
				if (qqInterstitial != null) {
					qqInterstitial.loadAd();
				} else {
					loadQqInterstitial(activity);
				}
			}
		}
	}

	// Builds a full-size root that holds the two containers with the same alignment. A null or
	// unlisted type falls back to bottom centre. It replaces the static bannerContainer and
	// interstitialContainer and starts DelayedMessenger on a new thread.
	public static RelativeLayout createBanner(Activity activity, AdBannerType type, boolean attachToWindow) {
		RelativeLayout layout = new RelativeLayout(activity);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		if (type == AdBannerType.CENTER_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.CENTER_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.LEFT_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.LEFT_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.RIGHT_TOP) {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (type == AdBannerType.RIGHT_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		bannerContainer =new RelativeLayout(activity);
		layout.addView(bannerContainer, params);

		// The second child gets its own LayoutParams, built with the same rules as the first.
		LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		if (type == AdBannerType.CENTER_TOP) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.CENTER_BOTTOM) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		} else if (type == AdBannerType.LEFT_TOP) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		} else if (type == AdBannerType.LEFT_BOTTOM) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else if (type == AdBannerType.RIGHT_TOP) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else if (type == AdBannerType.RIGHT_BOTTOM) {
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		interstitialContainer = new RelativeLayout(activity);

		// Layered above the banner container
		layout.addView(interstitialContainer, params1);

		new Thread(new DelayedMessenger()).start();

		// When attachToWindow is true, the root is added to the window's decor view and null is
		// returned. Otherwise the caller must attach the returned layout itself.
		if (attachToWindow) {
			LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
			group.addView(layout, params2);

			layout = null;
		}

		return layout;
	}
	
    // Only the AdMob view is destroyed, plus AppFlood when it was initialised. The other banners
    // only lose their references. Each step has its own try, so one failure does not skip the
    // rest. Clearing bannerStarted lets message 107 start banners again.
    public static void destroyAds() {
        bannerLoading = false;
        try {
            if (admobBanner != null) {
                admobBanner.destroy();
                admobBanner = null;
            }
        }
        catch (Exception ex) {}
        try {
            if (airpushAdView != null) {
                airpushAdView = null;
            }
        }
        catch (Exception ex2) {}
        try {
            if (appFloodReady) {
                AppFlood.destroy();
            }
        }
        catch (Exception ex3) {}
        try {
            if (inMobiBanner != null) {
                inMobiBanner = null;
            }
        }
        catch (Exception ex4) {}
        try {
            if (selfTextBanner != null) {
                selfTextBanner = null;
            }
        }
        catch (Exception ex5) {}
        try {
            if (selfIconBanner != null) {
                selfIconBanner = null;
            }
        }
        catch (Exception ex6) {}
        try {
            if (pauseTextBanner != null) {
                pauseTextBanner = null;
            }
        }
        catch (Exception ex7) {}
        try {
            if (pauseIconBanner != null) {
                pauseIconBanner = null;
            }
        }
        catch (Exception ex8) {}
        try {
            if (qqBannerContainer != null) {
                qqBannerContainer = null;
            }
        }
        catch (Exception ex9) {}
        try {
            bannerContainer.removeAllViews();
        }
        catch (Exception ex10) {}
        try {
            interstitialContainer.removeAllViews();
        }
        catch (Exception ex11) {}
        AdSettings.bannerStarted = false;
    }
    
	// Must run first, because currentActivity is set here and the other methods read it. A session
	// gap of 60000 ms (60 s) still continues the same analytics session.
	public static void init(Activity activity) {
		currentActivity = activity;
		MobclickAgent.setSessionContinueMillis(60000L);
		MobclickAgent.updateOnlineConfig(activity);
		MobclickAgent.onError(activity);
		
		ScreenMetrics.updateScreenMetrics(activity);

		AdApplication.getInstance().getConfigStore().refresh();
	}

	public static void showScore(Activity activity, String mode, String type, String config) {
		final ScoreMode scoreMode = ScoreMode.create(activity, mode, type);
		final ScoreConfig scoreConfig = ScoreConfig.create(activity, config);
		com.norladex.star.score.ScoreHelper.show(activity, scoreMode, scoreConfig);
	}

	public static void showDialog(Context context) {
		new MoreDialog(context).show();
	}

	// On the first call exitDialog is null. The NullPointerException from isShowing is swallowed,
	// and a new dialog is built. While a dialog is showing, later calls return without doing
	// anything.
	public static void showExitDialog(Context context, OnExitListener listener) {
		try {
			if (exitDialog.isShowing()) {
				return;
			}
		} catch (Exception e) {
		}

		exitDialog = new ExitDialog(context, AdSettings.exitDialogType, new ExitListenerWrapper(listener), new MoreGamesContextListener(
				context));

		exitDialog.show();
	}

	// This touches views, so it must run on the UI thread. requestRestoreBanners posts it from
	// other threads. It needs createBanner to have run.
	static void restoreBanners() {
		pauseAdShown = false;
		
		interstitialContainer.removeAllViews();
		bannerContainer.setVisibility(View.VISIBLE);
	}

	public static void requestRestoreBanners() {
		handler.sendEmptyMessage(102);
	}

	// The choice of network is fixed by the last preloadInterstitial or message 105, and nothing
	// happens when currentNetwork is null. The AdMob and InMobi branches fall back without
	// preloading again. The airpush branch assumes airPlay is set.
	public static void showInterstitial(Activity activity) {
		if (currentNetwork != null) {
			if ("appflood".equals(currentNetwork)) {
				AppFlood.showFullScreen(activity);
			} else if ("self".equals(currentNetwork)) {
				if (AdSettings.selfAdFallback) {
					showSelfAd();
				}
				preloadInterstitial(activity);
			} else if ("airpush".equals(currentNetwork)) {
				airPlay.showCachedAd(activity, AdCallbackListener.AdType.interstitial);
			} else if ("admob".equalsIgnoreCase(currentNetwork)) {
				if (admobInterstitial.isReady()) {
					hideBanners();
					admobInterstitial.show();
				} else if (AdSettings.selfAdFallback) {
					showSelfAd();
				}
			} else if ("inmobi".equalsIgnoreCase(currentNetwork)) {
				// InMobi's state is compared by its string form, ignoring case.
				if (inMobiInterstitial.getState().toString().equalsIgnoreCase("READY")) {
					hideBanners();
					inMobiInterstitial.show();
				} else if (AdSettings.selfAdFallback) {
					showSelfAd();
				}
			} else if ("chartboost".equalsIgnoreCase(currentNetwork)) {
				final Chartboost chartboost = Chartboost.sharedChartboost();
				if (chartboost.hasCachedInterstitial()) {
					hideBanners();
					chartboost.showInterstitial();
				} else {
					if (AdSettings.selfAdFallback) {
						showSelfAd();
					}
					preloadInterstitial(activity);
				}
			} else if ("mq".equalsIgnoreCase(currentNetwork)) {
				if (qqReady) {
					qqInterstitial.show();
				} else {
					if (AdSettings.selfAdFallback) {
						showSelfAd();
					}
					preloadInterstitial(activity);
				}
			}
		}
	}

	public static void onStart(Activity activity) {
		Chartboost.sharedChartboost().onStart(activity);
	}

	public static void onPause(Activity activity) {
		MobclickAgent.onPause(activity);
	}

	public static void onResume(Activity activity) {
		MobclickAgent.onResume(activity);
	}

	public static void onStop(Activity activity) {
		Chartboost.sharedChartboost().onStop(activity);
	}

	public static boolean onBackPressed() {
		return !Chartboost.sharedChartboost().onBackPressed();
	}

	public static GameApplication getGameApplication() {
		return GameApplication.getInstance();
	}

	public static void requestSplash() {
		handler.sendEmptyMessage(101);
	}

	public static void setBannerListener(BannerListener listener) {
		bannerListener = listener;
	}

	// Builds the dialog on currentActivity, not on a caller's activity, with type "2".
	private static void showSelfAd() {
		com.norladex.star.ads.popup.AdDialogController controller = new com.norladex.star.ads.popup.AdDialogController(
				currentActivity, "2", new MoreGamesClickListener(), null, null);

		controller.setListener(new SelfAdDialogListener(controller));
		controller.createDialog();
	}

	// Spins the calling thread for up to 1000 ms until splashReady is set, then goes on
	// regardless. Without an "img" extra, it shows a dialog of splashAdType. Otherwise it overlays
	// a 50 dp welcome strip on the window and shows a type "2" dialog. It then starts a thread
	// that leads to message 109, which runs splashAnimation, and the animation's end listener
	// holds the controller.
	public static void showSplash(Activity activity) {
		// Wait at most one second for the splash settings to become ready
		long start=System.currentTimeMillis();
		while(!AdSettings.splashReady){
			if(System.currentTimeMillis()-start>1000L){
				break;
			}
		}
				
		String image = currentActivity.getIntent().getStringExtra("img");
		String url = currentActivity.getIntent().getStringExtra("action");
		
		if(TextUtils.isEmpty(currentActivity.getIntent().getStringExtra("img"))) {
			final com.norladex.star.ads.popup.AdDialogController controller = new com.norladex.star.ads.popup.AdDialogController(
					activity, AdSettings.splashAdType, new LaunchAdMoreGamesListener(activity), image, url);

			controller.setListener(new LaunchAdDialogListener(controller));
			controller.createDialog();	
		}
		else {		
			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (50 * ScreenMetrics.getDensity()));		
			splashLayout = new RelativeLayout(activity);
			splashLayout.setBackgroundColor(0xD5FFFFFF);
	
			final ImageView imageView = new ImageView(activity);
			imageView.setBackgroundResource(com.norladex.star.util.resource.ResourceUtil.getDrawableId(activity, "norladex_title_welcome"));
			
			LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params2.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			splashLayout.addView(imageView, params2);
	
			ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();	
			group.addView(splashLayout, params);
	
			final com.norladex.star.ads.popup.AdDialogController controller = new com.norladex.star.ads.popup.AdDialogController(
					activity,"2", new PushedLaunchAdMoreGamesListener(activity), image, url);	
	
			controller.setListener(new SplashDialogListener());
			controller.createDialog();
			
			splashAnimation = new SplashAnimation();
			splashAnimation.setAnimationListener(new AnimationEndListener(controller));
			
			new Thread(new LongSplashDelayTask()).start();
		}
	}

	// The view goes into the container before the ad arrives. AdmobBannerListener handles the
	// result.
	public static void loadAdmobBanner(Activity activity) {
		bannerContainer.removeAllViews();
		bannerLoading = false;
		
		if(AdSettings.smartBanner) {
			admobBanner = new com.google.ads.AdView(activity, AdSize.SMART_BANNER, AdSettings.admobBannerId);
		}
		else {
			admobBanner = new com.google.ads.AdView(activity, AdSize.BANNER, AdSettings.admobBannerId);			
		}
				
		admobBanner.setAdListener(new AdmobBannerListener());
		admobBanner.loadAd(new AdRequest());

		bannerContainer.addView(admobBanner);
	}

	static void loadQqBanner(Activity activity) {
		bannerContainer.removeAllViews();
		bannerLoading = false;
		
		qqBannerContainer = new RelativeLayout(activity);
		com.qq.e.ads.AdView bannerView = new com.qq.e.ads.AdView(activity, com.qq.e.ads.AdSize.BANNER, AdSettings.qqAppId,
				AdSettings.qqBannerPosId);
		
		bannerView.setAdListener(new QqBannerListener());
		
		LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		qqBannerContainer.addView(bannerView, params2);
		bannerContainer.addView(qqBannerContainer, params2);

		com.qq.e.ads.AdRequest request = new com.qq.e.ads.AdRequest();
		request.setTestAd(true);
		// The refresh period comes from AdSettings.qqRefresh.
		request.setRefresh(AdSettings.qqRefresh);

		bannerView.fetchAd(request);
	}

	// Skips only when a pause ad is showing and a delayed load is pending at the same time. After
	// 5000 ms, a background thread runs AirpushBannerCallback, which can check airpushBannerDone,
	// cleared here.
	static void loadAirpushBanner(Activity activity) {
		if (pauseAdShown && bannerLoading) {
			return;
		}

		bannerContainer.removeAllViews();
		airpushBannerDone = false;

		// The wrapper is built on currentActivity, while the ad view uses the activity that was
		// passed in.
		airpushContainer = new RelativeLayout(currentActivity);
		airpushAdView = new AdView(activity, "inappad", "interstitial", false, false, "fade");
		airpushAdView.setAdListener(new AirpushBannerListener());
		airpushContainer.addView(airpushAdView);
		bannerContainer.addView(airpushContainer);

		new Thread(new DelayedAirpushBannerRunner(5000, new AirpushBannerCallback())).start();
	}

	static void loadInMobiBanner(Activity activity) {
		// On a small screen nothing loads and no 106 is posted, so the banner rotation stops here.
		if (!ScreenMetrics.isSmallScreen()) {
			bannerContainer.removeAllViews();

			bannerLoading = false;

			final FrameLayout layout = new FrameLayout(activity);
			final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
			final float density = activity.getResources().getDisplayMetrics().density;
			// The screen width in dp chooses the slot. For example, 1080 px at density 3.0 is 360
			// dp, which gives the 320x50 slot sized (int)(320*3+0.5) = 960 by 150 px. Widths under
			// 320 dp get the same slot.
			final int width = (int) (displayMetrics.widthPixels / density);

			FrameLayout.LayoutParams params = null;

			int adType = 15;

			// Pick the InMobi banner slot that fits the screen width in dp
			if (width >= 320 && width < 468) {
				params = new FrameLayout.LayoutParams((int) (320 * density + 0.5F), (int) (50 * density + 0.5F));
				adType = 15;
			} else if (width >= 468 && width < 728) {
				params = new FrameLayout.LayoutParams((int) (468 * density + 0.5F), (int) (60 * density + 0.5F));
				adType = 12;
			} else if (width >= 728) {
				params = new FrameLayout.LayoutParams((int) (728 * density + 0.5F), (int) (90 * density + 0.5F));
				adType = 11;
			} else {
				params = new FrameLayout.LayoutParams((int) (320 * density + 0.5F), (int) (50 * density + 0.5F));
				adType = 15;
			}

			InMobi.initialize(activity, AdSettings.inMobiBannerId);

			inMobiBanner = new IMBanner(activity, AdSettings.inMobiBannerId, adType);

			inMobiBanner.setIMBannerListener(new BannerAdListener());
			// InMobi refreshes the banner every 30, in the unit that setRefreshInterval uses.
			inMobiBanner.setRefreshInterval(30);
			inMobiBanner.setLayoutParams(params);
			layout.setLayoutParams(params);
			layout.addView(inMobiBanner);
			bannerContainer.addView(layout);

			inMobiBanner.loadBanner();
		}
	}

	// The view is only added to the container by SelfTextBannerListener once loading succeeds.
	static void loadSelfTextBanner(Activity activity) {
		bannerContainer.removeAllViews();

		bannerLoading = false;

		selfTextBanner = new TextBanner(activity);
		selfTextBanner.setListener(new SelfTextBannerListener());

		selfTextBanner.loadBanner(activity);
	}

	// FallbackAdListener adds the icon view on success and falls back to a text banner on failure.
	static void loadSelfIconBanner(Activity activity) {
		bannerContainer.removeAllViews();

		bannerLoading = false;
		selfIconBanner = new IconBanner(activity);
		selfIconBanner.setListener(new FallbackAdListener(activity));
		selfIconBanner.loadIcons(activity);
	}

	static void loadQqInterstitial(Activity activity) {
		qqReady = false;

		// This always builds a new ad. preloadInterstitial and message 105 call reload on an
		// existing one instead.
		qqInterstitial = new com.qq.e.ads.InterstitialAd(activity, AdSettings.qqAppId, AdSettings.qqInterstitialPosId);
		qqInterstitial.setAdListener(new InterstitialAdCallback(activity));
		qqInterstitial.loadAd();
	}

	static void loadAdmobInterstitial(Activity activity) {
		admobInterstitial = new InterstitialAd(activity, AdSettings.admobInterstitialId);
		admobInterstitial.setAdListener(new GoogleAdListener(activity));
		admobInterstitial.loadAd(new AdRequest());
	}

	// Builds the AirPlay object, then requests the ad at once through showAirPlayInterstitial with
	// a 3000 ms check.
	static void loadAirPlayInterstitial(Activity activity) {
		airPlay = new AirPlay(activity, new SmartWallAdCallback(activity), true);
		showAirPlayInterstitial(new AdFailureNotifier(), 3000);
	}

	static void loadInMobiInterstitial(Activity activity) {
		InMobi.initialize(activity, AdSettings.inMobiInterstitialId);

		inMobiInterstitial = new IMInterstitial(activity, AdSettings.inMobiInterstitialId);
		inMobiInterstitial.setIMInterstitialListener(new InterstitialDismissListener(activity));
		inMobiInterstitial.loadInterstitial();
	}

	static void loadAppFloodInterstitial(Activity activity) {
		// Without at least two keys nothing happens, and appFloodReady stays false. Otherwise the
		// flag is set before AppFlood is initialised.
		if (AdSettings.appFloodKeys != null && AdSettings.appFloodKeys.length >= 2) {
			appFloodReady = true;

			AppFlood.initialize(activity, AdSettings.appFloodKeys[0], AdSettings.appFloodKeys[1], 4);
			AppFlood.setEventDelegate(new AppFloodCloseListener(activity));

			showAppFloodInterstitial(new ReloadFailureNotifier(), 2000);
		}
	}

	// chartboostReady is set only after the session starts. With it set, later preloads run
	// ChartboostCacheTask instead of calling this again.
	static synchronized void loadChartboostInterstitial(Activity activity) {
		if (AdSettings.chartboostKeys != null && AdSettings.chartboostKeys.length >= 2) {
			final Chartboost chartboost = Chartboost.sharedChartboost();
			chartboost.onCreate(activity, AdSettings.chartboostKeys[0], AdSettings.chartboostKeys[1], null);
			chartboost.setDelegate(new ChartboostListener(activity));
			chartboost.startSession();

			chartboostReady = true;
		}
	}

	// Clears appFloodLoaded, which the request listener can set, then starts DelayedAppFloodRunner
	// on a new thread with the delay and notifier.
	static void showAppFloodInterstitial(Callback notifier, int delay) {
		appFloodLoaded = false;

		AppFlood.preload(4, new AppFloodRequestListener());

		new Thread(new DelayedAppFloodRunner(delay, notifier)).start();
	}

	// airPlay must already exist. loadAirPlayInterstitial creates it before calling this.
	static void showAirPlayInterstitial(Callback notifier, int delay) {
		airPlayReady = false;

		airPlay.showRichMediaInterstitialAd();

		new Thread(new DelayedInterstitialRunner(delay, notifier)).start();
	}

	// restoreBanners also empties the interstitial container and clears pauseAdShown.
	public static void showBanners() {
		// Both containers become visible. restoreBanners then empties the interstitial container,
		// and because it touches views directly, this method must run on the UI thread.
		if (bannerContainer != null) {
			bannerContainer.setVisibility(View.VISIBLE);
		}

		if (interstitialContainer != null) {
			interstitialContainer.setVisibility(View.VISIBLE);
		}

		restoreBanners();
	}

	// Safe to call before createBanner because of the null checks. The interstitial paths call it
	// just before showing a full-screen ad.
	public static void hideBanners() {
		if (bannerContainer != null) {
			bannerContainer.setVisibility(View.GONE);
		}

		if (interstitialContainer != null) {
			interstitialContainer.setVisibility(View.GONE);
		}
	}
}
