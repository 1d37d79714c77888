// Stand-in for libGDX's Actions (obfuscated name a): makes a new action for each call.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Action;

public final class a {
    /** action(type) */
    public static Action a(Class<? extends Action> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new com.badlogic.gdx.utils.h("Couldn't create action " + type, e);
        }
    }

    /** repeat: count -1 is forever. */
    public static g a(int count, Action action) {
        g repeat = new g();
        repeat.a(count);
        repeat.a(action);
        return repeat;
    }

    /** sequence */
    public static j a(Action... actions) {
        j sequence = new j();
        for (Action action : actions) {
            sequence.a(action);
        }
        return sequence;
    }

    /** delay */
    public static c a(float duration) {
        c delay = new c();
        delay.d(duration);
        return delay;
    }

    /** moveTo */
    public static e a(float x, float y, float duration) {
        e move = new e();
        move.endX = x;
        move.endY = y;
        move.d(duration);
        return move;
    }

    /** scaleTo */
    public static ScaleToAction b(float x, float y, float duration) {
        ScaleToAction scale = new ScaleToAction();
        // The y argument is ignored and both axes scale to x, unlike libGDX's scaleTo, which sets
        // x and y separately.
        scale.end = x;
        scale.d(duration);
        return scale;
    }

    /** run */
    public static h a(Runnable runnable) {
        h run = new h();
        run.runnable = runnable;
        return run;
    }
}
