/*
 * Hosts one round: the constructor builds a GameWorld from player names and wires the game-over
 * and result screens to it, and render advances the world once per frame, draws it through the
 * batch and layers fades on top. Two fades share fadeAlpha and fadeTime. The fade-in from black
 * hands input to this screen only when it finishes. The fade-to-black started by restart resets
 * the world and then starts a new fade-in. The four-argument a handler flaps, and KEYCODE_SPACE
 * resets the world without resetting the player.
 */
package com.welnonia.game;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;

public final class GameScreen implements InputProcessor, Screen {
    private Sprite fadeCover;
    private com.badlogic.gdx.graphics.g2d.c batch;
    private OrthographicCamera camera;
    private GameOverScreen gameOver;
    private ResultScreen resultScreen;
    private MenuScreen mainScreen;
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    /**
     * Starts at 1 with fadingFromBlack true, so the screen opens fully covered and fades in.
     */
    private float fadeAlpha = 1.0f;
    private boolean fadingToBlack = false;
    private boolean fadingFromBlack = true;
    private GameWorld world;
    /**
     * Grows in render and is zeroed only by restart and at the end of the fade-to-black, so each
     * fade step is larger than the one before.
     */
    private float fadeTime = 0.0f;

    public GameScreen(Array names, MenuScreen mainScreen) {
        this.mainScreen = mainScreen;
        this.fadeCover = new Sprite(Assets.getRegion("black"));
        this.fadeCover.a(550.0f, 880.0f);
        this.fadeCover.b(-50.0f, -50.0f);
        this.camera = new OrthographicCamera(480.0f, 800.0f);
        this.camera.a.a(240.0f, 400.0f, 0.0f);
        this.camera.a();
        this.batch = new com.badlogic.gdx.graphics.g2d.c();
        this.batch.a(this.camera.f);
        // A null list becomes a single "me" entry, so buildWorld always receives names.
        if (names == null) {
            names = new Array();
            names.add("me");
        }
        this.world = Assets.buildWorld(names);
        this.gameOver = new GameOverScreen(mainScreen, this);
        this.resultScreen = new ResultScreen(mainScreen);
        // This must follow buildWorld, because update shows these screens when a round ends.
        this.world.setScreens(this.gameOver, this.resultScreen);
        this.shapeRenderer.a(this.camera.f);
    }

    public final Bird findPlayer(String name) {
        return this.world.findPlayerByName(name);
    }

    @Override
    public final boolean a(int keycode) {
        // reset(false) restores the round but leaves the player's own state untouched.
        if (keycode == KeyEvent.KEYCODE_SPACE) {
            this.world.reset(false);
        }
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean b(int keycode) {
        return false;
    }

    @Override
    public final void a() {
        Gdx.d.setInputProcessor(null);
    }

    @Override
    public final void render(float deltaTime) {
        int i = 0;
        while (i <= 0) {
            this.world.update(deltaTime / 1.0f);
            i++;
        }
        this.fadeTime += deltaTime;
        this.batch.a();
        this.world.draw(this.batch);
        if (this.fadingFromBlack) {
            // fadeTime keeps growing, so the nth 0.05-second frame removes 0.008n and alpha
            // reaches 0 on the 16th frame, about 0.8 seconds.
            this.fadeAlpha -= this.fadeTime * 0.16f;
            if (this.fadeAlpha <= 0.0f) {
                this.fadeAlpha = 0.0f;
                this.fadingFromBlack = false;
                // Input reaches this screen only once the world is fully uncovered.
                Gdx.d.setInputProcessor(this);
            }
            this.fadeCover.draw(this.batch, this.fadeAlpha);
        }
        this.batch.b();
        GameState gameState = this.world.getState();
        // The end screens render after the batch is ended, with their own drawing.
        if (gameState == GameState.GAME_VOER) {
            this.gameOver.render(deltaTime);
        }
        if (gameState == GameState.GAME_VOER2) {
            this.resultScreen.render(deltaTime);
        }
        // This pass is drawn after the end screens so the black cover hides them too.
        if (this.fadingToBlack) {
            // Starting from the 0 set by restart, the nth 0.05-second step adds 0.005n, so full
            // black arrives on frame 20.
            this.fadeAlpha += this.fadeTime * 0.1f;
            if (this.fadeAlpha >= 1.0f) {
                this.fadeAlpha = 1.0f;
                this.fadeTime = 0.0f;
                this.fadingToBlack = false;
                this.fadingFromBlack = true;
                // Behind full black the world is reset, and the next frames run the fade-in from
                // fadeTime 0.
                this.world.reset(true);
            }
            this.batch.a();
            this.fadeCover.draw(this.batch, this.fadeAlpha);
            this.batch.b();
        }
        this.world.drawDebug(this.shapeRenderer);
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        this.world.flap();
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public final void restart() {
        // Input stays off until the following fade-in completes.
        SpeedGame.app.postFirstAction();
        this.fadeAlpha = 0.0f;
        Gdx.d.setInputProcessor(null);
        this.fadingToBlack = true;
        this.fadeTime = 0.0f;
    }
}
