/*
 * Builds a single-app banner with the icon at the left, a bold title above the description in the
 * middle, and an arrow at the right, all sized by the screen's width tier. The constructor fixes
 * the container size, the child layout params and bannerWidth. loadBanner filters installed apps
 * out of GameApplication's list, picks one at random, fills the views with font sizes chosen by
 * bannerWidth, and makes the whole container open that app when tapped. Success or failure is
 * posted to TextBannerHandler, which reports it to the LoadListener given to setListener.
 */
package com.norladex.star.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norladex.star.AdSettings;
import com.norladex.star.GameApplication;
import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.BannerUtils;
import com.norladex.star.util.cache.ImageCache;
import com.norladex.star.util.resource.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("HandlerLeak")
public final class TextBanner extends RelativeLayout {

    /**
     * Package-private so TextBannerHandler can read it when a result message is handled; while it
     * is null, results are dropped.
     */
    LoadListener listener = null;

	private List apps = null;
	/**
	 * Every constructor branch sets this to 320, 468 or 728; loadBanner maps that value to text
	 * sizes.
	 */
	private int bannerWidth = 0;
	
	/**
	 * Bound to the looper of the thread that constructs the banner.
	 */
	private Handler handler = new TextBannerHandler(this);
	
	private RelativeLayout container;
	
	private RelativeLayout.LayoutParams iconParams;
	private RelativeLayout.LayoutParams textParams;
	private RelativeLayout.LayoutParams arrowParams;
	
	public TextBanner(Context context) {
		super(context);

		this.container = new RelativeLayout(context);
		this.container.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_banner_bg"));
		
		DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
        float density = context.getResources().getDisplayMetrics().density;
		// Width in dp picks the tier; for example, 720 px at density 2.0 gives 360 dp, which is
		// the 320–467 tier.
		int screenWidth = (int) (dMetrics.widthPixels/density);

		if(screenWidth >= 320 && screenWidth < 468) {
			RelativeLayout.LayoutParams containerParems;
            // Landscape uses a fixed 320 dp width; portrait matches the parent's width.
            if(ScreenMetrics.isLandscape()) {
                containerParems = new RelativeLayout.LayoutParams((int)(320*density), (int)(55*density));
            }else {
                containerParems = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(55*density));
            }
			this.addView(this.container, containerParems);
			
			this.iconParams = new RelativeLayout.LayoutParams((int)(45*density), (int)(45*density));
			this.iconParams.leftMargin = (int)(5*density);
			this.iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            
            this.textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Text starts at 60 dp: the 5 dp margin plus the 45 dp icon leaves a 10 dp gap.
            this.textParams.leftMargin = (int)(60*density);
            
            // The arrow keeps its drawable's own size, pinned to the right edge with a 5 dp gap
            // and centred vertically.
            this.arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.arrowParams.rightMargin = (int)(5*density);
        	this.arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	this.arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

			this.bannerWidth = 320;
		}
		else if(screenWidth >= 468 && screenWidth < 728) {
            RelativeLayout.LayoutParams containerParems;
            if(ScreenMetrics.isLandscape()) {
                containerParems = new RelativeLayout.LayoutParams((int)(320*density), (int)(60*density));
            }else {
                containerParems = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(60*density));
            }
            this.addView(this.container, containerParems);
			
			this.iconParams = new RelativeLayout.LayoutParams((int)(50*density), (int)(50*density));
			this.iconParams.leftMargin = (int)(5*density);
			this.iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            
            this.textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 65 dp is a 5 dp margin plus a 50 dp icon plus a 10 dp gap.
            this.textParams.leftMargin = (int)(65*density);
            
            this.arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.arrowParams.rightMargin = (int)(5*density);
        	this.arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	this.arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

