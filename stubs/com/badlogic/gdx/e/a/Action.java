// Stand-in for libGDX's scene2d Action: acts on an actor; act returns true once it is done.
package com.badlogic.gdx.e.a;

public abstract class Action {
    protected b_2 actor;

    public abstract boolean act(float delta);

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    /** Makes the action run again from its start. */
    public void restart() {
    }
}
