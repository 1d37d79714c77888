/*
 * Keeps an x and a y for PipeField. reset puts them at a fixed origin and sets a fixed velocity,
 * and each update passes velocity times delta to position.b and caches the result in currentX and
 * currentY, which getCurrentX exposes.
 */
package com.welnonia.game;

import com.badlogic.gdx.math.F;
import com.badlogic.gdx.math.z;

public final class PipePath {
    private F origin = new F();
    private F velocity = new F();
    private F position = new F();
    private float currentX = 0.0F;
    private float currentY = 0.0F;
    private float elapsed = 0.0F;
    private int frames = 0;

    public final float getCurrentX() {
        return this.currentX;
    }

    public final void update(float delta) {
        // The step is scaled by delta, so a longer frame moves the position further.
        this.position.b(this.velocity.d * delta, this.velocity.e * delta);
        this.currentX = this.position.d;
        this.currentY = this.position.e;
    }

    // The start point and the leftward velocity are fixed; the parameters are not used.
    public final void reset(float startX, float startY, float speed, float angle) {
        this.origin.d = 510.0F;
        this.origin.e = 200.0F;
        this.velocity.d = z.b(-3.1415927F) * 170.0F;
        this.velocity.e = z.a(-3.1415927F) * 170.0F;
        this.position.a(this.origin);
        this.currentX = this.position.d;
        this.currentY = this.position.e;
    }
}
