// Stand-in for libGDX's scene2d Stage (obfuscated name j): a root group in a virtual size; touches
// in screen pixels (y down) are scaled to it, the topmost actor under a touch gets it, and a
// listener that took the touch down is clicked when the touch ends inside its actor.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.e.a.c.d;

import java.util.ArrayList;

public class j implements InputProcessor {
    private final float width;
    private final float height;
    private final Group root = new Group();
    private final com.badlogic.gdx.graphics.g2d.c batch = new com.badlogic.gdx.graphics.g2d.c();
    private final ArrayList<d> touched = new ArrayList<>();
    private final ArrayList<b_2> touchedActors = new ArrayList<>();

    public j(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** addActor */
    public void a(b_2 actor) {
        root.b(actor);
    }

    /** act */
    public void a(float delta) {
        root.a(delta);
    }

    /** draw */
    public void a() {
        root.a(batch, 1f);
    }

    private float[] toStage(int screenX, int screenY) {
        int w = Gdx.b == null ? 0 : Gdx.b.getWidth();
        int h = Gdx.b == null ? 0 : Gdx.b.getHeight();
        if (w <= 0 || h <= 0) {
            return new float[] {screenX, height - screenY};
        }
        return new float[] {screenX * width / w, height - screenY * height / h};
    }

    /** touchDown */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        float[] p = toStage(screenX, screenY);
        touched.clear();
        touchedActors.clear();
        for (b_2 actor = root.hit(p[0], p[1]); actor != null; actor = actor.parent) {
            for (d listener : actor.listeners) {
                touched.add(listener);
                touchedActors.add(actor);
            }
        }
        return !touched.isEmpty();
    }

    /** touchUp */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        float[] p = toStage(screenX, screenY);
        boolean handled = !touched.isEmpty();
        for (int i = 0; i < touched.size(); i++) {
            b_2 actor = touchedActors.get(i);
            float[] local = actor.stageToLocal(p[0], p[1]);
            if (local[0] >= 0 && local[0] < actor.width && local[1] >= 0 && local[1] < actor.height) {
                touched.get(i).a();
            }
        }
        touched.clear();
        touchedActors.clear();
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }
}
