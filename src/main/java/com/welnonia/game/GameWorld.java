/*
 * Simulates and draws one round of the bird game. GameScreen calls update once per frame, then
 * draw and drawDebug; update walks the GameState machine, and draw picks its overlays from the
 * same state. With players.b of 1, the round waits in READY until flap starts BEGIN1, and it ends
 * in GAME_VOER when the crashed bird lands. With players.b above 1, the AUTO_READY sprites count
 * down, a 60-second timer runs, the local bird's position goes out through PointSaver and the
 * other birds are advanced by the scroll offset, ending in GAME_VOER2. The sprite, label and
 * screen setters must run before update, draw or reset, which use those fields without null
 * checks.
 */
package com.welnonia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.ArrayList;

public final class GameWorld {
    /**
     * Set by reset and consumed in the first AUTO_READY1 frame, so soundTime plays once on
     * entering that stage.
     */
    boolean playReadySound;
    /**
     * Seconds left on the match timer. reset sets 61, and update shows 60 while it is above 60, so
     * the display holds 60 for the first second: 60.5 shows 60, and 59.7 shows 59.
     */
    private float countdown = 60.0f;
    float stateTimeA;
    float stateTimeB;
    float stateTimeC;
    /**
     * Birds of the round by index. update takes player from players.a(0) every frame, and the
     * birds from index 1 are the ones advanced by the scroll offset and placed at staggered
     * heights by reset.
     */
    private Array players;
    Bird playerTemplate;
    public ArrayList outgoingPoints;
    private GameOverScreen gameOverScreen;
    private ResultScreen resultScreen;
    private Sprite groundA;
    private Sprite groundB;
    private Sprite titleImage;
    private Sprite autoReadyThree;
    private Sprite autoReadyTwo;
    private Sprite autoReadyOne;
    private Sprite autoReadyGo;
    private Animation tapAnimation;
    private Sprite background;
    private Sprite backgroundA;
    private Sprite backgroundB;
    private Bird player;
    private ScoreLabel scoreDigits;
    private ScoreLabel timerDigits;
    private Sprite labelImage;
    private float animationTime;
    /**
     * Opacity of the tap prompt. BEGIN1 lowers it by 2 per second, so from 1.0 it reaches 0 after
     * 0.5 seconds and the state moves to BEGIN2.
     */
    private float readyScale = 1.0f;
    /**
     * Crash flash frames still to draw. A crash sets 3, and draw counts it down at 0.4 opacity.
     */
    private int flashFrames = 0;
    private GameState state = GameState.READY;
    /**
     * Last countdown warning sounded. reset sets NOWARN, and update climbs one level per whole
     * second from 5 down to 1, so soundWarn plays once at each threshold.
     */
    private WarningLevel warning = WarningLevel.WARN5;
    /**
     * Pooled points recording the local bird, one per scrolling frame. drawDebug returns those
     * whose d is below scrollOffset - 130 to pointPool.
     */
    private Array trailPoints = new Array();
    private Array removedPoints = new Array();
    private Pool pointPool;
    private ArrayList pipesWorld;
    /**
     * Distance scrolled this round, at 170 units per second. It places the ground, pipes, trail
     * and other birds, and it stays 0 until the round first scrolls, which holds back PointSaver
     * writes.
     */
    private float scrollOffset;
    private Sprite flashImage;
    /**
     * Accumulator for the recording tick of 0.02173913 seconds, about 46 per second. Each update
     * fires at most one tick and keeps the remainder: a 0.05 frame from 0 leaves about 0.0283.
     */
    private float recordTimer = 0.0f;
    private boolean debugDraw = false;

