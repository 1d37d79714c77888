// Stand-in for libGDX's Android backend: an Activity that hosts an ApplicationListener. It sets the
// Gdx statics, gives a plain View whose touches (screen pixels, y down) and keys go to the current
// input processor, and drives create, resize, render, pause, resume and dispose from the activity
// and a frame loop on the main looper (about 60 frames a second, delta time from SystemClock).
// Nothing is drawn and no sound is played.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GLCommon;

public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Graphics graphics = new Graphics();
    private final Input input = new Input();
    private ApplicationListener listener;
    private View view;
    private boolean created;
    private boolean running;
    private long lastFrame;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            graphics.set((now - lastFrame) / 1000f, view.getWidth(), view.getHeight());
            lastFrame = now;
            if (!created) {
                created = true;
                listener.a();
                listener.resize(view.getWidth(), view.getHeight());
            }
            // Unlike libGDX, which renders on a separate GL thread, render runs here on the main
            // looper, the same thread that handles touches and keys.
            listener.b();
            if (running) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    /** Sets the Gdx statics for this activity and returns the view the game lives in. */
    public View initializeForView(ApplicationListener listener, boolean useGL20) {
        this.listener = listener;
        Gdx.a = Gdx.app = this;
        Gdx.b = graphics;
        Gdx.d = Gdx.input = com.badlogic.gdx.h.d = input;
        Gdx.g = new GLCommon();
        Gdx.audio = new Audio();
        Gdx.files = new Files(getAssets());
        view = new View(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener((v, event) -> onTouch(event));
        view.setOnKeyListener((v, keyCode, event) -> onKey(keyCode, event));
        return view;
    }

    private boolean onTouch(MotionEvent event) {
        // Events reach the processor at once, during dispatch; libGDX queues them and hands them
        // over at the start of the next frame.
        InputProcessor processor = input.getInputProcessor();
        if (processor != null) {
            int index = event.getActionIndex();
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            int pointer = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.a(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.b(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.touchDragged(x, y, pointer);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        InputProcessor processor = input.getInputProcessor();
        if (processor == null) {
            return false;
        }
        // keyTyped is never called here, whereas libGDX also reports the typed character on
        // key-down.
        return event.getAction() == KeyEvent.ACTION_DOWN ? processor.a(keyCode) : processor.b(keyCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running) {
            if (created) {
                listener.d();
            }
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.c();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            listener.e();
        }
        super.onDestroy();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    /** Ends the game: the activity finishes. */
    @Override
    public void exit() {
        finish();
    }
}
