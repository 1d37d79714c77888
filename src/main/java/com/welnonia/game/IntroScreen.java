/*
 * Shows a splash while loading, then moves on to the menu. a() does nothing. The first a(delta)
 * call loads the assets, the best score and the carrot count and builds the stage, and later calls
 * draw the stage and count time until the switch.
 */
package com.welnonia.game;

import com.badlogic.gdx.e.a.b.e;
import com.badlogic.gdx.e.a.c.h;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.y;

public final class IntroScreen implements y {
    private j stage;
    private boolean started = false;
    private float elapsed = 0.0F;
    private float waitTime = 0.0F;
    private SpeedGame game;

    public IntroScreen(SpeedGame game) {
        this.game = game;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(float delta) {
        this.elapsed += delta;
        if(this.stage != null) {
            this.stage.a(delta);
            this.stage.a();
        }

        // elapsed restarts at 0 when loading ends, so the menu appears after about 1 second plus
        // 1.6 more, roughly 2.6 in all.
        if(this.started && this.elapsed > 1.0F) {
            this.waitTime += delta;
            if(this.waitTime > 1.6F) {
                this.game.setScreen(new MenuScreen(this.game));
            }
        }

        if(!this.started) {
            this.elapsed = 0.0F;
            Assets.loadAssets();
            this.started = true;
            this.stage = new j(480.0F, 800.0F);
            e splash = new e(new h(Assets.getRegion("bird1")));
            splash.a(200.0F, 380.0F);
            this.stage.a(splash);
            SpeedGame.loadBest();
            SpeedGame.loadCarrots();
        }
    }
}
