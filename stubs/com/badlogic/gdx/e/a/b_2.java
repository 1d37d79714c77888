// Stand-in for libGDX's scene2d Actor (obfuscated name b, renamed because e.a.b is a package):
// bounds, colour, actions, click listeners and hit-testing; drawing does nothing.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.a.c.d;

import java.util.ArrayList;

public class b_2 {
    Group parent;
    float x;
    float y;
    float width;
    float height;
    float scaleX = 1f;
    float scaleY = 1f;
    private final com.badlogic.gdx.graphics.b color = com.badlogic.gdx.graphics.b.b.b();
    private final ArrayList<Action> actions = new ArrayList<>();
    final ArrayList<d> listeners = new ArrayList<>();

    /** act: runs the actions, dropping each one that is done. */
    public void a(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            if (action.act(delta)) {
                // The action may have changed the list (cleared it, added to it).
                int index = actions.indexOf(action);
                if (index >= 0) {
                    actions.remove(index);
                    if (index <= i) {
                        i--;
                    }
                }
            }
        }
    }

    /** draw */
    public void a(com.badlogic.gdx.graphics.g2d.c batch, float parentAlpha) {
    }

    /** getWidth */
    public float j() {
        return width;
    }

    /** getHeight */
    public float k() {
        return height;
    }

    /** getX */
    public float h() {
        return x;
    }

    /** getY */
    public float i() {
        return y;
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setSize */
    public void c(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setBounds */
    public void a(float x, float y, float width, float height) {
        a(x, y);
        c(width, height);
    }

    /** setOrigin */
    public void d(float originX, float originY) {
    }

    /** setScale */
    public void d(float scale) {
        scaleX = scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    /** addAction */
    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** clearActions */
    public void b() {
        actions.clear();
    }

    /** addListener */
    public void a(d listener) {
        listeners.add(listener);
    }

    /** setZIndex: the place among the parent's children, 0 at the back. */
    public void a(int index) {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.add(Math.max(0, Math.min(index, parent.children.size())), this);
        }
    }

    /** toBack */
    public void w() {
        a(0);
    }

    /** getColor: the actor's own colour. */
    public com.badlogic.gdx.graphics.b r() {
        return color;
    }

    /** The actor under the point, in this actor's coordinates (scale and rotation are ignored). */
    public b_2 hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** Converts the stage point to this actor's coordinates. */
    float[] stageToLocal(float x, float y) {
        for (b_2 actor = this; actor != null; actor = actor.parent) {
            x -= actor.x;
            y -= actor.y;
        }
        return new float[] {x, y};
    }
}
