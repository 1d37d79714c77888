/*
 * Builds and runs the game-over screen: a 480 by 800 stage with a panel that holds the title image
 * and three digit labels, plus replay, home and rank buttons and a fade layer. setScore must be
 * called with the round's result before the entry method a() plays the slide-in. In that slide-in
 * the panel rises after 0.7, the buttons follow after 1.1, and only then do ResetInputTask restore
 * input and ShowScoreTask start the labels animating. Each frame, a(delta) advances the stage,
 * steps the three labels toward their targets and draws.
 */
package com.welnonia.game;

import com.badlogic.gdx.e.a.a.a;
import com.badlogic.gdx.y;

public final class GameOverScreen implements y {
    /**
     * Round score stored by setScore; ShowScoreTask reads it and casts it to int.
     */
    long score = 0L;
    MenuScreen menu;
    GameScreen game;
    /**
     * Shared with ResetInputTask, which makes it the input processor once the buttons have landed.
     */
    com.badlogic.gdx.e.a.j stage;
    private com.badlogic.gdx.e.a.b.i panel;
    private com.badlogic.gdx.e.a.b.f replayButton;
    private com.badlogic.gdx.e.a.b.f homeButton;
    private com.badlogic.gdx.e.a.b.f rankButton;
    ScoreLabel scoreLabel;
    ScoreLabel bestLabel;
    ScoreLabel coinLabel;
    /**
     * HomeClick fades this layer out before leaving for the menu.
     */
    FadeOverlay fade;

