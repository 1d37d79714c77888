package com.welnonia.game;

import java.util.ArrayList;

/**
 * Bird controlled by a player. To make it fly up, call {@link #jump()}.
 */
public final class Bird
{
    /** Bird animations */
    private com.badlogic.gdx.graphics.g2d.Animation framesUp;
    private com.badlogic.gdx.graphics.g2d.Animation framesMid;
    private com.badlogic.gdx.graphics.g2d.Animation framesDown;
    /* Current animation */
    private com.badlogic.gdx.graphics.g2d.Animation currentFrames;
    /** Indicator drawn when the bird is beyond the screen edge */
    private com.badlogic.gdx.graphics.g2d.Sprite sprite;
	private String name;
	/* Default color */
    private com.badlogic.gdx.graphics.b tint = com.badlogic.gdx.graphics.b.b.b();
    /** Animation state time. */
    private float stateTime = 0.0f;
    
    /**
     * Grows by delta on every update; velocity is derived from it, so negative values mean rising.
     */
    private float verticalSpeed = 0.0f;
    private com.badlogic.gdx.math.F position = new com.badlogic.gdx.math.F(0.0f, 420.0f);
    private com.badlogic.gdx.math.F velocity = new com.badlogic.gdx.math.F(0.0f, 200.0f);
    /** Rotation */
    private float rotation = 0.0f;
    /** For collision checking */
    private com.badlogic.gdx.math.E bounds = new com.badlogic.gdx.math.E();
    private boolean crashed = false;
    private boolean blinking = false;
    /* Default hovering, wait start */
    private boolean hovering = true;
    /* Remaining blink time */
    private float blinkTimer = 0.0f;
    /**
     * While hovering, the direction of hoverSpeed flips every time verticalSpeed passes 0.4
     * seconds.
     */
    private float hoverPeriod = 0.4f;
    private float hoverSpeed = 2100.0f;
    /* Queued positions to replay */
    private ArrayList waypoints = new ArrayList();
    private float startX = 110.0f, startY = 420.0f;
    /**
     * The bounds in draw subtract padding*2 plus 28 or 15, so 36 and 23 in total with padding 4.
     */
    private int padding = 4;
    
    /** Render colors when bird blinking. */
    private com.badlogic.gdx.graphics.b dimColor = com.badlogic.gdx.graphics.b.b.b();
    private com.badlogic.gdx.graphics.b brightColor = com.badlogic.gdx.graphics.b.b.b();

    /* Bird scrolling, not scrolling initially */
    private boolean scrolling = false;
    private float targetX = 0;
    /* Accumulated time */
    private float elapsed = 0.0f;
    private int score = 0;

    /**
     * Create the bird.
     */
    public Bird() {
    	/* Half alpha for the blinking color */
        dimColor.s = 0.5f;

        // The animations are still null here, so currentFrames stays null until reset runs again
        // after the frame setters.
        reset();
    }

    /**
     * Restore bird to its initial values.
     */
    public void reset() {
        waypoints.clear();
        elapsed = 0.0f;
        verticalSpeed = 0.0f;
        blinking = false;
        blinkTimer = 0.0f;
        score = 0;
        stateTime = 0.0f;
        position.a(startX, startY);
        velocity.a(0.0f, 200.0f);
        rotation = 0.0f;
        crashed = false;
        scrolling = false;
        hovering = true;

        /* Randomly pick the bird's animation. */
        int r = com.badlogic.gdx.math.z.a(3);
        if(r == 0)
            currentFrames = framesUp;
        else if(r == 1)
            currentFrames = framesMid;
        else
            currentFrames = framesDown;
    }

