// Stand-in for libGDX's RunnableAction (obfuscated name h): runs its runnable once.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Action;

public class h extends Action {
    Runnable runnable;
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }
}
