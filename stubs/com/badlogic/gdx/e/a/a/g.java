// Stand-in for libGDX's RepeatAction (obfuscated name g): repeats its action count times, or
// forever with -1.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Action;
import com.badlogic.gdx.e.a.b_2;

/**
 * Unlike libGDX's RepeatAction, this stub has no finish(), so a count of -1 never ends.
 */
public class g extends Action {
    private Action action;
    private int count;
    private int executed;

    /** setCount */
    public void a(int count) {
        this.count = count;
    }

    /** setAction */
    public void a(Action action) {
        this.action = action;
        action.setActor(actor);
    }

    @Override
    public void setActor(b_2 actor) {
        super.setActor(actor);
        if (action != null) {
            action.setActor(actor);
        }
    }

    @Override
    public boolean act(float delta) {
        if (executed == count) {
            return true;
        }
        if (action.act(delta)) {
            if (count > 0) {
                executed++;
            }
            if (executed == count) {
                return true;
            }
            action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        executed = 0;
        action.restart();
    }
}