    /**
     * Ranks the bird at index place as one plus the count of other birds with a strictly higher
     * score, so ties share a rank: scores 5, 8 and 5 give ranks 2, 1 and 2. An index at or past
     * players.b returns 10, so update can ask for four places whatever the player count.
     */
    private int getRank(int place) {
        if (place >= this.players.b) {
            return 10;
        }
        int score = ((Bird)this.players.a(place)).getScore();
        int rank = 1;
        for (int i = 0; i < this.players.b; i++) {
            if (i != place && ((Bird)this.players.a(i)).getScore() > score) {
                rank++;
            }
        }
        return rank;
    }

    /**
     * Offsets the sprite from the given point by half of region.d() and region.e() before passing
     * it to b. The countdown setters give 240 and 400, half of 480 and 800.
     */
    private static void centerImage(Sprite region, float halfW, float halfH) {
        region.b(halfW - (region.d() / 2.0f), halfH - (region.e() / 2.0f));
    }

    /**
     * The pool is handed this world. Players, pipes and outgoing points start empty, and each
     * Sprite and ScoreLabel stays null until its setter runs.
     */
    public GameWorld() {
        this.pointPool = new VectorPool(this);
        this.pipesWorld = new ArrayList();
        this.players = new Array();
        this.stateTimeA = 0.0f;
        this.stateTimeB = 0.0f;
        this.stateTimeC = 0.0f;
        this.playerTemplate = new Bird();
        this.outgoingPoints = new ArrayList();
    }

    /**
     * Linear scan returning the first bird whose getName() equals name, or null when none does;
     * SpeedGame.updatePlayer uses the null to skip unknown names.
     */
    public final Bird findPlayerByName(String name) {
        for (int i = 0; i < this.players.b; i++) {
            if (((Bird)this.players.a(i)).getName().equals(name)) {
                return (Bird)this.players.a(i);
            }
        }
        return null;
    }

    public final GameState getState() {
        return this.state;
    }

