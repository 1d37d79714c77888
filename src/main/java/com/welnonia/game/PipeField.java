/*
 * Moves one bottom and top pipe pair along a PipePath and keeps their hit boxes, a score strip and
 * any pickups in step with it. The owner feeds update a frame delta and the distance travelled.
 * The pair starts moving once distance reaches nextSpawn, and when it passes x -323 it is reset
 * with the next gap value and nextSpawn grows by 860. draw and checkCollision act on the state
 * that update left, and both textures must be set before the first moving update.
 */
package com.welnonia.game;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.math.E;
import com.badlogic.gdx.utils.a_2;

/**
 * One bottom and top pair following a PipePath. It restarts each time its x passes -323 and the
 * distance reaches the next spawn point.
 */
public final class PipeField {
    /**
     * Gap values taken in order by reset, so the sequence of gaps is the same on every run.
     */
    private static final int[] gapSeeds = new int[]{108, 97, 117, 147, 50, 176, 25, 184, 49, 157, 169, 139, 163, 1, 111, 142, 9, 132, 65, 158, 186, 88, 98, 188, 125, 20, 89, 61, 196, 12, 195, 141, 29, 142, 36, 59, 13, 31, 213, 62, 203, 212, 74, 205, 55, 21, 116, 211, 21, 35, 134, 201, 50, 98, 206, 198, 98, 98, 114, 18, 203, 95, 27, 32, 25, 65, 147, 193, 127, 38, 119, 181, 47, 186, 81, 101, 54, 161, 196, 180, 199, 91, 164, 100, 130, 214, 194, 140, 153, 42, 210, 87, 159, 93, 177, 72, 85, 111, 150, 153, 131, 79, 51, 108, 7, 116, 208, 104, 204, 57, 140, 117, 66, 112, 97, 194, 182, 47, 131, 115, 191, 55, 197, 33, 180, 24, 49, 170, 205, 195, 177, 47, 164, 8, 166, 20, 152, 206, 36, 74, 62, 73, 88, 72, 195, 157, 159, 1, 99, 168, 37, 62, 143, 166, 183, 92, 15, 86, 53, 208, 116, 106, 55, 7, 56, 84, 195, 131, 133, 147, 64, 63, 190, 117, 67, 59, 190, 174, 43, 139, 179, 135, 43, 161, 127, 154, 139, 204, 19, 50, 171, 120, 175, 79, 70, 196, 42, 118, 87, 99};
    /**
     * Static, so every PipeField advances one shared cursor into gapSeeds; two fields that reset
     * in turn take consecutive values.
     */
    public static int index;
    private b bottomTexture;
    private b topTexture;
    private a_2 pickups;
    private float gap;
    /**
     * Distance at which the pair starts moving; it begins at 200, and setNextSpawn can override
     * it.
     */
    private float nextSpawn;
    private boolean started;
    private PipePath path;
    private boolean moving;
    private boolean finished;
    private E bottomBox;
    private E topBox;
    private E scoreBox;
    private float offset;

    public PipeField() {
        this.pickups = new a_2();
        this.gap = 40.0F;
        this.nextSpawn = 200.0F;
        this.started = false;
        this.path = new PipePath();
        this.moving = false;
        this.finished = false;
        this.bottomBox = new E();
        this.topBox = new E();
        this.scoreBox = new E();
        this.offset = 0.0F;
        this.reset();
    }

    /**
     * Stops the pair, zeroes the three boxes, clears finished, picks the next gap and resets every
     * pickup; nextSpawn is left alone, and update raises it separately. The gap is chosen here,
     * not in update, so it stays fixed for a whole pass.
     */
    public final void reset() {
        this.gap = 40.0F;
        this.moving = false;
        this.bottomBox.a(0.0F, 0.0F, 0.0F, 0.0F);
        this.topBox.a(0.0F, 0.0F, 0.0F, 0.0F);
        this.scoreBox.a(0.0F, 0.0F, 0.0F, 0.0F);
        this.finished = false;
        // Wrapping before the read keeps the post-increment below from indexing past the end of
        // gapSeeds.
        if(index >= gapSeeds.length) {
            index = 0;
        }

        this.gap = gapSeeds[index++];

        for(int i = 0; i < this.pickups.b; ++i) {
            ((Pickup)this.pickups.a(i)).reset();
        }

    }