    /**
     * Update movement, rotation and blinking.
     * @param delta the time since last update
     */
    public void update(float delta) {
		// Above 0.8 this is the countdown from blink (1.72): for 0.92 seconds nothing moves or
		// animates, then the bird is relaunched once.
		if(blinkTimer > 0.8f)	{
			blinkTimer -= delta;
			if(blinkTimer <= 0.8f)	{
				crashed = false;
				if(hovering)	hovering = false;
				// crashed was just cleared, so only the 790 height limit decides; the relaunch
				// starts at y 163, just above the 162 floor.
				if(!crashed && position.e < 790.0f)	{
					velocity.a(0.0f, 200.0f);
		    		verticalSpeed = -0.626f;
		    		rotation = 30.0f;
					position.e = 163.0f;
				}
			}
		} else {
	        if (blinking && blinkTimer > 0) {
	            blinkTimer -= delta;

	            if (blinkTimer <= 0) {
	                blinking = false;
	                blinkTimer = 0;
	            }
	        }

	        /* Update state time */
	        stateTime += delta;
	        // verticalSpeed rises by 1 per second. After a jump at -0.32 the bird climbs at 576
	        // px/s, peaks 0.32 seconds later and then falls at 1900*v.
	        verticalSpeed += delta;
	        
	        if(hovering)	{
	        	velocity.a(0.0f, hoverSpeed*delta);
	        	// velocity is hoverSpeed*delta and is scaled by delta again, so one 1/60 s step
	        	// moves 2100/3600, about 0.58 pixels.
	        	position.b(0.0f, velocity.e*delta);
	        	if(verticalSpeed > hoverPeriod) {
	        		/* Revert direction */
	        		hoverSpeed *= -1.0f;
	        		verticalSpeed = 0.0f;
	        	}
	        } else {
		        if(verticalSpeed < 0)
		        	velocity.a(0.0f, -1800.0f*verticalSpeed);
		        else
		        	velocity.a(0.0f, -1900.0f*verticalSpeed);
	        
		        /* Update position on Y axis */
		        position.b(0.0f, velocity.e*delta);
		        // This is not scaled by delta; right after a jump it adds 6.4 degrees per update
		        // before the clamp to the range -90 to 30.
		        rotation += -20.0f * verticalSpeed;

		        /* Limit y pixel */
		        if(position.e < 162.0f)
		            position.e = 162.0f;
		        // 162 is the floor and 820 the ceiling; isOnGround uses the same 162.
		        if(position.e > 820.0f)
		            position.e = 820.0f;
		        /* Rotation control */
		        if(rotation < -90.0f)
		            rotation = -90.0f;
		        if(rotation > 30.0f)
		            rotation = 30.0f;
	        }
		}
    }

    public void stopHovering(boolean ready) {
        hovering = false;
    }
    
    /**
     * Set start position; the X coordinate is always 110.
     */
	public void setStartPosition(float startX, float startY) {
		this.startX = 110.0f;
		this.startY = startY;
	}
	
	public void addWaypoint(float distanceX, float positionY, float angle) {
		com.badlogic.gdx.math.G waypoint = new com.badlogic.gdx.math.G(distanceX, positionY, angle);
		// The list is locked here and in advance, so adding and dequeuing can happen on different
		// threads.
		synchronized (waypoints) {
			waypoints.add(waypoint);
		}
	}

	/**
	 * Fly up.
	 */
    public void jump() {
    	if(hovering)	hovering = false;
    	// Ignored while crashed or at y 790 and above.
    	if(!crashed && position.e < 790.0f)	{
			velocity.a(0.0f, 200.0f);
    		verticalSpeed = -0.32f;
    		rotation = 30.0f;
    	}
    }
    
    /** Start blinking. */
    public void blink(boolean permanent) {
        blinking = true;
        // 1.72 seconds: update holds the bird for 0.92 seconds and relaunches it, then 0.8 seconds
        // of normal blinking follow.
        blinkTimer = 1.72f;
    }

    public void crash() {
        // Sets crashed to false while blinking and to true otherwise.
        if (blinking) crashed = false;
        else
        	crashed = true;
    }
    
    /**
     * Check if bird is on the ground.
     * @return true if bird is on the ground, otherwise false
     */
    public boolean isOnGround() {
        // Uses the same 162 as the floor clamp in update, so a landed bird always reads as on the
        // ground.
        return position.e <= 162.0f;
    }

