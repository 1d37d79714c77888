/*
 * Final step of the replay button's sequence: starts the three labels animating to this round's
 * score, the best score and the carrot total.
 */
package com.welnonia.game;

final class ShowScoreTask implements Runnable {
    final GameOverScreen gameOver;

    ShowScoreTask(GameOverScreen gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public final void run() {
        // The int casts keep only the low 32 bits, so a long above Integer.MAX_VALUE would show a
        // wrapped value.
        this.gameOver.scoreLabel.setValue((int)this.gameOver.score, true);
        this.gameOver.bestLabel.setValue((int)SpeedGame.bestScore, true);
        this.gameOver.coinLabel.setValue((int)SpeedGame.carrots, true);
    }
}