    public final void update(float delta, float distance) {
        // Only the first update that sees distance at or past nextSpawn starts a pass; while
        // moving, distance is ignored.
        if(!this.moving && distance >= this.nextSpawn) {
            this.moving = true;
            this.path.reset(510.0F, 200.0F, 170.0F, -180.0F);
        }

        if(this.moving) {
            this.path.update(delta);
            // Once past -323 the pair is reset and the next spawn is pushed 860 further; if
            // distance is already beyond that, the following update restarts it at once.
            if(this.path.getCurrentX() <= -323.0F) {
                this.reset();
                this.nextSpawn += 860.0F;
            }

            // This placement still runs in the frame that reset the pair, so the boxes end at the
            // off-screen x rather than the zeros that reset wrote.
            float x = this.path.getCurrentX();
            // Example: gap 108 gives bottomY = -212 + 108 + 88 = -16, and topY is 185 above that
            // plus bottomTexture.e(), so a larger gap lifts both pieces by the same amount.
            float bottomY = (-212 + this.gap) + 88.0F;
            float topY = 185.0F + bottomY + this.bottomTexture.e();
            this.bottomTexture.b(x, bottomY);
            this.topTexture.b(x, topY);
            this.bottomBox.a(this.path.getCurrentX() + 3.0F, bottomY + 3.0F, this.bottomTexture.d() - 6.0F, this.bottomTexture.e() - 6.0F);
            this.topBox.a(x + 3.0F, topY + 3.0F, this.topTexture.d() - 6.0F, this.topTexture.e() - 6.0F);
            // The score strip depends only on x, being set from x + 10 and the fixed 0, 10 and
            // 800, so it is the same for every gap.
            this.scoreBox.a(x + 10.0F, 0.0F, 10.0F, 800.0F);

            // Pickups follow the pair at x + 5 and 100 below topY.
            for(int q = 0; q < this.pickups.b; ++q) {
                ((Pickup)this.pickups.a(q)).setPosition(this.path.getCurrentX() + 5.0F, topY - 100.0F);
            }
        }

    }

    public final void setGap(int gap) {
        this.gap = gap;
    }

    public final void setBottomTexture(b bottomTexture) {
        this.bottomTexture = bottomTexture;
    }

    public final void draw(c batch, boolean solo) {
        // Nothing is drawn before the first spawn, or after a reset until the next pass starts.
        if(this.moving) {
            this.bottomTexture.a(batch);
            this.topTexture.a(batch);
            // Pickups are drawn only in solo play, and a collected pickup stays hidden until reset.
            if(solo) {
                for(int i = 0; i < this.pickups.b; ++i) {
                    ((Pickup)this.pickups.a(i)).draw(batch);
                }

            }
        }
    }

    public final void checkCollision(E boundingBox) {
        for(int i = 0; i < this.pickups.b; ++i) {
            // collected is set on the first overlap, so soundPoint plays once per pickup until the next
            // reset.
            if(!((Pickup)this.pickups.a(i)).isCollected() && ((Pickup)this.pickups.a(i)).getSprite().a().a(boundingBox)) {
                ((Pickup)this.pickups.a(i)).markCollected(true);
                Assets.soundPoint.play();
            }
        }

    }

    /**
     * Sets finished whatever the argument is; reset clears it.
     */
    public final void finish(boolean finished) {
        this.finished = true;
    }

    public final E getBottomBox() {
        return this.bottomBox;
    }

    public final void setNextSpawn(int offset) {
        this.nextSpawn = offset;
    }

    public final void setTopTexture(b topTexture) {
        this.topTexture = topTexture;
    }

    public final E getTopBox() {
        return this.topBox;
    }

    /**
     * Pickups accumulate; reset resets each one, but none are removed.
     */
    public final void addPickup(b texture) {
        this.pickups.a(new Pickup(texture));
    }

    public final E getScoreBox() {
        return this.scoreBox;
    }

    public final boolean isFinished() {
        return this.finished;
    }
}
