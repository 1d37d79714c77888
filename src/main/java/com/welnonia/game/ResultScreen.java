/*
 * Builds a four-row result display from Assets regions and positions its rows according to the
 * order passed to arrangeBirds. The constructor creates every image, label and button and passes
 * most of them to table.b. It passes the overlay, the table and both buttons to stage.a, and hands
 * ResultReplayClick and ResultHomeClick, each given this screen, to the buttons. It ends by
 * applying the arrangement 1, 3, 2, 4. a() plays the swoosh and queues sequences that end in
 * ResultInputTask and BobArrowTask, while a(float) passes each frame's delta to the stage.
 * setScoreDigit and arrangeBirds share one bird order: one, four, seven, ten.
 */
package com.welnonia.game;

/**
 * Match result screen on a 480×800 stage: four bird rows, each with a slot image, a score label and a
 * cup, plus home and replay buttons.
 */
public final class ResultScreen implements com.badlogic.gdx.y {
    /**
     * menu, stage, arrowImage and blackBackground have package access, so other classes in
     * com.welnonia.game can reach them; every other field is private.
     */
    MenuScreen menu;
    com.badlogic.gdx.e.a.j stage;
    private com.badlogic.gdx.e.a.b.i table;
    /**
     * In arrangeBirds, selectedSlot always goes with bird one's row, and noselSlot, noselSlotTwo
     * and noselSlotThree go with birds four, seven and ten, in that order.
     */
    private com.badlogic.gdx.e.a.b.e selectedSlot;
    private com.badlogic.gdx.e.a.b.e noselSlot;
    private com.badlogic.gdx.e.a.b.e noselSlotTwo;
    private com.badlogic.gdx.e.a.b.e noselSlotThree;
    private com.badlogic.gdx.e.a.b.e cup1Image;
    private com.badlogic.gdx.e.a.b.e cup2Image;
    private com.badlogic.gdx.e.a.b.e cup3Image;
    private com.badlogic.gdx.e.a.b.e cup4Image;
    private com.badlogic.gdx.e.a.b.e birdOneImage;
    com.badlogic.gdx.e.a.b.e arrowImage;
    private com.badlogic.gdx.e.a.b.e birdFourImage;
    private com.badlogic.gdx.e.a.b.e birdSevenImage;
    private com.badlogic.gdx.e.a.b.e birdTenImage;
    private com.badlogic.gdx.e.a.b.e gameOverImage;
    /**
     * The labels follow the same bird order, one, four, seven and ten, which matches player 0 to 3
     * in setScoreDigit.
     */
    private ScoreLabel scoreLabelOne;
    private ScoreLabel scoreLabelTwo;
    private ScoreLabel scoreLabelThree;
    private ScoreLabel scoreLabelFour;
    private com.badlogic.gdx.e.a.b.f homeButton;
    FadeOverlay blackBackground;

