// Stand-in for libGDX's TemporalAction: runs over a duration; begins on its first act and is done
// once its time reaches the duration, with an optional interpolation of its progress.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Action;

public abstract class TemporalAction extends Action {
    float duration;
    private float time;
    private boolean began;
    private com.badlogic.gdx.math.b interpolation;

    @Override
    public boolean act(float delta) {
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        boolean done = time >= duration;
        float percent = done ? 1f : time / duration;
        update(interpolation == null ? percent : interpolation.apply(percent));
        return done;
    }

    @Override
    public void restart() {
        time = 0f;
        began = false;
    }

    protected void begin() {
    }

    protected void update(float percent) {
    }

    /** setDuration */
    public void d(float duration) {
        this.duration = duration;
    }

    /** setInterpolation: null is linear. */
    public void a(com.badlogic.gdx.math.b interpolation) {
        this.interpolation = interpolation;
    }
}
