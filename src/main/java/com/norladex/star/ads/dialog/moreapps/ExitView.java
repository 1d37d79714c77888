/*
 * Builds an exit-confirmation screen in code, as a RelativeLayout whose child tree is chosen by
 * the state code given to the constructor. State 101 gives a fixed dialog box with yes, more and
 * cancel image buttons and an invisible corner button. State 102 adds one or two promoted-app
 * items from ExitDialog.getAdList(). State 103 shows a splash picture from
 * ExitDialog.getSplashInfo(), laid out side by side in landscape and stacked in portrait. Sizes
 * are dp values multiplied by ScreenMetrics.getDensity(), drawables are looked up by name through
 * ResourceUtil, and each click handler is built with this view, which carries the three listeners.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.ads.dialog.ExitDialog;
import com.norladex.star.ads.dialog.listener.OnExitListener;
import com.norladex.star.ads.dialog.listener.OnMoreListener;
import com.norladex.star.ads.dialog.listener.OnNoListener;
import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.BannerUtils;
import com.norladex.star.util.cache.ImageCache;
import com.norladex.star.util.resource.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

/**
 * View that shows up when user trying to exit app.
 */
public final class ExitView extends RelativeLayout {

	/**
	 * These are kept for the click handlers, which each receive this view. They are stored as
	 * passed, with no null check here.
	 */
	OnExitListener exitListener;
	OnNoListener noListener;
	OnMoreListener moreListener;
	
