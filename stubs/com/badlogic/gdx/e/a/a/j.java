// Stand-in for libGDX's SequenceAction (obfuscated name j): runs its actions one after another,
// moving on at most one action per act.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Action;
import com.badlogic.gdx.e.a.b_2;

import java.util.ArrayList;

public class j extends Action {
    private final ArrayList<Action> actions = new ArrayList<>();
    private int index;

    /** addAction */
    public void a(Action action) {
        action.setActor(actor);
        actions.add(action);
    }

    @Override
    public void setActor(b_2 actor) {
        super.setActor(actor);
        for (Action action : actions) {
            action.setActor(actor);
        }
    }

    @Override
    public boolean act(float delta) {
        if (index < actions.size() && actions.get(index).act(delta)) {
            index++;
        }
        return index >= actions.size();
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) {
            action.restart();
        }
    }
}