    /**
     * Move to the next queued waypoint, if any.
     * @param delta the distance scrolled
     */
	public void advance(float delta) {
		synchronized(waypoints) {
			scrolling = true;
		
			if(scrolling && waypoints.size() > 0) {
				/* Dequeue next waypoint and assign to bird */
				com.badlogic.gdx.math.G waypoint = (com.badlogic.gdx.math.G)waypoints.remove(0);
				// y and rotation come straight from the waypoint; x is recomputed below on every
				// call.
				targetX = waypoint.a;
				position.e = waypoint.b;
				rotation = waypoint.c;
			}
			// With targetX 300 and delta 250 the bird is placed at x 160; with an empty queue only
			// delta moves it.
			float x = targetX - delta + 110.0f;
			float y = position.e;
			position.a(x, y);
		}
	}
	
    /**
     * Render the bird and update its bounds.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.c spriteBatch) {
        // currentFrames must already be set by reset after the setters, or this throws.
        com.badlogic.gdx.graphics.g2d.Sprite frame = (com.badlogic.gdx.graphics.g2d.Sprite) currentFrames.getKeyFrame(stateTime, true);

        // A crash takes priority over blinking when choosing the color.
        if(crashed) {
        	frame.setColor(com.badlogic.gdx.graphics.b.l_2);
        }
        else if(blinking) {
        	/* Alternate colors every 0.1 seconds */
        	if((int)(stateTime/0.1f) % 2 == 0)
        		frame.setColor(brightColor);
        	else
        		frame.setColor(dimColor);
        }
        else
        	frame.setColor(tint);

        frame.b(position.d, position.e);
        frame.a(rotation);
        
		/* Draw the indicator at the screen edge when the bird is beyond it */
		if(position.d > 482.0f)	{
			// Right-edge indicator at x 420, 32 pixels above the bird, shown only while x is past
			// 482.
			sprite.b(420.0f, position.e+32.0f);
			sprite.e(1.0f, 1.0f);
			sprite.draw(spriteBatch);
			sprite.setColor(tint);
		}
		if(position.d < -75.0f)	{
			sprite.b(0.0f, position.e+32.0f);
			sprite.e(-1.0f, 1.0f);
			sprite.draw(spriteBatch);
			sprite.setColor(tint);
		}

        // Drawn after the indicators, so the bird appears on top of them.
        frame.draw(spriteBatch);

        // The collision box is refreshed only here, so getBounds reflects the frame from the last
        // draw.
        bounds.a(position.d+padding+14.0f, position.e+padding+8.0f, frame.d()-padding*2-28.0f, frame.e()-padding*2-15.0f);
    }

    public boolean isCrashed() {
        return crashed;
    }

    /* Getters */
    public float getRotation() {
        return rotation;
    }
    public boolean isHovering() {
    	return hovering;
    }
    public boolean isBlinking()	 {
    	return blinking;
    }
    public void addElapsed(float delta) {
    	elapsed += delta;
    }
    /**
     * @return collision bounds
     */
	public com.badlogic.gdx.math.E getBounds() {
		return bounds;
	}
	public com.badlogic.gdx.math.F getPosition() {
		return position;
	}
	public int getScore() {
		return score;
	}
	public String getName() {
		return name;
	}
	
	/* Setters */
    public void setFramesUp(com.badlogic.gdx.graphics.g2d.Animation framesUp) {
        this.framesUp = framesUp;
    }
    public void setFramesMid(com.badlogic.gdx.graphics.g2d.Animation framesMid) {
        this.framesMid = framesMid;
    }
    public void setFramesDown(com.badlogic.gdx.graphics.g2d.Animation framesDown) {
        this.framesDown = framesDown;
    }
	public void setSprite(com.badlogic.gdx.graphics.g2d.Sprite sprite) {
		this.sprite = sprite;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setName(String name) {
		this.name = name;
	}
}
