// Stand-in for libGDX's MoveToAction (obfuscated name e): moves the actor to a position.
package com.badlogic.gdx.e.a.a;

public class e extends TemporalAction {
    private float startX;
    private float startY;
    float endX;
    float endY;

    @Override
    protected void begin() {
        startX = actor.h();
        startY = actor.i();
    }

    @Override
    protected void update(float percent) {
        actor.a(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }
}
