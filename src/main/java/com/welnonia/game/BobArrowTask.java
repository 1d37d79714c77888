/*
 * Runs for ResultScreen: it gives input back to the screen's stage and adds an action to
 * arrowImage built from h() plus and minus 10 with i(), 0.5 each, and a leading -1.
 */
package com.welnonia.game;

import com.badlogic.gdx.e.a.a.a;

final class BobArrowTask implements Runnable {
    final ResultScreen screen;

    BobArrowTask(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.h.d.setInputProcessor(this.screen.stage);
        this.screen.arrowImage.a(a.a(-1, a.a(a.a(this.screen.arrowImage.h() + 10.0F, this.screen.arrowImage.i(), 0.5F), a.a(this.screen.arrowImage.h() - 10.0F, this.screen.arrowImage.i(), 0.5F))));
    }
}
