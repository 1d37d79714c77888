// Stand-in for libGDX's scene2d Group: an actor with children, each placed relative to it.
package com.badlogic.gdx.e.a;

import java.util.ArrayList;

public class Group extends b_2 {
    final ArrayList<b_2> children = new ArrayList<>();

    /** addActor: moves the actor here from any former parent, in front of the others. */
    public void b(b_2 actor) {
        if (actor.parent != null) {
            actor.parent.children.remove(actor);
        }
        actor.parent = this;
        children.add(actor);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : children.toArray(new b_2[0])) {
            child.a(delta);
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.c batch, float parentAlpha) {
        for (b_2 child : children.toArray(new b_2[0])) {
            child.a(batch, parentAlpha);
        }
    }

    /** The topmost child under the point, else the group itself if the point is inside it. */
    @Override
    public b_2 hit(float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 child = children.get(i);
            b_2 hit = child.hit(x - child.x, y - child.y);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y);
    }
}
