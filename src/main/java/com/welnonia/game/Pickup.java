/*
 * Tracks one collectable sprite and whether it has been taken: draw hands the batch to the sprite
 * only while the pickup is uncollected, and isCollected reports the flag.
 */
package com.welnonia.game;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;

public final class Pickup {
	private b sprite;
	private int frame = 1;
	private boolean collected = false;

	public Pickup (b texture) {
		this.sprite = texture;
	}

	public final void reset() {
		this.collected = false;
		this.sprite.b(0.0F, 0.0F);
	}

	public final void setPosition (float x, float y) {
		this.sprite.b(x, y);
	}

	public final void draw (c batch) {
		// A collected pickup is not drawn. reset clears collected and calls b(0, 0) on the sprite.
		if(!this.collected) {
			this.sprite.a(batch);
		}
	}

	/**
	 * Sets collected to true whatever result holds; the flag stays set until reset.
	 */
	public final void markCollected (boolean result) {
		this.collected = true;
	}

	public final b getSprite() {
        return this.sprite;
    }

	public final boolean isCollected() {
    	return this.collected;
    }
}
