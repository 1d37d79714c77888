/*
 * Shows a full-screen list of other apps in a dialog using the same dialog_splash style as the
 * splash. onCreate builds a white vertical column: a title bar with a background drawable and a
 * caption image, followed by a MoreAppsView that is populated immediately and takes the remaining
 * space. The view reports its state to a ContentStateListener bound to this dialog.
 */
package com.norladex.star.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.ads.dialog.moreapps.MoreAppsView;
import com.norladex.star.util.resource.ResourceUtil;

public final class MoreDialog extends Dialog {
    private Context context = null;
    boolean ready = false;
    
    public MoreDialog(Context context) {
        super(context, ResourceUtil.getStyleId(context, "dialog_splash"));
        this.context = context;
    }
    
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        RelativeLayout titleLayout = new RelativeLayout(context);
        mainLayout.addView(titleLayout, titleParams);
        titleLayout.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_more_title"));
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The caption image is inset 12dp from the left and centred vertically in the title bar,
        // for example 24 px at density 2.0.
        textParams.setMargins((int) (12 * ScreenMetrics.getDensity()), 0, 0, 0);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_more_text"));
        titleLayout.addView(imageView, textParams);
        
        // Built from getContext(), the dialog's own themed context, while the other views use the
        // constructor's context.
        MoreAppsView view = new MoreAppsView(getContext(), new ContentStateListener(this));
        // populate() runs before the view is attached and before the content view is set.
        view.populate();
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        mainLayout.addView(view, viewParams);
        
        // The column is installed as the content and fills the window.
        setContentView(mainLayout, mainParams);
    }
}
