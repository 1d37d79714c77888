/*
 * Builds a one-row banner of four promoted-app icons, sized by the screen's width tier. The
 * constructor only sizes the container and the shared icon params. loadIcons then copies
 * GameApplication's app list and removes apps whose package is already installed. It picks four of
 * the remaining apps through BannerUtils, loads each icon bitmap from ImageCache and attaches a
 * click listener that opens that app. The outcome is posted as a message to IconBannerHandler,
 * which later calls the LoadListener passed to setListener.
 */
package com.norladex.star.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norladex.star.AdSettings;
import com.norladex.star.GameApplication;
import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.BannerUtils;
import com.norladex.star.util.cache.ImageCache;
import com.norladex.star.util.resource.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * Banner showing the icons of four randomly chosen apps that are not installed yet.
 */
public final class IconBanner extends LinearLayout {

    /**
     * Package-private so IconBannerHandler can read it when a result message is handled; while it
     * is null, results are dropped.
     */
    LoadListener listener = null;

	private List apps = null;
	
	/**
	 * Created together with the view, so it is bound to the looper of the thread that constructs
	 * the banner.
	 */
	private Handler handler = new IconBannerHandler(this);
	
	private LinearLayout container;
	/**
	 * One params object is shared by all four icons; weight 1 splits any spare row width equally
	 * among them.
	 */
	private LayoutParams iconParams;
	
	public IconBanner(Context context) {
		super(context);

		// The four icons are laid out in one horizontal row.
		this.container = new LinearLayout(context);
		this.container.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_banner_bg"));
		this.container.setOrientation(LinearLayout.HORIZONTAL);

		DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density;
		// The tier is chosen by width in dp; for example, 1080 px at density 3.0 gives 360 dp,
		// which lands in the 320–467 band: a 55 dp tall row with 45 dp icons.
		int screenWidth = (int) (dMetrics.widthPixels/density);

		if(screenWidth >= 320 && screenWidth < 468) {
			LayoutParams containerLayout;
			// Landscape uses a fixed 320 dp width, centred; portrait spans the full pixel width of
			// the display.
			if(ScreenMetrics.isLandscape()) {
				containerLayout = new LayoutParams((int)(320*density), (int)(55*density));
			} else {
				containerLayout = new LayoutParams(dMetrics.widthPixels, (int)(55*density));
			}
            containerLayout.gravity = Gravity.CENTER;
			this.addView(this.container, containerLayout);
			
			this.iconParams = new LayoutParams((int)(45*density), (int)(45*density));
			this.iconParams.weight = 1;
		}
		else if(screenWidth >= 468 && screenWidth < 728) {
			LayoutParams containerLayout;
			if(ScreenMetrics.isLandscape()) {
				containerLayout = new LayoutParams((int)(320*density), (int)(60*density));
			} else {
				containerLayout = new LayoutParams(dMetrics.widthPixels, (int)(60*density));
			}
            containerLayout.gravity = Gravity.CENTER;
			this.addView(this.container, containerLayout);
			
			this.iconParams = new LayoutParams((int)(50*density), (int)(50*density));
			this.iconParams.weight = 1;
		}
		else if(screenWidth >= 728) {
            LayoutParams containerLayout;
            if(ScreenMetrics.isLandscape()) {
                containerLayout = new LayoutParams((int)(400*density), (int)(90*density));
            } else {
                containerLayout = new LayoutParams(dMetrics.widthPixels, (int)(90*density));
            }
            containerLayout.gravity = Gravity.CENTER;
            this.addView(this.container, containerLayout);

			this.iconParams = new LayoutParams((int)(72*density), (int)(72*density));
			this.iconParams.weight = 1;
		}
		else {
            // Screens narrower than 320 dp fall here and get a 60 dp tall row with 45 dp icons.
            LayoutParams containerLayout;
            if(ScreenMetrics.isLandscape()) {
                containerLayout = new LayoutParams((int)(320*density), (int)(60*density));
            } else {
                containerLayout = new LayoutParams(dMetrics.widthPixels, (int)(60*density));
            }
            containerLayout.gravity = Gravity.CENTER;
            this.addView(this.container, containerLayout);

            this.iconParams = new LayoutParams((int)(45*density), (int)(45*density));
            this.iconParams.weight = 1;
		}
	}
	
	public final void loadIcons(final Activity activity) {   
        GameApplication application = GameApplication.getInstance();
		this.apps = new ArrayList();
		this.apps.addAll(application.getApps());
		// drop apps that are already installed
		for (int i=0; i<this.apps.size(); i++) {
			// getPackageInfo throws when the package is absent, so reaching remove means the app
			// is installed; i-- keeps the element that shifts into slot i from being skipped.
			try {
				activity.getPackageManager().getPackageInfo(((PromotedApp)this.apps.get(i)).packageName, 0);
				this.apps.remove(i);
				i--;
			} catch (Exception e) {
			}
		}

		// Four icons need at least four candidates; with fewer, failure (102) is posted and no
		// views are added.
		if(this.apps != null && this.apps.size() >= 4) {

			List<ImageView> views = new ArrayList<ImageView>();
			views.add(new ImageView(getContext()));
			views.add(new ImageView(getContext()));
			views.add(new ImageView(getContext()));
			views.add(new ImageView(getContext()));
			
			// Four indices into the filtered list, in the range 0 to size-1.
			int[] indexs = BannerUtils.randomIndices(0, this.apps.size()-1, 4);
			for(int i=0; i<4; i++) {
				final PromotedApp app = (PromotedApp) apps.get(indexs[i]);

                // An exception here, such as a null iconUrl, leaves that view without an image or
                // click listener, but it is still added to the row.
                try {
                    // The cache key hashes the text after the last '/', so icons/star.png hashes
                    // star.png; with no '/', or one only at index 0, the whole string is hashed.
                    String name = "img-" + app.iconUrl.hashCode();
                    int pos = app.iconUrl.lastIndexOf('/');
                    if(pos > 0) {
                        name = "img-" + app.iconUrl.substring(pos+1).hashCode();
                    }
                    final Bitmap bmp = ImageCache.getBitmap(name);
                    views.get(i).setImageBitmap(bmp);
                    views.get(i).setOnClickListener(new IconBannerClickListener(this, activity, app));
                } catch (Exception e) {
                }
			}
			
			for(ImageView v: views) {
				container.addView(v, iconParams);
			}

            // The result is posted rather than called directly, so onLoaded runs after loadIcons
            // returns, on the handler's thread.
            handler.sendEmptyMessage(101);

            // The container animates only when the setting equals "1", ignoring case.
            if(AdSettings.bannerAnimation.equalsIgnoreCase("1")) {
                container.startAnimation(BannerUtils.createAnimation(700, 104));
            }
		} else {

            handler.sendEmptyMessage(102);
        }
	}

    public final void setListener(LoadListener listener) {
        this.listener = listener;
    }}
