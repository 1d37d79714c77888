// Stand-in for libGDX's TextureAtlas: reads region names and sizes from a libGDX text pack file
// (the page image is not loaded) and makes sprites of those sizes.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, TextureRegion> regions = new HashMap<>();

    public TextureAtlas(String packFile) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Gdx.files.internal(packFile).read()))) {
            String line;
            String name = null;
            boolean page = true;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    page = true;
                } else if (line.indexOf(':') < 0) {
                    // The first name after a blank line is a page image, the others are regions.
                    name = page ? null : line;
                    page = false;
                } else if (name != null && line.startsWith("size:")) {
                    String[] size = line.substring(5).split(",");
                    regions.put(name, new TextureRegion(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
                }
            }
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.h("Error reading pack file: " + packFile, e);
        }
    }

    /** A new sprite sized like the region, or null for an unknown name. */
    public Sprite createSprite(String name) {
        TextureRegion region = regions.get(name);
        return region == null ? null : new Sprite(region);
    }
}
