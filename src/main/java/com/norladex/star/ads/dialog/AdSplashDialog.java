/*
 * Shows a full-screen promotional splash whose picture must already be in the app's image cache.
 * The picture comes either from the application's current promo entry or from an image path and
 * click URL passed in. The constructor picks one of three layout builders. Each resolves the
 * cached file, builds the view tree, wires the click listeners from this package and reports
 * onAdLoaded or onAdError before show(). onCreate installs the stored layout and, only for the
 * plain image layout, starts a Timer that dismisses the dialog after dismissDelay milliseconds;
 * onStop cancels it. The framed and featured layouts keep animatedLayout so that the back key and
 * their close buttons play an exit animation before dismissing.
 */
package com.norladex.star.ads.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norladex.star.AdSettings;
import com.norladex.star.GameApplication;
import com.norladex.star.PromoEntry;
import com.norladex.star.ads.AdStateListener;
import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.ads.dialog.listener.OnMoreListener;
import com.norladex.star.util.anim.EnterAnimation;
import com.norladex.star.util.anim.ExitAnimation;
import com.norladex.star.util.resource.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class AdSplashDialog extends Dialog {
    private Context context = null;
    /**
     * Every builder path ends by calling onAdLoaded or onAdError on this listener, and type "0"
     * calls onAdError directly.
     */
    private AdStateListener adListener = null;
    /**
     * Set only when no imagePath was given; its imageUrl, clickUrl and, in the featured layout,
     * title feed the view.
     */
    private PromoEntry adInfo = null;
    /**
     * Shared by all instances. The yyMMdd pattern gives fixed-width six-digit strings, so
     * comparing them as text with AdSettings.expiryDate orders them like dates, as long as the
     * expiry uses the same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    /**
     * Root view built in the constructor and handed to setContentView in onCreate; type "0" leaves
     * it null.
     */
    private RelativeLayout contentLayout = null;
    /**
     * Package-visible so the close listeners can animate it. Only the framed and featured builders
     * set it, and its being non-null is what makes onBackPressed animate rather than dismiss at
     * once.
     */
    RelativeLayout animatedLayout = null;
    
    /**
     * Only createImageLayout sets this true, once its cached file is found; onCreate arms the
     * auto-dismiss timer only when it is true.
     */
    private boolean imageShown = false;
    /**
     * Milliseconds until the timer dismisses the image layout, so 5000 is five seconds; a value of
     * zero or less would skip the timer entirely.
     */
    private int dismissDelay = 5000;
    /**
     * Created in onCreate when auto-dismiss applies and cancelled in onStop; otherwise null.
     */
    private Timer dismissTimer = null;
    
    /**
     * Read by MoreClickListener when the featured layout's More button is tapped; if it is null,
     * the tap does nothing.
     */
    OnMoreListener moreListener = null;
    
    /**
     * When non-null, this bypasses the promo entry and the expiry check. Its last path segment
     * names the cached file, and clickUrl becomes the tap target.
     */
    private String imagePath = null;
    private String clickUrl = null;
    
    /**
     * Layouts are built here, so onAdLoaded or onAdError fires before show(). Type "0" only
     * reports failure and builds no layout. "2" picks the featured or framed layout by
     * orientation. Any other code falls back to the plain image layout.
     */
    public AdSplashDialog(Context context, String type, OnMoreListener moreListener, AdStateListener listener, String imagePath, String clickUrl) {
        // The dialog_splash style is looked up by name at run time through ResourceUtil.
        super(context, ResourceUtil.getStyleId(context, "dialog_splash"));
        this.context = context;
        this.adListener = listener;
        this.moreListener = moreListener;
        this.imagePath = imagePath;
        this.clickUrl = clickUrl;
        this.imageShown = false;
        // type must be non-null, because equalsIgnoreCase is called on it.
        if (type.equalsIgnoreCase("0")) {
            adListener.onAdError();
        } else if (type.equalsIgnoreCase("1")) {
            contentLayout = createImageLayout(context);
        } else if (type.equalsIgnoreCase("2")) {
            // Orientation is sampled once, at construction time.
            if (ScreenMetrics.isLandscape()) {
                contentLayout = createFeaturedLayout(context);
            } else {
                contentLayout = createFramedLayout(context);
            }
        } else {
            contentLayout = createImageLayout(context);
        }
    }
    
    
    /**
     * Builds the plain image layout: the cached picture is the background of the returned
     * RelativeLayout, a tap anywhere opens the target URL, and a transparent 60dp button in a top
     * corner closes the dialog. On a failed check or an exception it reports onAdError and returns
     * the layout as built so far, which may be empty.
     */
    private RelativeLayout createImageLayout(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        try {
            String imageFileName = null;
            String targetUrl;
            // With no explicit path, the application's current promo entry supplies both the image
            // URL and the click URL.
            if (imagePath == null) {
                adInfo = GameApplication.getInstance().getPromoEntry();
                if (adInfo == null || adInfo.imageUrl == null) {
                    adListener.onAdError();
                    return layout;
                }
                // A null or empty expiry disables this check. Otherwise a later day compares
                // greater and ends the promo, while the expiry day itself still passes because
                // compareTo returns zero.
                String today = dateFormat.format(new Date());
                if (AdSettings.expiryDate != null && !"".equals(AdSettings.expiryDate) && today.compareTo(AdSettings.expiryDate) > 0) {
                    adListener.onAdError();
                    return layout;
                }
                if (adInfo != null && adInfo.imageUrl != null) {
                    // The cache file is imageCacheDir/img- plus the hashCode of the text after the
                    // last '/'. The whole URL is hashed when there is no '/' or it is the first
                    // character. For example, a URL ending in /pics/hero.png is looked up under
                    // "hero.png".hashCode(), and a negative hash adds a minus sign to the name.
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + adInfo.imageUrl.hashCode();
                    int x = adInfo.imageUrl.lastIndexOf('/');
                    if (x > 0) {
                        String name =adInfo.imageUrl.substring(x + 1);
                        imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                    }
                }
                // Nothing is downloaded here; if the file is not already cached, the splash fails.
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = adInfo.clickUrl;
            } else {
                // The same naming rule applies to the caller's path, so a path and a promo URL
                // ending in the same file name map to the same cached file.
                imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + this.imagePath.hashCode();
                int x = this.imagePath.lastIndexOf('/');
                if (x > 0) {
                    String name = imagePath.substring(x + 1);
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                }
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = clickUrl;
            }
            // Records that the cached file exists; onCreate relies on this to arm the auto-dismiss
            // timer.
            imageShown = true;
            // In landscape the picture is turned 90 degrees counterclockwise, since negative
            // angles turn that way on Android's y-down canvas, so that a tall image fills the wide
            // screen. The 1,1 scale leaves its size unchanged.
            if (ScreenMetrics.isLandscape()) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFileName);
                Matrix matrix = new Matrix();
                matrix.postScale(1, 1);
                matrix.postRotate(-90);
                // The new bitmap swaps width and height, for example 480x800 becomes 800x480, and
                // the true flag filters pixels while transforming.
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                        true);
                layout.setBackgroundDrawable(new BitmapDrawable(rotateBitmap));
            } else {
                layout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imageFileName)));
            }
            
            // The whole root is clickable, so a tap anywhere except on the close button opens
            // targetUrl.
            layout.setOnClickListener(new SplashClickListener(this, context, targetUrl));
            // 60dp is converted to pixels by the screen density, for example 120 px at density
            // 2.0; the int cast truncates any fraction.
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (60 * ScreenMetrics.getDensity()), (int) (60 * ScreenMetrics.getDensity()));
            // Without a rule the button sits at the top-left. Portrait pins it top-right. In
            // landscape, top-left is where the picture's top-right corner lands after the
            // counterclockwise turn, so the button covers the same corner of the image in both
            // orientations.
            if (!ScreenMetrics.isLandscape()) {
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            Button closeButton = new Button(context);
            // Transparent, so the button is an invisible hit area drawn over the picture.
            closeButton.setBackgroundColor(Color.TRANSPARENT);
            layout.addView(closeButton, closeParams);
            closeButton.setOnClickListener(new CloseClickListener(this));
            
            // Analytics event for this layout being shown; SplashClickListener sends the matching
            // click event.
            MobclickAgent.onEvent(context, "op_launch0");
            // This is the last step in the try, so onAdLoaded fires only after the whole tree is
            // built; any exception before it routes to onAdError instead.
            adListener.onAdLoaded();
            
        } catch (Exception exp) {
            // The partly built layout is still returned and becomes the content view.
            adListener.onAdError();
        }
        return layout;
    }
    
    /**
     * Builds the framed layout used for type "2" in portrait: a half-transparent dark overlay
     * holding an inset frame with the picture, a random corner badge and a 30dp close button. All
     * of these sit inside animatedLayout so they animate in and out together. It never sets
     * imageShown, so no auto-dismiss timer runs.
     */
    private RelativeLayout createFramedLayout(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        try {
            String imageFileName = null;
            String targetUrl;
            // Uses the same entry lookup, expiry check and cache-name rule as createImageLayout.
            if (imagePath == null) {
                adInfo = GameApplication.getInstance().getPromoEntry();
                if (adInfo == null || adInfo.imageUrl == null) {
                    adListener.onAdError();
                    return layout;
                }
                String today = dateFormat.format(new Date());
                if (AdSettings.expiryDate != null && !"".equals(AdSettings.expiryDate) && today.compareTo(AdSettings.expiryDate) > 0) {
                    adListener.onAdError();
                    return layout;
                }
                if (adInfo != null && adInfo.imageUrl != null) {
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + adInfo.imageUrl.hashCode();
                    int x = adInfo.imageUrl.lastIndexOf('/');
                    if (x > 0) {
                        String name = adInfo.imageUrl.substring(x + 1);
                        imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                    }
                }
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = adInfo.clickUrl;
            } else {
                imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + this.imagePath.hashCode();
                int x = this.imagePath.lastIndexOf('/');
                if (x > 0) {
                    String name = imagePath.substring(x + 1);
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                }
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = clickUrl;
            }
            // Black at alpha 0x80, about half opaque, dimming whatever lies behind the dialog.
            layout.setBackgroundColor(0x80000000);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            // animatedLayout fills the root and carries every visible child, so one animation
            // moves the frame and the close button together.
            animatedLayout = new RelativeLayout(context);
            layout.addView(animatedLayout, contentParams);
            
            contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            // The frame is inset 30dp left and right and 55dp top and bottom; at density 1.5 these
            // become 45 and 82 px after truncation.
            contentParams.setMargins((int) (30 * ScreenMetrics.getDensity()), (int) (55 * ScreenMetrics.getDensity()), (int) (30 * ScreenMetrics.getDensity()), (int) (55 * ScreenMetrics.getDensity()));
            RelativeLayout dialogLayout = new RelativeLayout(context);
            dialogLayout.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_frame"));
            animatedLayout.addView(dialogLayout, contentParams);
            
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            ImageView imageView = new ImageView(context);
            dialogLayout.addView(imageView, imageParams);
            imageView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imageFileName)));
            // Tapping the picture opens targetUrl; taps on the dim margin reach no listener.
            imageView.setOnClickListener(new ImageClickListener(this, context, targetUrl));
            
            // A 70dp badge at the frame's top-right, drawn over the picture because it is added
            // later.
            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams((int) (70 * ScreenMetrics.getDensity()), (int) (70 * ScreenMetrics.getDensity()));
            markParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageView markImageView = new ImageView(context);
            dialogLayout.addView(markImageView, markParams);
            // nextInt(3) returns 0, 1 or 2, so each badge has an equal chance.
            switch (new Random().nextInt(3)) {
            case 0:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_new"));
                break;
            case 1:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_hot"));
                break;
            case 2:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_free"));
                break;
            }
            
            ImageButton closeButton = new ImageButton(context);
            closeButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_btn_x"));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (30 * ScreenMetrics.getDensity()), (int) (30 * ScreenMetrics.getDensity()));
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The button lives in animatedLayout, not in the frame. It spans 35 to 65dp from the
            // top against the frame's 55dp edge, and 15 to 45dp from the right against its 30dp
            // edge, so it straddles the frame's top-right corner.
            closeParams.setMargins(0, (int) (35 * ScreenMetrics.getDensity()), (int) (15 * ScreenMetrics.getDensity()), 0);
            animatedLayout.addView(closeButton, closeParams);
            // Tapping closes through the exit animation; dismiss happens only when that animation
            // ends.
            closeButton.setOnClickListener(new CloseAnimationClickListener(this));
            
            animatedLayout.startAnimation(new EnterAnimation());
            
            // The featured layout uses the same event label, so the two are not told apart here.
            MobclickAgent.onEvent(context, "op_launch1");
            adListener.onAdLoaded();
        } catch (Exception exp) {
            adListener.onAdError();
        }
        return layout;
    }
    
    /**
     * Builds the landscape layout for type "2": a frame sized from the screen height, beside a
     * text column with a title, a random tagline, a star image and Get and More buttons, all
     * inside animatedLayout. Like the framed layout, it never arms the auto-dismiss timer.
     */
    private RelativeLayout createFeaturedLayout(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        try {
            String imageFileName = null;
            String title = "Featured Game";
            String targetUrl;
            
            // Same lookup, expiry and cache-name rules as createImageLayout; only this builder
            // also reads adInfo.title.
            if (imagePath == null) {
                adInfo = GameApplication.getInstance().getPromoEntry();
                if (adInfo == null || adInfo.imageUrl == null) {
                    adListener.onAdError();
                    return layout;
                }
                String today = dateFormat.format(new Date());
                if (AdSettings.expiryDate != null && !"".equals(AdSettings.expiryDate) && today.compareTo(AdSettings.expiryDate) > 0) {
                    adListener.onAdError();
                    return layout;
                }
                if (adInfo != null && adInfo.imageUrl != null) {
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + adInfo.imageUrl.hashCode();
                    int x = adInfo.imageUrl.lastIndexOf('/');
                    if (x > 0) {
                        String name = adInfo.imageUrl.substring(x + 1);
                        imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                    }
                }
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = adInfo.clickUrl;
                // The "Featured Game" default survives only on the imagePath branch.
                title = adInfo.title;
            } else {
                imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + this.imagePath.hashCode();
                int x = this.imagePath.lastIndexOf('/');
                if (x > 0) {
                    String name = imagePath.substring(x + 1);
                    imageFileName = GameApplication.imageCacheDir + File.separator + "img-" + name.hashCode();
                }
                if (TextUtils.isEmpty(imageFileName) || !new File(imageFileName).exists()) {
                    adListener.onAdError();
                    return layout;
                }
                targetUrl = clickUrl;
            }
            
            // Dark grey at alpha 0xd5, about 84 percent opaque, so darker than the framed layout's
            // overlay.
            layout.setBackgroundColor(0xd5303030);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            animatedLayout = new RelativeLayout(context);
            layout.addView(animatedLayout, contentParams);
            
            contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // This local LinearLayout shadows the field contentLayout; the field receives the
            // returned root in the constructor, not this row.
            LinearLayout contentLayout = new LinearLayout(context);
            contentLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            animatedLayout.addView(contentLayout, contentParams);
            
            // Frame width is 70 percent of ScreenMetrics.getScreenHeight(). For example, 720 px
            // gives 504 px, and the text column below gets 504*7/8 = 441 px.
            int width = (int) (ScreenMetrics.getScreenHeight() * 0.7);
            
            LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT);
            RelativeLayout dialogLayout = new RelativeLayout(context);
            dialogLayout.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_frame"));
            contentLayout.addView(dialogLayout, frameParams);
            
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            ImageView imageView = new ImageView(context);
            dialogLayout.addView(imageView, imageParams);
            imageView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imageFileName)));
            imageView.setOnClickListener(new FeaturedImageClickListener(this, context, targetUrl));
            
            // A 45dp badge, smaller than the framed layout's 70dp one.
            RelativeLayout.LayoutParams markParams = new RelativeLayout.LayoutParams((int) (45*ScreenMetrics.getDensity()), (int) (45*ScreenMetrics.getDensity()));
            markParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageView markImageView = new ImageView(context);
            dialogLayout.addView(markImageView, markParams);
            switch (new Random().nextInt(3)) {
            case 0:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_new"));
                break;
            case 1:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_hot"));
                break;
            case 2:
                markImageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_free"));
                break;
            }
            
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(width*7/8, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout textColumn = new LinearLayout(context);
            textColumn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textColumn.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(textColumn, columnParams);
            
            TextView titleText = new TextView(context);
            titleText.setText(title);
            titleText.setTextColor(Color.WHITE);
            titleText.setTextSize(22);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
            titleText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textColumn.addView(titleText);
            
            // textParams is shared by the tagline and the star image, giving each a 10dp top gap.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.setMargins(0, (int)(10*ScreenMetrics.getDensity()), 0, 0);
            TextView contentText = new TextView(context);
            // A second, independent random draw, so the tagline and the badge vary separately.
            switch (new Random().nextInt(3)) {
            case 0:
                contentText.setText("Come on,play with your friends!!");
                break;
            case 1:
                contentText.setText("Wow,can you break the record?");
                break;
            case 2:
                contentText.setText("Oh,Your friends break a new record!!");
                break;
            }
            contentText.setTextColor(Color.WHITE);
            contentText.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
            contentText.setTextSize(14);
            contentText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);            
            textColumn.addView(contentText, textParams);
            
            ImageView starImage = new ImageView(context);
            starImage.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_dialog_stars"));
            textColumn.addView(starImage, textParams);
            
            LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 35dp gap above the row of buttons.
            buttonsParams.setMargins(0, (int)(35*ScreenMetrics.getDensity()), 0, 0);
            LinearLayout btnsLayout = new LinearLayout(context);
            btnsLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            btnsLayout.setOrientation(LinearLayout.HORIZONTAL);
            textColumn.addView(btnsLayout, buttonsParams);
            
            ImageButton getButton = new ImageButton(context);
            getButton.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_get"));
            getButton.setBackgroundColor(Color.TRANSPARENT);
            btnsLayout.addView(getButton);
            ImageButton moreButton = new ImageButton(context);
            moreButton.setImageResource(ResourceUtil.getDrawableId(context, "norladex_btns_more"));
            moreButton.setBackgroundColor(Color.TRANSPARENT);
            btnsLayout.addView(moreButton);
            
            ImageButton closeButton = new ImageButton(context);
            closeButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_btn_x"));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (30*ScreenMetrics.getDensity()), (int) (30*ScreenMetrics.getDensity()));
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The close button sits 5dp in from the top-right corner of animatedLayout, not on the
            // frame.
            closeParams.setMargins(0, (int)(5*ScreenMetrics.getDensity()), (int)(5*ScreenMetrics.getDensity()), 0);
            animatedLayout.addView(closeButton, closeParams);
            
            // Get and the picture both open targetUrl with the same analytics event, while More
            // defers to moreListener and leaves the dialog open.
            getButton.setOnClickListener(new FeaturedButtonClickListener(this, context, targetUrl));
            moreButton.setOnClickListener(new MoreClickListener(this));
            closeButton.setOnClickListener(new FeaturedCloseClickListener(this));
            
            MobclickAgent.onEvent(context, "op_launch1");
            
            animatedLayout.startAnimation(new EnterAnimation());
            adListener.onAdLoaded();
        } catch (Exception exp) {
            adListener.onAdError();
        }
        return layout;
    }
    
    @Override
    public final void onBackPressed() {
        // Only the framed and featured layouts have animatedLayout. They play ExitAnimation and
        // dismiss when it ends, while the image layout or a failed build closes at once. super is
        // not called, so the dialog is dismissed rather than cancelled.
        if (animatedLayout != null) {
            Animation anim = new ExitAnimation();
            anim.setAnimationListener(new DialogCloseAnimationListener(this));
            animatedLayout.startAnimation(anim);
        } else {
            dismiss();
        }
    }
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root fills the window; contentLayout was already built in the constructor, so this
        // step only installs it.
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        setContentView(contentLayout, mainParams);
        // The timer starts when the dialog is created, on the first show(), and counts from then.
        if (imageShown && dismissDelay > 0) {
            // DismissTimerTask calls dismiss() from the Timer's own background thread.
            TimerTask task = new DismissTimerTask(this);
            dismissTimer = new Timer();
            dismissTimer.schedule(task, dismissDelay);
        }        
    }

    /**
     * Once the dialog is dismissed, by the timer or by the user, the timer's thread ends.
     */
    @Override
    protected final void onStop() {
        // cancel also drops a task that has not yet run, so a dialog closed early is not dismissed
        // a second time.
        if (dismissTimer != null) {
            dismissTimer.cancel();
        }
        super.onStop();
    }
}
