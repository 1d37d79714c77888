package com.norladex.star.ads.dialog;

import static com.norladex.star.ads.dialog.DialogFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;

import com.norladex.star.AdSettings;
import com.norladex.star.SDK;
import com.norladex.star.ads.dialog.listener.OnExitListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The exit dialog, as MainActivity opens it on Back: SDK.exit with the game's exit listener. Its
 * variant follows AdSettings.exitDialogType and whether the promo picture is cached.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private Activity activity;
    private int exits;

    @Before
    public void setUp() throws Exception {
        loadConfig();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDK.onCreate(activity);
    }

    @After
    public void tearDown() {
        reset();
    }

    private ExitDialog exit(String type) {
        AdSettings.exitDialogType = type;
        SDK.exit(activity, new OnExitListener() {
            public void onExitEvent() {
                exits++;
            }
        });
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        return (ExitDialog) dialog;
    }

    private static View content(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    @Test
    public void buttonsOnlyVariantExitsCancelsAndOpensMoreGames() {
        // Type "0" keeps to the buttons even though the promo picture is cached.
        ExitDialog dialog = exit("0");
        assertFalse(texts(content(dialog)).contains("alpha"));
        List<View> buttons = clickables(content(dialog));
        // Yes, More, Cancel and the close corner.
        assertEquals(4, buttons.size());
        buttons.get(1).performClick();
        Dialog more = latestDialog();
        assertTrue(more instanceof MoreDialog);
        assertTrue(more.isShowing() && dialog.isShowing());
        more.dismiss();
        buttons.get(0).performClick();
        assertEquals(1, exits);
        buttons.get(2).performClick();
        assertFalse(dialog.isShowing());

        // Once closed, the next Back opens a new one; its corner closes it too.
        dialog = exit("0");
        clickables(content(dialog)).get(3).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, exits);
    }

    @Test
    public void withoutCachedPictureTwoAppsAreOfferedAndFreeOpensTheirLink() {
        assertTrue(cacheFile(PROMO_IMAGE).delete());
        ExitDialog dialog = exit("2");
        List<String> texts = texts(content(dialog));
        // Each app banner shows its title and description.
        assertEquals(texts.get(0) + " for free", texts.get(1));
        assertNotEquals(texts.get(0), texts.get(2));
        List<View> buttons = clickables(content(dialog));
        // Free, Free, Yes, More, Cancel and the close corner.
        assertEquals(6, buttons.size());
        buttons.get(0).performClick();
        String name = texts.get(0);
        String opened = nextStarted().getDataString();
        assertTrue(opened, opened.equals(name.equals("beta") ? BETA_LINK : "market://details?id=com.example." + name));
        buttons.get(3).performClick();
        assertTrue(latestDialog() instanceof MoreDialog);
        buttons.get(2).performClick();
        assertEquals(1, exits);
    }

    @Test
    public void cachedPictureIsShownAndStartsTheInstalledAppOrOpensItsLink() {
        ExitDialog dialog = exit("2");
        List<View> taps = clickables(content(dialog));
        // Yes, More, Cancel, then the picture.
        assertEquals(4, taps.size());
        View picture = taps.get(3);
        picture.performClick();
        assertEquals(ALPHA_LINK, nextStarted().getDataString());
        install("com.example.alpha");
        picture.performClick();
        assertEquals(new ComponentName("com.example.alpha", "com.example.alpha.Main"), nextStarted().getComponent());
        taps.get(2).performClick();
        assertFalse(dialog.isShowing());
    }
}