			this.bannerWidth = 468;
		}
		else if(screenWidth >= 728) {
            RelativeLayout.LayoutParams containerParems;
            if(ScreenMetrics.isLandscape()) {
                containerParems = new RelativeLayout.LayoutParams((int)(400*density), (int)(90*density));
            }else {
                containerParems = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(90*density));
            }
            this.addView(this.container, containerParems);

			this.iconParams = new RelativeLayout.LayoutParams((int)(72*density), (int)(72*density));
			this.iconParams.leftMargin = (int)(9*density);
			this.iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            
            this.textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 90 dp is a 9 dp margin plus a 72 dp icon plus a 9 dp gap.
            this.textParams.leftMargin = (int)(90*density);
            
            this.arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.arrowParams.rightMargin = (int)(5*density);
        	this.arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	this.arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

			this.bannerWidth = 728;
		}
		else {
            // Screens below 320 dp get the smallest layout and count as the 320 tier for text
            // sizes.
            RelativeLayout.LayoutParams containerParems;
            if(ScreenMetrics.isLandscape()) {
                containerParems = new RelativeLayout.LayoutParams((int)(320*density), (int)(55*density));
            }else {
                containerParems = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(55*density));
            }
            this.addView(this.container, containerParems);
            
            this.iconParams = new RelativeLayout.LayoutParams((int)(45*density), (int)(45*density));
            this.iconParams.leftMargin = (int)(5*density);
            this.iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            
            this.textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.textParams.leftMargin = (int)(60*density);
            
            this.arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.arrowParams.rightMargin = (int)(5*density);
        	this.arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	this.arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

			this.bannerWidth = 320;
		}
	}
	
	public final void loadBanner(final Activity activity) {

        GameApplication application = GameApplication.getInstance();

		this.apps = new ArrayList();
		this.apps.addAll(application.getApps());

		// drop apps that are already installed
		for (int i=0; i<this.apps.size(); i++) {
			// getPackageInfo throws for a missing package, so only installed apps are removed; i--
			// revisits the slot the next element shifts into.
			try {
				activity.getPackageManager().getPackageInfo(((PromotedApp)this.apps.get(i)).packageName, 0);
				this.apps.remove(i);
				i--;
			} catch (Exception e) {
			}
		}
		
		// With no uninstalled app left, failure (102) is posted and no views are built.
		if(this.apps == null || this.apps.size() == 0) {

            handler.sendEmptyMessage(102);
		}
		else {

			// A uniform pick among the remaining apps; the list is non-empty here, so nextInt gets
			// a positive bound.
			PromotedApp app = (PromotedApp) this.apps.get(new Random().nextInt(this.apps.size()));
			
			ImageView ivIcon = new ImageView(getContext());
			ImageView ivArrow = new ImageView(getContext());
			ivArrow.setImageResource(ResourceUtil.getDrawableId(activity, "norladex_banner_arrows"));
			TextView tvTitle = new TextView(getContext());
			tvTitle.setGravity(Gravity.CENTER_VERTICAL);
			tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tvTitle.setTextColor(Color.BLACK);
			TextView tvContent = new TextView(getContext());
			tvContent.setGravity(Gravity.TOP);
			tvContent.setTextColor(Color.BLACK);
			// Sizes are in sp; bannerWidth always holds one of these three tiers, so exactly one
			// branch applies.
			if(this.bannerWidth == 320) {
				tvTitle.setTextSize(14);
				tvContent.setTextSize(12);
			}
			else if(this.bannerWidth == 468) {
				tvTitle.setTextSize(16);
				tvContent.setTextSize(14);
			}
			else if(this.bannerWidth == 728) {
				tvTitle.setTextSize(20);
				tvContent.setTextSize(18);
			}

            // Uses the same cache key as IconBanner. On any exception the icon stays empty, but
            // the title, description and click listener are still set.
            try {
                String name =  "img-" + app.iconUrl.hashCode();
                int pos = app.iconUrl.lastIndexOf('/');
                if(pos > 0) {
                    name =  "img-" + app.iconUrl.substring(pos+1).hashCode();
                }
                final Bitmap bmp = ImageCache.getBitmap(name);
                ivIcon.setImageBitmap(bmp);
            } catch (Exception e) {
            }
			tvTitle.setText(app.title);
			tvContent.setText(app.description);

			// The listener sits on the whole container, so a tap on the icon, the text or the
			// arrow opens this app.
			this.container.setOnClickListener(new TextBannerClickListener(this, activity, app));
			this.container.addView(ivIcon, iconParams);
			this.container.addView(ivArrow, arrowParams);
			
			// Title and description each take weight 1 and so share the column's height equally;
			// the title is centred in its half and the description top-aligned in its half, which
			// draws them together.
			LinearLayout ll = new LinearLayout(getContext());
			ll.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lllp.weight = 1;
			ll.addView(tvTitle, lllp);
			ll.addView(tvContent, lllp);
			
			this.container.addView(ll, this.textParams);

            // Posted, so onLoaded runs after loadBanner returns.
            handler.sendEmptyMessage(101);

            // The container animates only when the setting equals "1", ignoring case.
            if(AdSettings.bannerAnimation.equalsIgnoreCase("1")) {
                container.startAnimation(BannerUtils.createAnimation(700, 104));
            }
		}
	}

    public final void setListener(LoadListener listener) {
        this.listener = listener;
    }

}
