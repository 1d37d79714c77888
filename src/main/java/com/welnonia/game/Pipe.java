package com.welnonia.game;

import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.c;

public final class Pipe {
	private b sprite;
	private int frame = 1;
	private boolean passed = false;

	public Pipe (b texture) {
		this.sprite = texture;
	}

	public final void reset() {
		this.passed = false;
		this.sprite.b(0.0F, 0.0F);
	}

	public final void setPosition (float x, float y) {
		this.sprite.b(x, y);
	}

	public final void draw (c batch) {
		// A passed pipe is not drawn. reset clears passed and calls b(0, 0) on the sprite.
		if(!this.passed) {
			this.sprite.a(batch);
		}
	}

	public final void markPassed (boolean result) {
		this.passed = true;
	}

	public final b getSprite() {
        return this.sprite;
    }

	public final boolean isPassed() {
    	return this.passed;
    }
}