    /**
     * Per-frame step. All birds update first, then the match countdown stages run. Then, only in
     * BEGIN1 or BEGIN2, come the timer, the recording tick, scrolling, scoring, collisions and the
     * end-of-round checks, in that order.
     */
    public final void update(float delta) {
        this.animationTime += delta;
        // Re-read every frame, so whatever setPlayer stored is replaced here.
        this.player = (Bird)this.players.a(0);
        for (int i = 0; i < this.players.b; i++) {
            ((Bird)this.players.a(i)).update(delta);
        }
        com.badlogic.gdx.graphics.b color;
        // Each AUTO_READY stage lowers the s field of its sprite's h() color by delta and writes
        // it back with a. When s reaches 0, the stage moves to the next one and plays soundTime.
        if (this.players.b > 1 && this.state == GameState.AUTO_READY1) {
            if (this.autoReadyOne.h().s >= 0.0f) {
                if (this.playReadySound) {
                    Assets.soundTime.play();
                    this.playReadySound = false;
                }
                color = this.autoReadyOne.h();
                color.s -= delta;
                if (color.s <= 0.0f) {
                    this.state = GameState.AUTO_READY2;
                    Assets.soundTime.play();
                }
                this.autoReadyOne.a(color);
            }
        } else if (this.players.b > 1 && this.state == GameState.AUTO_READY2) {
            if (this.autoReadyTwo.h().s >= 0.0f) {
                color = this.autoReadyTwo.h();
                color.s -= delta;
                if (color.s <= 0.0f) {
                    this.state = GameState.AUTO_READY3;
                    Assets.soundTime.play();
                }
                this.autoReadyTwo.a(color);
            }
        } else if (this.players.b > 1 && this.state == GameState.AUTO_READY3) {
            if (this.autoReadyThree.h().s >= 0.0f) {
                color = this.autoReadyThree.h();
                color.s -= delta;
                if (color.s <= 0.0f) {
                    this.state = GameState.AUTO_READYGO;
                    Assets.soundTime.play();
                }
                this.autoReadyThree.a(color);
            }
        } else if (this.players.b > 1 && this.state == GameState.AUTO_READYGO && this.autoReadyGo.h().s >= 0.0f) {
            color = this.autoReadyGo.h();
            color.s -= delta;
            // The last stage starts play. reset(true) sets AUTO_READY1 itself, so BEGIN1 must be
            // assigned after it; the local bird then stops hovering and takes its first jump.
            if (color.s <= 0.0f) {
                this.reset(true);
                this.player.stopHovering(false);
                this.state = GameState.BEGIN1;
                this.player.jump();
                Assets.soundWing.play();
            }
            this.autoReadyGo.a(color);
        }
        if (this.state == GameState.BEGIN1 || this.state == GameState.BEGIN2) {
            if (this.state == GameState.BEGIN1) {
                // BEGIN1 only fades the tap prompt; play runs in both BEGIN1 and BEGIN2.
                this.readyScale -= delta * 2.0f;
                if (this.readyScale < 0.0f) {
                    this.readyScale = 0.0f;
                    this.state = GameState.BEGIN2;
                }
            }
            // The timer runs only with players.b above 1, and only while countdown is still
            // positive.
            if (this.countdown > 0.0f && this.players.b > 1) {
                this.countdown -= delta;
                if (this.countdown > 60.0f) {
                    this.timerDigits.setValue(60, false);
                    this.timerDigits.enableZeroPadding();
                } else {
                    this.timerDigits.setValue((int)this.countdown, false);
                }
                // These checks run in sequence, and each needs the level before it, so a frame
                // that crosses several thresholds climbs all of them in that frame.
                if (this.countdown <= 5.0f && this.warning == WarningLevel.NOWARN) {
                    this.warning = WarningLevel.WARN5;
                    Assets.soundWarn.play(6.0f);
                }
                if (this.countdown <= 4.0f && this.warning == WarningLevel.WARN5) {
                    this.warning = WarningLevel.WARN4;
                    Assets.soundWarn.play(6.0f);
                }
                if (this.countdown <= 3.0f && this.warning == WarningLevel.WARN4) {
                    this.warning = WarningLevel.WARN3;
                    Assets.soundWarn.play(6.0f);
                }
                if (this.countdown <= 2.0f && this.warning == WarningLevel.WARN3) {
                    this.warning = WarningLevel.WARN2;
                    Assets.soundWarn.play(6.0f);
                }
                if (this.countdown <= 1.0f && this.warning == WarningLevel.WARN2) {
                    this.warning = WarningLevel.WARN1;
                    Assets.soundWarn.play(6.0f);
                }
            }
            this.recordTimer += delta;
            if (this.recordTimer > 0.02173913f) {
                this.recordTimer -= 0.02173913f;
                // Starts at 1, so the local bird at players.a(0) is not advanced here.
                for (int i = 1; i < this.players.b; i++) {
                    ((Bird)this.players.a(i)).advance(this.scrollOffset);
                }
                if (this.players.b > 1 && SpeedGame.app != null && this.scrollOffset > 0.0f) {
                    // This is only sent in a match once scrolling has begun. outgoingPoints holds a
                    // single point per write and is emptied afterwards.
                    com.badlogic.gdx.math.G point = new com.badlogic.gdx.math.G(this.scrollOffset, this.player.getPosition().e, this.player.getRotation());
                    int value = this.scoreDigits.getValue();
                    this.outgoingPoints.add(point);
                    PointSaver.writePoints(this.player.getName(), this.outgoingPoints, value);
                    this.outgoingPoints.clear();
                }
            }
            // Once time is up, the countdown keeps falling, input is cleared, and the scrolling
            // branch below is skipped, so the world freezes. After 1.6 more seconds the round ends
            // in GAME_VOER2.
            if (this.countdown <= 0.0f && this.players.b > 1) {
                this.countdown -= delta;
                Gdx.d.setInputProcessor(null);
                if (!(this.countdown > -1.6f)) {
                    Assets.soundDie.play();
                    this.state = GameState.GAME_VOER2;
                    this.resultScreen.a();
                    this.trailPoints.c();
                    // Scores go to the result screen by player index, with the local bird at 0.
                    for (int i = 0; i < this.players.b; i++) {
                        this.resultScreen.setScoreDigit(((Bird)this.players.a(i)).getScore(), i);
                    }
                    // Four ranks are always passed; places beyond the players come back as 10.
                    this.resultScreen.arrangeBirds(this.getRank(0), this.getRank(1), this.getRank(2), this.getRank(3));
                    // Leaving at once keeps anything below from running in the frame the round
                    // ends.
                    return;
                }
            } else {
                // The world scrolls only while the local bird has not crashed. After a crash, the
                // pipes and ground stop while the bird keeps moving through its own update.
                if (!this.player.isCrashed()) {
                    for (int j = 0; j < this.pipesWorld.size(); j++) {
                        ((PipeField)this.pipesWorld.get(j)).update(delta, this.scrollOffset);
                    }
                    this.scrollOffset += 170.0f * delta;
                    this.player.addElapsed(delta);
                    float groundWidth = this.groundA.d();
                    // Java's % keeps the dividend's sign, so groundX runs from 0 toward minus
                    // groundA.d(). For example, with d() of 300 and scrollOffset 850, groundX is
                    // -250 and groundB is placed at 49.
                    float groundX = ((-1.0f * this.scrollOffset) % groundWidth);
                    this.groundA.b(groundX, 0.0f);
                    this.groundB.b(groundX - 1.0f + this.groundA.d(), 0.0f);

                    // Points come from pointPool rather than new allocations, and drawDebug gives
                    // them back.
                    this.trailPoints.add(((com.badlogic.gdx.math.F)this.pointPool.obtain()).a(this.scrollOffset, this.player.getPosition().e));
                    for (int j2 = 0; j2 < this.pipesWorld.size(); j2++) {
                        // With players.b of 1 each pipe also gets checkCollision. In a match,
                        // scoring is checked before the crash test and whether or not the bird is
                        // blinking.
                        if (this.players.b == 1) {
                            ((PipeField)this.pipesWorld.get(j2)).checkCollision(this.player.getBounds());
                        }
                        // isFinished plus finish(true) lets each pipe score once. The new value is
                        // label value + 1, copied to both the bird and the label.
                        if (this.players.b > 1 && !((PipeField)this.pipesWorld.get(j2)).isFinished() && ((PipeField)this.pipesWorld.get(j2)).getScoreBox().a(this.player.getBounds())) {
                            int score = this.scoreDigits.getValue();
                            this.player.setScore(score + 1);
                            ((PipeField)this.pipesWorld.get(j2)).finish(true);
                            this.scoreDigits.setValue(score + 1, false);
                        }
                        // A blinking bird passes through pipes and ground. A pipe hit crashes the
                        // bird, and break stops checking the remaining pipes this frame.
                        if (!this.player.isBlinking()) {
                            if (((PipeField)this.pipesWorld.get(j2)).getTopBox().a(this.player.getBounds()) || ((PipeField)this.pipesWorld.get(j2)).getBottomBox().a(this.player.getBounds())) {
                                this.player.crash();
                                break;
                            }
                            // Single-player scoring follows the crash test, so a frame that hits a
                            // pipe box scores nothing.
                            if (this.players.b == 1 && !((PipeField)this.pipesWorld.get(j2)).isFinished() && ((PipeField)this.pipesWorld.get(j2)).getScoreBox().a(this.player.getBounds())) {
                                ((PipeField)this.pipesWorld.get(j2)).finish(true);
                                int score = this.scoreDigits.getValue();
                                this.player.setScore(score + 1);
                                this.scoreDigits.setValue(score + 1, false);
                            }
                            if (this.player.isOnGround()) {
                                this.player.crash();
                            }
                        }
                    }
                    // A blinking bird that reaches the ground is bounced up instead of crashing.
                    if (this.player.isOnGround() && this.player.isBlinking()) {
                        this.player.jump();
                    }
                    // Runs only in the frame of the crash, since the enclosing check skips the
                    // whole block from the next frame on. It plays the hit sound and starts a
                    // three-frame flash.
                    if (this.player.isCrashed()) {
                        this.player.crash();
                        Assets.soundHit.play();
                        this.flashFrames = 3;
                    }
                }
                // Sits outside the scrolling block, so single-player game over waits until the
                // crashed bird has fallen to the ground. It then passes the final score to the
                // game-over screen.
                if (this.player.isCrashed() && this.player.isOnGround() && this.players.b == 1) {
                    this.state = GameState.GAME_VOER;
                    this.gameOverScreen.setScore(this.scoreDigits.getValue());
                    this.gameOverScreen.a();
                    this.trailPoints.c();
                }
            }
        }
    }