	/**
	 * Constructor, decide style according to the parameter
	 * @param context
	 * @param state
	 * 			101 - Button-only style
	 * 			102 - Banner style
	 * 			103 - Splash image style
	 * @param exitListener
	 * @param noListener
	 * @param moreListener
	 */
	public ExitView(Context context, int state, OnExitListener exitListener, OnNoListener noListener, OnMoreListener moreListener) {
		super(context);
		// The listeners are stored before the switch, so they are already on the view when any
		// branch builds click handlers with this.
		this.exitListener = exitListener;
		this.noListener = noListener;
		this.moreListener = moreListener;
		
		// Each recognised branch ends with exactly one addView on this view. Any other state value
		// adds nothing and leaves the view empty.
		switch (state) {
		case 101: {
			// This full-size wrapper holds the dialog box, rl2, centered inside it. The wrapper
			// gets no background of its own here.
			RelativeLayout rl = new RelativeLayout(context);
			RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			
			RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_bg"));
			// The box is 320 by 160 dp converted to pixels. At density 1.5 that is (int)480.0 by
			// (int)240.0, so 480 by 240 px. The int cast truncates any fraction at other
			// densities.
			RelativeLayout.LayoutParams rll2 = new RelativeLayout.LayoutParams(
					(int)(320 * ScreenMetrics.getDensity()), (int)(160 * ScreenMetrics.getDensity()));
			rll2.addRule(RelativeLayout.CENTER_IN_PARENT);
			rl.addView(rl2, rll2);
			
			// Title
			RelativeLayout.LayoutParams rll_t = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					(int)(50 * ScreenMetrics.getDensity()));
			// The title gets a 50 dp tall slot centered in the box, and gravity TOP puts its text
			// at the top of that slot.
			rll_t.addRule(RelativeLayout.CENTER_IN_PARENT);
			TextView tv_t = new TextView(context);
			tv_t.setText("Are you sure want to exit?");
			tv_t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tv_t.setTextColor(Color.BLACK);
			tv_t.setTextSize(18f);
			tv_t.setGravity(Gravity.TOP);
			rl2.addView(tv_t, rll_t);
			
			// Buttons
			RelativeLayout.LayoutParams rll_i = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// The button row fills the box except for 20 dp at the left, right and bottom. With
			// gravity BOTTOM on the LinearLayout, the buttons line up along the lower edge, under
			// the centered title.
			rll_i.setMargins((int)(20 * ScreenMetrics.getDensity()), 0, (int)(20 * ScreenMetrics.getDensity()), (int)(20 * ScreenMetrics.getDensity()));
			LinearLayout.LayoutParams ll_p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			LinearLayout ll_i = new LinearLayout(context);
			ll_i.setOrientation(LinearLayout.HORIZONTAL);
			ll_i.setGravity(Gravity.BOTTOM);
			rl2.addView(ll_i, rll_i);
			// The single ll_p instance is shared by all three buttons. Weight 1 on each, with
			// wrap_content width, splits the leftover row width equally, so any change to ll_p
			// affects all three.
			ll_p.weight = 1;
			
			// Yes
			ImageButton ib_y = new ImageButton(context);
			ib_y.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_yes"));
			ib_y.setBackgroundColor(Color.TRANSPARENT);
			ll_i.addView(ib_y, ll_p);
			
			// More
			ImageButton ib_m = new ImageButton(context);
			ib_m.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_more"));
			ib_m.setBackgroundColor(Color.TRANSPARENT);
			ll_i.addView(ib_m, ll_p);
			
			// Cancel
			ImageButton ib_c = new ImageButton(context);
			ib_c.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_cancel"));
			ib_c.setBackgroundColor(Color.TRANSPARENT);
			ll_i.addView(ib_c, ll_p);
			
			// Close button
			RelativeLayout.LayoutParams rll_cb = new RelativeLayout.LayoutParams((int)(50 * ScreenMetrics.getDensity()), (int)(50 * ScreenMetrics.getDensity()));
			// A 50 by 50 dp transparent Button in the box's top-right corner works as an invisible
			// tap target. It gets its own CornerClickHandler, separate from the cancel button.
			rll_cb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			Button button = new Button(context);
			button.setBackgroundColor(Color.TRANSPARENT);
			rl2.addView(button, rll_cb);
			
			addView(rl, rll);
			ib_y.setOnClickListener(new ExitClickHandler(this));
			ib_c.setOnClickListener(new CancelClickHandler(this));
			ib_m.setOnClickListener(new MoreClickHandler(this));
			button.setOnClickListener(new CornerClickHandler(this));
			break;
		}
		case 102: {
			// MobclickAgent.onEvent logs an analytics event when this style is constructed.
			MobclickAgent.onEvent(context, "op_exit0");
			RelativeLayout rl4 = new RelativeLayout(context);
			RelativeLayout.LayoutParams rll4 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			
			// Banner
			boolean singleBanner = true;
			// height is the number of dp trimmed from a 320 dp box. It is 90 with one app and 0
			// with two, giving a 230 or 320 dp box.
			int height = 90;
			
			List<PromotedApp> adList = ExitDialog.getAdList();
			PromotedApp item0 = null;
			PromotedApp item1 = null;
			// Exactly one ad shows it alone. Any other list size takes the two-item path, which
			// asks BannerUtils.randomIndices for two indices in the range 0 to size-1; with five
			// ads that range is 0 to 4.
			if ( adList.size() == 1 ) {
				item0 = adList.get(0);
			}
			else {
				singleBanner = false;
				height = 0;
				int[] indexes = BannerUtils.randomIndices(0, adList.size()-1, 2);
				item0 = adList.get(indexes[0]);
				item1 = adList.get(indexes[1]);
			}
			
			RelativeLayout rl5 = new RelativeLayout(context);
			rl5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_bg"));
			RelativeLayout.LayoutParams rll5 = new RelativeLayout.LayoutParams(
					(int)(320 * ScreenMetrics.getDensity()), (int)((320-height) * ScreenMetrics.getDensity()));
			rll5.addRule(RelativeLayout.CENTER_IN_PARENT);
			rl4.addView(rl5, rll5);
			
			// Banner frame
			RelativeLayout rl7 = new RelativeLayout(context);
			rl7.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_itembg"));
			RelativeLayout.LayoutParams rll7 = new RelativeLayout.LayoutParams(
					(int)(280 * ScreenMetrics.getDensity()), (int)(90 * ScreenMetrics.getDensity()));
			// The first item frame is 280 dp wide plus 20 dp margins on each side, which matches
			// the 320 dp box width. Its 35 dp top margin places it from 35 to 125 dp.
			rll7.setMargins((int)(20 * ScreenMetrics.getDensity()), (int)(35 * ScreenMetrics.getDensity()), (int)(20 * ScreenMetrics.getDensity()), 0);
			rl5.addView(rl7, rll7);
			// rll9 (free button on the right, centered vertically) and rll10 (60 dp icon with 10
			// dp margins) are reused by the second item, so editing them changes both items.
			RelativeLayout.LayoutParams rll9 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rll9.addRule(RelativeLayout.CENTER_VERTICAL);
			rll9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			RelativeLayout.LayoutParams rll10 = new RelativeLayout.LayoutParams((int)(60 * ScreenMetrics.getDensity()), (int)(60 * ScreenMetrics.getDensity()));
			rll10.setMargins((int)(10 * ScreenMetrics.getDensity()), (int)(10 * ScreenMetrics.getDensity()), (int)(10 * ScreenMetrics.getDensity()), 0);
			RelativeLayout.LayoutParams rll11 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The title starts 85 dp from the left, clear of the icon, which spans 10 to 70 dp.
			rll11.setMargins((int)(85 * ScreenMetrics.getDensity()), (int)(10 * ScreenMetrics.getDensity()), 0, 0);
			RelativeLayout.LayoutParams rll12 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The subtitle sits 30 dp below the title (40 versus 10 dp from the top). Its 85 dp
			// right margin keeps the text off the right side, where the free button is aligned.
			rll12.setMargins((int)(85 * ScreenMetrics.getDensity()), (int)(40 * ScreenMetrics.getDensity()), (int)(85 * ScreenMetrics.getDensity()), 0);
			
			ImageButton ib_free = new ImageButton(context);
			ib_free.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_free"));
			ib_free.setBackgroundColor(Color.TRANSPARENT);
			rl7.addView(ib_free, rll9);
			// url is handed to the click handler. title fills the title and description
			// the subtitle.
			ib_free.setOnClickListener(new FirstAppClickHandler(this, context, item0.url));
			
			ImageView iv_icon = new ImageView(context);
			try {
				// The cache key is "img-" plus the hashCode of the text after the last '/'. The
				// whole URL is used when there is no '/' or it is the first character, because
				// index 0 fails the > 0 test. For an iconUrl ending in "/icon.png", the key is
				// "img-" + "icon.png".hashCode().
				String cacheKey = "img-" + item0.iconUrl.hashCode();
				int index = item0.iconUrl.lastIndexOf('/');
				if ( index > 0 ) {
					cacheKey = "img-" + item0.iconUrl.substring(index+1).hashCode();
				}
				iv_icon.setImageBitmap(ImageCache.getBitmap(cacheKey));
			}
			catch (Exception e) {}
			rl7.addView(iv_icon, rll10);
			
			TextView tv_title = new TextView(context);
			tv_title.setText(item0.title);
			tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tv_title.setTextColor(Color.WHITE);
			tv_title.setTextSize(16f);
			rl7.addView(tv_title, rll11);
			TextView tv_sub = new TextView(context);
			tv_sub.setText(item0.description);
			tv_sub.setSingleLine();
			tv_sub.setTextColor(Color.WHITE);
			tv_sub.setTextSize(12f);
			rl7.addView(tv_sub, rll12);
			
			// Second banner item when two are available
			if ( !singleBanner ) {
				RelativeLayout rl8 = new RelativeLayout(context);
				rl8.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_itembg"));
				RelativeLayout.LayoutParams rll8 = new RelativeLayout.LayoutParams(
						(int)(280 * ScreenMetrics.getDensity()), (int)(90 * ScreenMetrics.getDensity()));
				// The second frame starts at 130 dp, 5 dp below the first frame's bottom edge at
				// 125, and ends at 220 dp. Only the taller 320 dp box of the two-item case leaves
				// room for it.
				rll8.setMargins((int)(20 * ScreenMetrics.getDensity()), (int)(130 * ScreenMetrics.getDensity()), (int)(20 * ScreenMetrics.getDensity()), 0);
				rl5.addView(rl8, rll8);
				RelativeLayout.LayoutParams rll11_t = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				rll11_t.setMargins((int)(85 * ScreenMetrics.getDensity()), (int)(10 * ScreenMetrics.getDensity()), 0, 0);
				RelativeLayout.LayoutParams rll12_t = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				rll12_t.setMargins((int)(85 * ScreenMetrics.getDensity()), (int)(40 * ScreenMetrics.getDensity()), (int)(85 * ScreenMetrics.getDensity()), 0);
				
				ImageButton ib_free_t = new ImageButton(context);
				ib_free_t.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_free"));
				ib_free_t.setBackgroundColor(Color.TRANSPARENT);
				rl8.addView(ib_free_t, rll9);
				// The second banner uses OpenUrlClickHandler, while the first uses
				// FirstAppClickHandler. Keep that distinction when editing either one.
				ib_free_t.setOnClickListener(new OpenUrlClickHandler(this, context, item1.url));
				
				ImageView iv_icon_t = new ImageView(context);
				try {
					// This uses the same cache-key rule as the first icon, applied to
					// item1.iconUrl, with the same swallowed exceptions.
					String cacheKey = "img-" + item1.iconUrl.hashCode();
					int indexT = item1.iconUrl.lastIndexOf('/');
					if ( indexT > 0 ) {
						cacheKey = "img-" + item1.iconUrl.substring(indexT+1).hashCode();
					}
					iv_icon_t.setImageBitmap(ImageCache.getBitmap(cacheKey));
				}
				catch (Exception e) {}
				rl8.addView(iv_icon_t, rll10);
				
				TextView tv_title_t = new TextView(context);
				tv_title_t.setText(item1.title);
				tv_title_t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tv_title_t.setTextColor(Color.WHITE);
				tv_title_t.setTextSize(16f);
				rl8.addView(tv_title_t, rll11_t);
				TextView tv_sub_t = new TextView(context);
				tv_sub_t.setText(item1.description);
				tv_sub_t.setSingleLine();
				tv_sub_t.setTextColor(Color.WHITE);
				tv_sub_t.setTextSize(12f);
				rl8.addView(tv_sub_t, rll12_t);
			}
			
			
			// Title
			RelativeLayout.LayoutParams rll_t4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					(int)(50 * ScreenMetrics.getDensity()));
			rll_t4.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rll_t4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The title is 50 dp tall and sits 45 dp above the box bottom. In the 320 dp box it
			// spans 225 to 275 dp, just under the second frame. In the 230 dp box it spans 135 to
			// 185 dp, under the first frame.
			rll_t4.setMargins(0, 0, 0, (int)(45 * ScreenMetrics.getDensity()));
			TextView tv_t4 = new TextView(context);
			tv_t4.setText("Are you sure want to exit?");
			tv_t4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			tv_t4.setTextColor(Color.BLACK);
			tv_t4.setTextSize(18f);
			rl5.addView(tv_t4, rll_t4);
			
			// Buttons
			RelativeLayout.LayoutParams rll_i4 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// As in style 101, the three buttons share one weight-1 params object (ll_p4). Here
			// they sit 10 dp above the box bottom, below the title's 45 dp offset.
			rll_i4.setMargins((int)(20 * ScreenMetrics.getDensity()), 0, (int)(20 * ScreenMetrics.getDensity()), (int)(10 * ScreenMetrics.getDensity()));
			LinearLayout.LayoutParams ll_p4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			LinearLayout ll_i4 = new LinearLayout(context);
			ll_i4.setOrientation(LinearLayout.HORIZONTAL);
			ll_i4.setGravity(Gravity.BOTTOM);
			rl5.addView(ll_i4, rll_i4);
			ll_p4.weight = 1;
			
			// Yes
			ImageButton ib_y4 = new ImageButton(context);
			ib_y4.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_yes"));
			ib_y4.setBackgroundColor(Color.TRANSPARENT);
			ll_i4.addView(ib_y4, ll_p4);
			
			// More
			ImageButton ib_m4 = new ImageButton(context);
			ib_m4.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_more"));
			ib_m4.setBackgroundColor(Color.TRANSPARENT);
			ll_i4.addView(ib_m4, ll_p4);
			
			// Cancel
			ImageButton ib_c4 = new ImageButton(context);
			ib_c4.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_cancel"));
			ib_c4.setBackgroundColor(Color.TRANSPARENT);
			ll_i4.addView(ib_c4, ll_p4);
			
			// Close button
			RelativeLayout.LayoutParams rll_cb4 = new RelativeLayout.LayoutParams((int)(50 * ScreenMetrics.getDensity()), (int)(50 * ScreenMetrics.getDensity()));
			rll_cb4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			Button button4 = new Button(context);
			button4.setBackgroundColor(Color.TRANSPARENT);
			rl5.addView(button4, rll_cb4);
			
			addView(rl4, rll4);
			// Style 102 wires its own Banner* handler classes to the same four controls that style
			// 101 uses.
			ib_y4.setOnClickListener(new BannerExitClickHandler(this));
			ib_c4.setOnClickListener(new BannerCancelClickHandler(this));
			ib_m4.setOnClickListener(new BannerMoreClickHandler(this));
			button4.setOnClickListener(new BannerCornerClickHandler(this));
			break;
		}
		case 103: {
			// Landscape puts the picture and a text column side by side. That branch ends with its
			// own break, so control reaches the portrait code below only when this test fails.
			if ( ScreenMetrics.isLandscape() ) {
				MobclickAgent.onEvent(context, "op_exit1");
				RelativeLayout rl2Land = new RelativeLayout(context);
				// The backdrop color is an ARGB int with partial alpha, so whatever lies behind
				// the view shows through dimmed.
				rl2Land.setBackgroundColor(0xd5303030);
				RelativeLayout.LayoutParams rll2Land = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT);
				RelativeLayout rl3Land = new RelativeLayout(context);
				rl2Land.addView(rl3Land, rll2Land);
				
				RelativeLayout.LayoutParams rll3Land = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
				rll3Land.addRule(RelativeLayout.CENTER_HORIZONTAL);
				LinearLayout ll1Land = new LinearLayout(context);
				ll1Land.setGravity(Gravity.CENTER);
				ll1Land.setOrientation(LinearLayout.HORIZONTAL);
				rl3Land.addView(ll1Land, rll3Land);
				
				// Both columns are sized from the screen height. The picture panel is 0.7 of it,
				// truncated to int, and the text column is 7/8 of that panel.
				int width = (int) (ScreenMetrics.getScreenHeight() * 0.7);
				LinearLayout.LayoutParams ll2Land = new LinearLayout.LayoutParams(width, LayoutParams.FILL_PARENT);
				RelativeLayout rl5Land = new RelativeLayout(context);
				rl5Land.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_frame"));
				ll1Land.addView(rl5Land, ll2Land);
				
				RelativeLayout.LayoutParams rll7Land = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				ImageView iv4Land = new ImageView(context);
				rl5Land.addView(iv4Land, rll7Land);
				// The splash image is decoded from ExitDialog.getSplashInfo().imagePath each time
				// this view is built. It is set as a background drawable, so it is drawn across
				// the whole panel.
				iv4Land.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(ExitDialog.getSplashInfo().imagePath)));
				iv4Land.setOnClickListener(new FeaturedPictureClickHandler(this, context));
				RelativeLayout.LayoutParams rll5 = new RelativeLayout.LayoutParams((int)(45 * ScreenMetrics.getDensity()), (int)(45 * ScreenMetrics.getDensity()));
				rll5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				ImageView iv5 = new ImageView(context);
				rl5Land.addView(iv5, rll5);
				// nextInt(3) returns 0, 1 or 2, and every case is handled, so the corner badge
				// always gets one of the three drawables. A new choice is made for every view.
				switch (new Random().nextInt(3)) {
				case 0:
					iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_new"));
					break;
				case 1:
					iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_hot"));
					break;
				case 2:
					iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_free"));
					break;
				}
				// Example: a panel width of 560 px gives 560*7/8 = 490 px. Integer division
				// truncates, so a width of 100 would give 87.
				LinearLayout.LayoutParams ll3Land = new LinearLayout.LayoutParams(width * 7 / 8, LayoutParams.FILL_PARENT);
				LinearLayout ll2LandT = new LinearLayout(context);
				ll2LandT.setOrientation(LinearLayout.VERTICAL);
				ll1Land.addView(ll2LandT, ll3Land);
				
				LinearLayout.LayoutParams ll3LandT = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				// ll3LandT is shared by the upper half (rl7LandT) and the lower half (rl8LandT).
				// Weight 1 on both, with fill-parent height, splits the column height equally
				// between them.
				ll3LandT.weight = 1;
				RelativeLayout rl7LandT = new RelativeLayout(context);
				// Gravity BOTTOM pushes the title block to the bottom of the upper half, toward
				// the middle of the column.
				rl7LandT.setGravity(Gravity.BOTTOM);
				ll2LandT.addView(rl7LandT, ll3LandT);
				LinearLayout.LayoutParams ll9Land = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				LinearLayout ll3Land2 = new LinearLayout(context);
				ll3Land2.setGravity(Gravity.CENTER);
				ll3Land2.setOrientation(LinearLayout.VERTICAL);
				rl7LandT.addView(ll3Land2, ll9Land);
				
				TextView tv_t1Land = new TextView(context);
				tv_t1Land.setText(ExitDialog.getSplashInfo().title);
				tv_t1Land.setTextColor(Color.WHITE);
				tv_t1Land.setTextSize(22f);
				tv_t1Land.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
				tv_t1Land.setGravity(Gravity.CENTER);
				ll3Land2.addView(tv_t1Land);
				TextView tv_t2Land = new TextView(context);
				// ll8Land, with its 10 dp top margin, is shared by the subtitle and the stars
				// image below it.
				LinearLayout.LayoutParams ll8Land = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ll8Land.setMargins(0, (int)(10 * ScreenMetrics.getDensity()), 0, 0);
				// The subtitle text gets its own random pick, made independently of the badge
				// choice above.
				switch (new Random().nextInt(3)) {
				case 0:
					tv_t2Land.setText("Come on,play with your friends!!");
					break;
				case 1:
					tv_t2Land.setText("Wow,can you break the record?");
					break;
				case 2:
					tv_t2Land.setText("Oh,Your friends break a new record!!");
					break;
				}
				tv_t2Land.setTextColor(Color.WHITE);
				tv_t2Land.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				tv_t2Land.setTextSize(14f);
				tv_t2Land.setGravity(Gravity.CENTER);
				ll3Land2.addView(tv_t2Land, ll8Land);
				
				ImageView iv_stars = new ImageView(context);
				iv_stars.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_stars"));
				ll3Land2.addView(iv_stars, ll8Land);
				
				LinearLayout.LayoutParams ll31Land = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The get/more button row sits 20 dp below the stars and closes the upper half's
				// content block.
				ll31Land.setMargins(0, (int)(20 * ScreenMetrics.getDensity()), 0, 0);
				LinearLayout ll31LandT = new LinearLayout(context);
				ll31LandT.setGravity(Gravity.CENTER);
				ll31LandT.setOrientation(LinearLayout.HORIZONTAL);
				ll3Land2.addView(ll31LandT, ll31Land);
				ImageButton ib_pg = new ImageButton(context);
				ib_pg.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_get"));
				ib_pg.setBackgroundColor(Color.TRANSPARENT);
				ll31LandT.addView(ib_pg);
				ImageButton ib_pm = new ImageButton(context);
				ib_pm.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_more"));
				ib_pm.setBackgroundColor(Color.TRANSPARENT);
				ll31LandT.addView(ib_pm);

				// The get handler receives the context as well as this view. The more handler
				// receives only the view.
				ib_pg.setOnClickListener(new FeaturedGetClickHandler(this, context));
				ib_pm.setOnClickListener(new FeaturedMoreClickHandler(this));
				
				RelativeLayout rl8LandT = new RelativeLayout(context);
				ll2LandT.addView(rl8LandT, ll3LandT);

				RelativeLayout.LayoutParams ll17LandT = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ll17LandT.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				ll17LandT.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// The yes/cancel row sits 20 dp above the lower half's bottom. The question text
				// below is placed 85 dp above that same edge.
				ll17LandT.setMargins(0, 0, 0, (int)(20 * ScreenMetrics.getDensity()));
				LinearLayout ll7LandT = new LinearLayout(context);
				ll7LandT.setGravity(Gravity.CENTER);
				ll7LandT.setOrientation(LinearLayout.HORIZONTAL);
				rl8LandT.addView(ll7LandT, ll17LandT);
				ImageButton ib_yLandT = new ImageButton(context);
				ib_yLandT.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_yes"));
				ib_yLandT.setBackgroundColor(Color.TRANSPARENT);
				ll7LandT.addView(ib_yLandT);
				ImageButton ib_cLandT = new ImageButton(context);
				ib_cLandT.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_cancel"));
				ib_cLandT.setBackgroundColor(Color.TRANSPARENT);
				ll7LandT.addView(ib_cLandT);
				ib_yLandT.setOnClickListener(new FeaturedExitClickHandler(this));
				ib_cLandT.setOnClickListener(new FeaturedCancelClickHandler(this));
				
				RelativeLayout.LayoutParams rll2LandT = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				rll2LandT.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				rll2LandT.addRule(RelativeLayout.CENTER_HORIZONTAL);
				rll2LandT.setMargins(0, 0, 0, (int)(85 * ScreenMetrics.getDensity()));
				TextView tv_t3Land = new TextView(context);
				tv_t3Land.setText("Are you sure want to exit?");
				tv_t3Land.setGravity(Gravity.CENTER);
				tv_t3Land.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
				tv_t3Land.setTextColor(Color.GRAY);
				tv_t3Land.setTextSize(16f);
				tv_t3Land.setGravity(Gravity.TOP);
				rl8LandT.addView(tv_t3Land, rll2LandT);
				// rl2Land uses rll2Land, the same fill-parent params object that rl3Land was given
				// inside it.
				addView(rl2Land, rll2Land);
				break;
			}
			
			// This is the portrait path. It logs the same op_exit1 event name as landscape.
			MobclickAgent.onEvent(context, "op_exit1");
			RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setBackgroundColor(0xd5303030);
			RelativeLayout.LayoutParams rll2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			
			// Title
			RelativeLayout.LayoutParams rll2_t = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A title image, not text, is centered horizontally at the top of the dimmed backdrop.
			rll2_t.addRule(RelativeLayout.CENTER_HORIZONTAL);
			ImageView tv_t = new ImageView(context);
			tv_t.setImageResource(ResourceUtil.getDrawableId(context, "norladex_title_exit"));
			rl2.addView(tv_t, rll2_t);
			
			// A 48 dp button bar is pinned to the bottom. The frame's 55 dp top and bottom margins
			// leave room for the title image above and this bar below.
			RelativeLayout.LayoutParams rll_b = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(48 * ScreenMetrics.getDensity()));
			rll_b.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			LinearLayout ll_b = new LinearLayout(context);
			ll_b.setOrientation(LinearLayout.HORIZONTAL);
			rl2.addView(ll_b, rll_b);
			
			LinearLayout.LayoutParams ll_bp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ll_bp.weight = 1;
			// One params object with weight 1 and 15/5 dp margins is shared by all three buttons,
			// so they split the bar width equally.
			ll_bp.setMargins((int)(15 * ScreenMetrics.getDensity()), (int)(5 * ScreenMetrics.getDensity()), (int)(15 * ScreenMetrics.getDensity()), (int)(5 * ScreenMetrics.getDensity()));
			
			// Yes
			ImageButton ib_by = new ImageButton(context);
			ib_by.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_yes"));
			ib_by.setBackgroundColor(Color.TRANSPARENT);
			ll_b.addView(ib_by, ll_bp);
			
			// More
			ImageButton ib_bm = new ImageButton(context);
			ib_bm.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_more"));
			ib_bm.setBackgroundColor(Color.TRANSPARENT);
			ll_b.addView(ib_bm, ll_bp);
			
			// Cancel
			ImageButton ib_bc = new ImageButton(context);
			ib_bc.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_cancel"));
			ib_bc.setBackgroundColor(Color.TRANSPARENT);
			ll_b.addView(ib_bc, ll_bp);

			RelativeLayout.LayoutParams rll3 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// The picture frame fills the backdrop, inset by 30 dp at the sides and 55 dp at the
			// top and bottom.
			rll3.setMargins((int)(30 * ScreenMetrics.getDensity()), (int)(55 * ScreenMetrics.getDensity()), (int)(30 * ScreenMetrics.getDensity()), (int)(55 * ScreenMetrics.getDensity()));
			
			RelativeLayout rl5 = new RelativeLayout(context);
			rl5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_frame"));
			rl2.addView(rl5, rll3);
			
			RelativeLayout.LayoutParams rll7 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			ImageView iv4 = new ImageView(context);
			rl5.addView(iv4, rll7);
			// The splash bitmap is decoded from the same imagePath as in landscape and drawn as
			// the picture's background.
			iv4.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(ExitDialog.getSplashInfo().imagePath)));
			// The portrait badge is 70 dp square, compared with 45 dp in landscape.
			RelativeLayout.LayoutParams rll9 = new RelativeLayout.LayoutParams((int)(70 * ScreenMetrics.getDensity()), (int)(70 * ScreenMetrics.getDensity()));
			rll9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView iv5 = new ImageView(context);
			rl5.addView(iv5, rll9);
			// As in landscape, every value from nextInt(3) is covered, so one of the three badge
			// drawables is always set.
			switch (new Random().nextInt(3)) {
			case 0:
				iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_new"));
				break;
			case 1:
				iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_hot"));
				break;
			case 2:
				iv5.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_free"));
				break;
			}

			
			addView(rl2, rll2);
			// Portrait wires Framed* handlers where landscape wires Featured* ones. The picture
			// itself is clickable, and its handler also receives the context.
			ib_by.setOnClickListener(new FramedExitClickHandler(this));
			ib_bc.setOnClickListener(new FramedCancelClickHandler(this));
			ib_bm.setOnClickListener(new FramedMoreClickHandler(this));
			iv4.setOnClickListener(new FramedPictureClickHandler(this, context));
			break;
		}
		}
	}
	
}
