// Stand-in for libGDX's ScaleToAction: scales the actor to a target (both axes alike).
package com.badlogic.gdx.e.a.a;

public class ScaleToAction extends TemporalAction {
    private float start;
    float end;

    @Override
    protected void begin() {
        start = actor.getScaleX();
    }

    @Override
    protected void update(float percent) {
        actor.d(start + (end - start) * percent);
    }
}
