/*
 * Pool that creates com.badlogic.gdx.math.F instances for GameWorld's trail points.
 */
package com.welnonia.game;

import com.badlogic.gdx.utils.Pool;

final class VectorPool extends Pool {
    final GameWorld world;

    VectorPool(GameWorld world) {
        this.world = world;
    }

    @Override
    protected final Object newObject() {
        return new com.badlogic.gdx.math.F();
    }
}