    public final void setScreens(GameOverScreen gameOverScreen, ResultScreen resultScreen) {
        this.gameOverScreen = gameOverScreen;
        this.resultScreen = resultScreen;
    }

    public final void addPipe(PipeField pipeField) {
        this.pipesWorld.add(pipeField);
    }

    public final void setTapAnimation(Animation animation) {
        this.tapAnimation = animation;
    }

    /**
     * Draws back to front: background, pipes, score, ground and birds, then the match timer and
     * label, the state overlays and, last, the flash.
     */
    public final void draw(com.badlogic.gdx.graphics.g2d.c batch) {
        int i;
        this.background.draw(batch);
        for (i = 0; i < this.pipesWorld.size(); i++) {
            ((PipeField)this.pipesWorld.get(i)).draw(batch, this.players.b == 1);
        }
        // Hidden in GAME_VOER, whose screen is given the score instead.
        if (this.state != GameState.GAME_VOER) {
            this.scoreDigits.a(batch, 1.0f);
        }
        this.groundA.draw(batch);
        this.groundB.draw(batch);
        // Reverse index order draws players.a(0), the local bird, last and so on top.
        for (i = this.players.b - 1; i >= 0; i--) {
            ((Bird)this.players.a(i)).draw(batch);
        }
        if (this.players.b > 1) {
            this.timerDigits.a(batch, 1.0f);
            this.labelImage.draw(batch);
        }
        // The tap prompt is drawn at readyScale opacity, so it fades out during BEGIN1.
        if (this.players.b == 1 && (this.state == GameState.READY || this.state == GameState.BEGIN1)) {
            Sprite frame = (Sprite)this.tapAnimation.getKeyFrame(this.animationTime, true);
            frame.b(120.0f, 80.0f);
            frame.draw(batch, this.readyScale);
        }
        if (this.players.b > 1 && this.state == GameState.AUTO_READY3) {
            this.autoReadyThree.draw(batch);
        }
        if (this.players.b > 1 && this.state == GameState.AUTO_READY2) {
            this.autoReadyTwo.draw(batch);
        }
        if (this.players.b > 1 && this.state == GameState.AUTO_READY1) {
            this.autoReadyOne.draw(batch);
        }
        if (this.players.b > 1 && this.state == GameState.AUTO_READYGO) {
            this.autoReadyGo.draw(batch);
        }
        // In single-player the flash lasts three drawn frames. In a match it counts down only
        // while the local bird is on the ground, and when it runs out the bird gets blink(true).
        if (this.flashFrames > 0) {
            if (this.players.b > 1 && this.player.isOnGround()) {
                this.flashFrames--;
                this.flashImage.draw(batch, 0.4f);
            }
            if (this.players.b == 1) {
                this.flashFrames--;
                this.flashImage.draw(batch, 0.4f);
            }
            if (this.flashFrames <= 0 && this.players.b > 1) {
                this.player.blink(true);
            }
        }
    }

