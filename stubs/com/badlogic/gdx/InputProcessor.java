// Stand-in for libGDX's InputProcessor: a(int) keyDown, b(int) keyUp, a(int,int,int,int) touchDown,
// b(int,int,int,int) touchUp; touches come in screen pixels, y down.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean a(int keycode);

    boolean b(int keycode);

    boolean keyTyped(char character);

    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