    public ResultScreen(MenuScreen menu) {
        this.menu = menu;
        this.stage = new com.badlogic.gdx.e.a.j(480.0f, 800.0f);
        this.table = new com.badlogic.gdx.e.a.b.i();
        this.selectedSlot = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("sel"));
        this.noselSlot = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("nosel"));
        this.noselSlotTwo = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("nosel"));
        this.noselSlotThree = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("nosel"));
        this.cup1Image = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("cup1"));
        this.cup2Image = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("cup2"));
        this.cup3Image = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("cup3"));
        this.cup4Image = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("cup4"));
        this.birdOneImage = new com.badlogic.gdx.e.a.b.e(Assets.getScaledRegion("bird1"));
        this.arrowImage = new com.badlogic.gdx.e.a.b.e(Assets.getScaledRegion("jiantou2"));
        this.birdFourImage = new com.badlogic.gdx.e.a.b.e(Assets.getScaledRegion("bird4"));
        this.birdSevenImage = new com.badlogic.gdx.e.a.b.e(Assets.getScaledRegion("bird7"));
        this.birdTenImage = new com.badlogic.gdx.e.a.b.e(Assets.getScaledRegion("bird10"));
        // These first values don't last: arrangeBirds, called at the end of the constructor, calls
        // a again on all four bird images, because 1, 3, 2 and 4 each match a loop index.
        this.birdOneImage.a(150.0f, 500.0f);
        this.birdFourImage.a(150.0f, 412.0f);
        this.birdSevenImage.a(150.0f, 324.0f);
        this.birdTenImage.a(150.0f, 236.0f);
        this.gameOverImage = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("gameover2"));
        this.table.b(this.gameOverImage);
        this.table.b(this.arrowImage);
        this.table.b(this.noselSlot);
        this.table.b(this.selectedSlot);
        this.table.b(this.noselSlotTwo);
        this.table.b(this.noselSlotThree);
        // All four labels come from the same "score1" digit set with the same arguments, so they
        // differ only in where arrangeBirds puts them.
        this.scoreLabelOne = Assets.createDigits("score1", 0, 9);
        this.scoreLabelTwo = Assets.createDigits("score1", 0, 9);
        this.scoreLabelThree = Assets.createDigits("score1", 0, 9);
        this.scoreLabelFour = Assets.createDigits("score1", 0, 9);
        this.gameOverImage.a(47.0f, 190.0f);
        this.table.b(this.birdOneImage);
        this.birdOneImage.d(0.8f);
        this.table.b(this.birdFourImage);
        this.birdFourImage.d(0.8f);
        this.table.b(this.birdSevenImage);
        this.birdSevenImage.d(0.8f);
        this.table.b(this.birdTenImage);
        this.birdTenImage.d(0.8f);
        this.table.b(this.cup1Image);
        this.table.b(this.cup2Image);
        this.table.b(this.cup3Image);
        this.table.b(this.cup4Image);
        this.table.b(this.scoreLabelOne);
        // Like the bird values, the label values set here are replaced by arrangeBirds at the end
        // of the constructor.
        this.scoreLabelOne.a(250.0f, 456.0f);
        this.table.b(this.scoreLabelTwo);
        this.scoreLabelTwo.a(240.0f, 382.0f);
        this.table.b(this.scoreLabelThree);
        this.scoreLabelThree.a(260.0f, 308.0f);
        this.table.b(this.scoreLabelFour);
        this.scoreLabelFour.a(260.0f, 234.0f);
        this.homeButton = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("home")),
                new com.badlogic.gdx.e.a.c.i(Assets.getRegion("homeclick")));
        this.homeButton.a(186.0f, 112.0f);
        com.badlogic.gdx.e.a.b.f replayButton = new com.badlogic.gdx.e.a.b.f(
                new com.badlogic.gdx.e.a.c.i(Assets.getRegion("replay")),
                new com.badlogic.gdx.e.a.c.i(Assets.getRegion("replayclick")));
        replayButton.a(310.0f, 120.0f);
        replayButton.a(new ResultReplayClick(this));
        this.homeButton.a(new ResultHomeClick(this));
        this.blackBackground = new FadeOverlay(Assets.getRegion("black"));
        this.blackBackground.c(560.0f, 880.0f);
        this.blackBackground.a(-50.0f, -50.0f);
        this.stage.a(this.blackBackground);
        this.stage.a(this.table);
        this.stage.a(this.homeButton);
        this.stage.a(replayButton);
        this.blackBackground.w();
        // Traced: i=1 matches one, giving 529 - 77 = 452; i=2 matches seven, giving 375; i=3
        // matches four, giving 298; i=4 matches ten, giving 221. The rows therefore run one,
        // seven, four, ten.
        arrangeBirds(1, 3, 2, 4);
    }

    @Override // com.badlogic.gdx.y
    public final void a() {
        // The sound plays on each call, before either sequence is queued.
        Assets.soundSwoosh.play();
        // The table starts at y -800, one stage height down, and targets y 40 over 0.5.
        // ResultInputTask runs only after that step.
        this.table.a(this.table.h(), -800.0f);
        // The home button starts at negative y and targets y 163 over 0.3 after a 0.5 step.
        // BobArrowTask runs only after both.
        this.homeButton.a(186.0f, -112.0f);
        this.arrowImage.b();
        this.table.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(this.table.h(), 40.0f, 0.5f),
                com.badlogic.gdx.e.a.a.a.a(new ResultInputTask(this))));
        this.homeButton.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(0.5f),
                com.badlogic.gdx.e.a.a.a.a(this.homeButton.h(), 163.0f, 0.3f),
                com.badlogic.gdx.e.a.a.a.a(new BobArrowTask(this))));
    }

    @Override // com.badlogic.gdx.y
    public final void a(float delta) {
        // The stage gets the frame delta first, and then its parameterless call follows, once per
        // frame.
        this.stage.a(delta);
        this.stage.a();
    }

    /**
     * player 0 to 3 selects the label for birds one, four, seven and ten. Any other player is
     * ignored.
     */
    public final void setScoreDigit(int score, int player) {
        // Example: setScoreDigit(42, 2) sets 42 on scoreLabelThree, the label that arrangeBirds
        // moves along with bird seven.
        switch (player) {
            case 0:
                this.scoreLabelOne.setValue(score, false);
                return;
            case 1:
                this.scoreLabelTwo.setValue(score, false);
                return;
            case 2:
                this.scoreLabelThree.setValue(score, false);
                return;
            case 3:
                this.scoreLabelFour.setValue(score, false);
                return;
            default:
                return;
        }
    }

    /**
     * Arguments are ranks. The loop walks i from 1 to 10 and gives a row to each bird whose
     * argument equals i, so lower values get earlier rows. LinesFactor counts the rows handed out,
     * starting at 1, and row values are 529 - 77 * LinesFactor. Values outside 1 to 10 never
     * match, so that bird's values stay as they were.
     */
    public final void arrangeBirds(int one, int four, int seven, int ten) {
        int LinesFactor = 1;
        for (int i = 1; i <= 10; i++) {
            if (i == 10) {
                LinesFactor = 10;
            }
            // The four checks run in sequence within one i. When two birds share a value, both are
            // placed, and the one checked first gets the earlier row because LinesFactor has
            // already moved on.
            if (i == one) {
                // The arrow sits 15 above bird one's row value at x 65, so it follows bird one
                // wherever that bird's row falls.
                this.arrowImage.a(65.0f, ((529 - (LinesFactor * 77)) + 15) + 0);
                this.birdOneImage.a(120.0f, 529 - (LinesFactor * 77));
                // Each score label sits 6 above its bird's row value at x 220, and each slot
                // shares its bird's row value at x 100.
                this.scoreLabelOne.a(220.0f, (529 - (LinesFactor * 77)) + 6);
                this.selectedSlot.a(100.0f, 529 - (LinesFactor * 77));
                // The increment comes only after a match, so rows stay consecutive however far
                // apart the argument values are.
                LinesFactor++;
            }
            if (i == four) {
                this.birdFourImage.a(120.0f, 529 - (LinesFactor * 77));
                this.scoreLabelTwo.a(220.0f, (529 - (LinesFactor * 77)) + 6);
                this.noselSlot.a(100.0f, 529 - (LinesFactor * 77));
                LinesFactor++;
            }
            if (i == seven) {
                this.birdSevenImage.a(120.0f, 529 - (LinesFactor * 77));
                this.scoreLabelThree.a(220.0f, (529 - (LinesFactor * 77)) + 6);
                this.noselSlotTwo.a(100.0f, 529 - (LinesFactor * 77));
                LinesFactor++;
            }
            if (i == ten) {
                this.birdTenImage.a(120.0f, 529 - (LinesFactor * 77));
                this.scoreLabelFour.a(220.0f, (529 - (LinesFactor * 77)) + 6);
                this.noselSlotThree.a(100.0f, 529 - (LinesFactor * 77));
                LinesFactor++;
            }
        }
        // The cup values are constants that ignore the arguments, so only the birds, labels, slots
        // and arrow move between arrangements.
        this.cup1Image.a(320.0f, 449.0f);
        this.cup2Image.a(320.0f, 372.0f);
        this.cup3Image.a(320.0f, -505.0f);
        this.cup4Image.a(320.0f, -582.0f);
    }
}