    /**
     * Restores the start of a round and picks READY or AUTO_READY1 from players.b. reset(true)
     * also resets player, so player must already be set.
     */
    public final void reset(boolean resetPlayer) {
        int i;
        if (resetPlayer) {
            this.player.reset();
        }
        this.playReadySound = true;
        this.readyScale = 1.0f;
        this.warning = WarningLevel.NOWARN;
        this.outgoingPoints.clear();
        this.countdown = 61.0f;
        this.timerDigits.a(123.0f, 730.0f);
        this.timerDigits.setValue(60, false);
        this.scoreDigits.setValue(0, false);
        this.scoreDigits.a(240.0f, 668.0f);
        this.scoreDigits.setAlign(Align.CENTER);
        if (this.players.b == 1) {
            this.state = GameState.READY;
        } else {
            this.state = GameState.AUTO_READY1;
        }
        this.stateTimeC = 0.0f;
        this.stateTimeB = 0.0f;
        this.stateTimeA = 0.0f;
        this.scrollOffset = 0.0f;
        // Pipe i gets next spawn (i + 2) * 215, so the first three pipes get 430, 645 and 860.
        for (i = 0; i < this.pipesWorld.size(); i++) {
            ((PipeField)this.pipesWorld.get(i)).reset();
            ((PipeField)this.pipesWorld.get(i)).setNextSpawn((i + 2) * 215);
        }
        // Birds from index 1 start at x 110 with heights stepping 125 from 360: 360, 485 and 610
        // for three other birds. Each position is set before that bird's reset.
        i = 360;
        for (int index = 1; index < this.players.b; index++) {
            ((Bird)this.players.a(index)).setStartPosition(110.0f, i);
            i += 125;
            ((Bird)this.players.a(index)).reset();
        }
        this.trailPoints.c();
        if (com.badlogic.gdx.math.z.a(2) == 0) {
            this.background = this.backgroundA;
        } else {
            this.background = this.backgroundB;
        }
    }

