// Stand-in for libGDX's AlphaAction (obfuscated name b): moves the actor's alpha to a target.
package com.badlogic.gdx.e.a.a;

public class b extends TemporalAction {
    private float start;
    private float end;

    @Override
    protected void begin() {
        start = actor.r().s;
    }

    @Override
    protected void update(float percent) {
        actor.r().s = start + (end - start) * percent;
    }

    /** setAlpha */
    public void c(float alpha) {
        end = alpha;
    }
}