    public GameOverScreen(MenuScreen menu, GameScreen game) {
        this.menu = menu;
        this.game = game;
        this.stage = new com.badlogic.gdx.e.a.j(480.0F, 800.0F);
        com.badlogic.gdx.e.a.b.e gameOverImage = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("gameover"));
        this.panel = new com.badlogic.gdx.e.a.b.i();
        this.panel.b(gameOverImage);
        this.stage.a(this.panel);
        this.replayButton = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("replay")), new com.badlogic.gdx.e.a.c.i(Assets.getRegion("replayclick")));
        this.stage.a(this.replayButton);
        this.homeButton = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("home")), new com.badlogic.gdx.e.a.c.i(Assets.getRegion("homeclick")));
        this.stage.a(this.homeButton);
        this.rankButton = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("rank")), new com.badlogic.gdx.e.a.c.i(Assets.getRegion("rankclick")));
        this.stage.a(this.rankButton);
        this.rankButton.c(107.0F, 103.0F);
        this.replayButton.c(107.0F, 103.0F);
        this.rankButton.a(new RankClick(this));
        this.scoreLabel = Assets.createDigits("score1", 0, 9);
        this.bestLabel = Assets.createDigits("score1", 0, 9);
        this.bestLabel.setIcon(Assets.getRegion("best"), Align.LEFT);
        // These values are replaced: setScore zeroes the labels and ShowScoreTask sets the real
        // ones.
        this.scoreLabel.setValue(111, false);
        this.bestLabel.setValue(2121, false);
        this.stage.a(this.scoreLabel);
        this.scoreLabel.setIcon(Assets.getRegion("score"), Align.LEFT);
        this.coinLabel = Assets.createDigits("coin", 0, 9);
        this.coinLabel.setIcon(Assets.getRegion("extra02"), Align.LEFT);
        this.scoreLabel.a(60.0F, 138.0F);
        this.bestLabel.a(88.0F, 85.0F);
        this.coinLabel.a(136.0F, 25.0F);
        this.scoreLabel.setAlign(Align.LEFT);
        this.bestLabel.setAlign(Align.LEFT);
        this.panel.b(this.scoreLabel);
        this.panel.b(this.bestLabel);
        this.panel.b(this.coinLabel);
        this.replayButton.a(new ReplayClick(this));
        this.homeButton.a(new HomeClick(this));
        this.homeButton.a(53.0F, 100.0F);
        this.replayButton.a(213.0F, 100.0F);
        this.rankButton.a(373.0F, 100.0F);
        this.panel.a(45.0F, 412.0F);
        this.fade = new FadeOverlay(Assets.getRegion("black"));
        this.fade.c(560.0F, 880.0F);
        this.fade.a(-50.0F, -50.0F);
        this.stage.a(this.fade);
        this.fade.hide();
    }

    @Override
    public final void a() {
        // Input stays detached during the slide-in and is restored only by ResetInputTask at the
        // end of the replay sequence, so taps cannot reach buttons that are still moving.
        com.badlogic.gdx.h.d.setInputProcessor(null);
        Assets.soundDie.play();
        SpeedGame.app.maybeShowAd();
        SpeedGame.app.postSecondAction();
        this.rankButton.a(154.0F, 100.0F);
        this.replayButton.a(18.0F, 100.0F);
        this.panel.b();
        // The panel starts at y -330, and its action waits 0.7, plays the swoosh and takes 0.3 to
        // reach 45,422, so it settles at 1.0, before the buttons start at 1.1.
        this.panel.a(45.0F, -330.0F);
        this.panel.a(a.a(a.a(0.7F), a.a(new PlayPanelSwoosh(this)), a.a(45.0F, 422.0F, 0.3F)));
        this.replayButton.b();
        this.replayButton.a(187.0F, -300.0F);
        // The replay sequence runs in order: the 1.1 delay, the swoosh, the 0.2 moveUp to 187,160,
        // then resetInput and showScore. Placing those two last ties input and the score animation
        // to the button's arrival.
        com.badlogic.gdx.e.a.a.c delay = a.a(1.0999999F);
        com.badlogic.gdx.e.a.a.h swoosh = a.a(new PlayButtonsSwoosh(this));
        com.badlogic.gdx.e.a.a.e moveUp = a.a(187.0F, 160.0F, 0.2F);
        com.badlogic.gdx.e.a.a.h resetInput = a.a(new ResetInputTask(this));
        com.badlogic.gdx.e.a.a.h showScore = a.a(new ShowScoreTask(this));
        com.badlogic.gdx.e.a.a.j seq = (com.badlogic.gdx.e.a.a.j) a.a(com.badlogic.gdx.e.a.a.j.class);
        seq.a(delay);
        seq.a(swoosh);
        seq.a(moveUp);
        seq.a(resetInput);
        seq.a(showScore);
        this.replayButton.a(seq);
        // Home and rank use the same 1.1 and 0.2 timings as replay, so all three reach y 160
        // together; only replay carries the sound and the follow-up tasks.
        this.homeButton.b();
        this.homeButton.a(40.0F, -300.0F);
        this.homeButton.a(a.a(a.a(1.0999999F), a.a(40.0F, 160.0f, 0.2F)));
        this.rankButton.b();
        this.rankButton.a(334.0F, -300.0F);
        this.rankButton.a(a.a(a.a(1.0999999F), a.a(334.0F, 160.0f, 0.2F)));
    }

    @Override
    public final void a(float delta) {
        this.stage.a(delta);
        // Runs every frame and moves each label's text toward the value last given to setValue;
        // before ShowScoreTask runs, that value is the zero written by setScore.
        this.scoreLabel.updateText();
        this.coinLabel.updateText();
        this.bestLabel.updateText();
        this.stage.a();
    }

    /**
     * Records the round: SpeedGame's best score and carrot total are updated from score, and the
     * labels are set to 0 without animation so the animation that ShowScoreTask starts begins from
     * zero.
     */
    public final void setScore(long score) {
        SpeedGame.updateBest(score);
        SpeedGame.addCarrots(score);
        this.scoreLabel.setValue(0, false);
        this.coinLabel.setValue(0, false);
        this.bestLabel.setValue(0, false);
        this.score = score;
    }
}