    /**
     * Ignored during the AUTO_READY stages. A hovering local bird starts the round; reset(false)
     * must come first, because it sets the state itself. Every accepted call then plays soundWing
     * and jumps.
     */
    public final void flap() {
        if (!(this.state == GameState.AUTO_READY1 || this.state == GameState.AUTO_READY2 || this.state == GameState.AUTO_READY3 || this.state == GameState.AUTO_READYGO)) {
            if (this.player.isHovering()) {
                this.reset(false);
                this.state = GameState.BEGIN1;
            }
            Assets.soundWing.play();
            this.player.jump();
        }
    }

    /**
     * This also selects backgroundA, so setBackgroundA must be called first.
     */
    public final void setBackgroundB(Sprite background) {
        this.backgroundB = background;
        this.background = this.backgroundA;
    }

    public final void setTimerDigits(ScoreLabel timerDigits) {
        this.timerDigits = timerDigits;
    }

    /**
     * Each bird is reset as it joins.
     */
    public final void addPlayer(Bird bird) {
        this.players.add(bird);
        bird.reset();
    }

    public final void setGroundA(Sprite groundA) {
        this.groundA = groundA;
    }

    public final void setGroundB(Sprite groundB) {
        this.groundB = groundB;
    }

    public final void setTitleImage(Sprite titleImage) {
        this.titleImage = titleImage;
        this.titleImage.b(201.0f, 320.0f);
        titleImage.b(15.0f, 560.0f);
    }

    public final void setFlashImage(Sprite flashImage) {
        this.flashImage = flashImage;
        this.flashImage.a(550.0f, 880.0f);
        this.flashImage.b(-50.0f, -50.0f);
    }

    public final void setAutoReadyThree(Sprite autoReadyThree) {
        this.autoReadyThree = autoReadyThree;
        centerImage(this.autoReadyThree, 480.0f / 2.0f, 800.0f / 2.0f);
    }

    public final void setAutoReadyTwo(Sprite autoReadyTwo) {
        this.autoReadyTwo = autoReadyTwo;
        centerImage(this.autoReadyTwo, 480.0f / 2.0f, 800.0f / 2.0f);
    }

