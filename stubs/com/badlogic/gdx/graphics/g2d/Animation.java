// Stand-in for libGDX's Animation: picks the key frame for a state time.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {
    private final float frameDuration;
    private final Object[] keyFrames;

    public Animation(float frameDuration, Array keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = new Object[keyFrames.size];
        for (int i = 0; i < keyFrames.size; i++) {
            this.keyFrames[i] = keyFrames.get(i);
        }
    }

    /** Looping wraps around the frames; otherwise the last frame stays. */
    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        int frame = (int) (stateTime / frameDuration);
        frame = looping ? frame % keyFrames.length : Math.min(frame, keyFrames.length - 1);
        return (TextureRegion) keyFrames[frame];
    }
}
