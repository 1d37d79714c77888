// Stand-in for libGDX's Graphics: the frame's delta time and the view size, kept by the backend.
package com.badlogic.gdx;

public class Graphics {
    float deltaTime;
    int width;
    int height;

    public void set(float deltaTime, int width, int height) {
        this.deltaTime = deltaTime;
        this.width = width;
        this.height = height;
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