    public final void setAutoReadyOne(Sprite autoReadyOne) {
        this.autoReadyOne = autoReadyOne;
        centerImage(this.autoReadyOne, 480.0f / 2.0f, 800.0f / 2.0f);
    }

    public final void setAutoReadyGo(Sprite autoReadyGo) {
        this.autoReadyGo = autoReadyGo;
        centerImage(this.autoReadyGo, 480.0f / 2.0f, 800.0f / 2.0f);
    }

    public final void setLabelImage(Sprite labelImage) {
        this.labelImage = labelImage;
        labelImage.b(50.0f, 760.0f);
    }

    public final void setBackgroundA(Sprite backgroundA) {
        this.backgroundA = backgroundA;
    }

    public final void setScoreDigits(ScoreLabel scoreDigits) {
        this.scoreDigits = scoreDigits;
    }

    /**
     * Holds only until the next update reassigns player, but it lets reset(true) and flap work
     * before the first update.
     */
    public final void setPlayer(Bird bird) {
        this.player = bird;
    }

    /**
     * Does nothing unless debugDraw is true. It draws the trail as lines shifted by 160 -
     * scrollOffset and +40, then filled boxes from the c, d, e and f fields of the player's bounds
     * and each pipe's three boxes.
     */
    public final void drawDebug(ShapeRenderer renderer) {
        int i = 0;
        if (this.debugDraw) {
            renderer.a(ShapeRenderer.ShapeType.Line);
            for (int i2 = 1; i2 < this.trailPoints.b; i2++) {
                renderer.a(((com.badlogic.gdx.math.F)this.trailPoints.a(i2 - 1)).d - this.scrollOffset + 160.0f, ((com.badlogic.gdx.math.F)this.trailPoints.a(i2 - 1)).e + 40.0f, ((com.badlogic.gdx.math.F)this.trailPoints.a(i2)).d - this.scrollOffset + 160.0f, ((com.badlogic.gdx.math.F)this.trailPoints.a(i2)).e + 40.0f);
                // Expired points are gathered and removed after the loop, so trailPoints does not
                // change while it is being indexed.
                if (((com.badlogic.gdx.math.F)this.trailPoints.a(i2 - 1)).d < this.scrollOffset - 130.0f) {
                    this.removedPoints.add(this.trailPoints.a(i2 - 1));
                }
            }
            for (int i3 = 0; i3 < this.removedPoints.b; i3++) {
                this.trailPoints.b(this.removedPoints.a(i3), false);
                this.pointPool.free(this.removedPoints.a(i3));
            }
            this.removedPoints.c();
            renderer.a();
            renderer.a(ShapeRenderer.ShapeType.Filled);
            renderer.b(this.player.getBounds().c, this.player.getBounds().d, this.player.getBounds().e, this.player.getBounds().f);
            while (i < this.pipesWorld.size()) {
                renderer.b(((PipeField)this.pipesWorld.get(i)).getBottomBox().c, ((PipeField)this.pipesWorld.get(i)).getBottomBox().d, ((PipeField)this.pipesWorld.get(i)).getBottomBox().e, ((PipeField)this.pipesWorld.get(i)).getBottomBox().f);
                renderer.b(((PipeField)this.pipesWorld.get(i)).getTopBox().c, ((PipeField)this.pipesWorld.get(i)).getTopBox().d, ((PipeField)this.pipesWorld.get(i)).getTopBox().e, ((PipeField)this.pipesWorld.get(i)).getTopBox().f);
                renderer.b(((PipeField)this.pipesWorld.get(i)).getScoreBox().c, ((PipeField)this.pipesWorld.get(i)).getScoreBox().d, ((PipeField)this.pipesWorld.get(i)).getScoreBox().e, ((PipeField)this.pipesWorld.get(i)).getScoreBox().f);
                i++;
            }
            renderer.a();
        }
    }
}
