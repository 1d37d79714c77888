package com.welnonia.game;

import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Game resources: atlas sprites, animations and sounds.
 */
public final class Assets
{
    /** Atlas */
    private static com.badlogic.gdx.graphics.g2d.TextureAtlas atlas;
    private static Map regionCache = new HashMap<>();

    /** Bird dies */
    public static com.badlogic.gdx.audio.Sound soundDie;
    /** Bird hits */
    public static com.badlogic.gdx.audio.Sound soundHit;
    /** Player gets score */
    public static com.badlogic.gdx.audio.Sound soundPoint;
    /** Swoosh */
    public static com.badlogic.gdx.audio.Sound soundSwoosh;
    /** Bird flapping */
    public static com.badlogic.gdx.audio.Sound soundWing;
    /** Button pressed */
    public static com.badlogic.gdx.audio.Sound soundButton;
    /** Time */
    public static com.badlogic.gdx.audio.Sound soundTime;
    /** Warning */
    public static com.badlogic.gdx.audio.Sound soundWarn;
    
    /**
     * Create the game world from the loaded resources.
     * @param configs player names
     * @return the game world
     */
    public static GameWorld buildWorld(Array configs)
    {
    	GameWorld world = new GameWorld();

        world.setBackgroundA(atlas.createSprite("bgnight"));
        world.setBackgroundB(atlas.createSprite("bgnight"));
        world.setGroundA(atlas.createSprite("land"));
        world.setGroundB(atlas.createSprite("land"));
        /* Time background, static */
        world.setLabelImage(atlas.createSprite("gtime"));
        /* Time digits with icon */
        world.setTimerDigits(createDigits("gt", 0, 9).setIcon(atlas.createSprite("s"), Align.LEFT_RIGHT));
        /* Title */
        world.setTitleImage(atlas.createSprite("title"));
        /* Tap alert animation, animated */
        world.setTapAnimation(createAnimation("tap",0.1f,1,6));
        
        // Each config yields one bird and the first becomes the player; an empty array adds no
        // birds and sets no player.
        for(int i=0;i<configs.size;i++) {
        	Bird bird = new Bird();
        	/* The first bird is the player's */
        	if(0 == i) {
        		world.setPlayer(bird);
        	}
        	/* Arrow indicator */
        	bird.setSprite(atlas.createSprite("jiantou"));
        	/* Animate */
        	bird.setFramesUp(createAnimation("bird", 0.1f, i*3+1, i*3+3));
        	/* With a single player the three animations use consecutive frame sets */
        	if(configs.size == 1)	++i;
        	// With a single config, i has just been bumped to 1, so the mid frames are bird4 to
        	// bird6; after the next bump the down frames are bird7 to bird9.
        	bird.setFramesMid(createAnimation("bird", 0.1f, i*3+1, i*3+3));
        	if(configs.size == 1)	++i;
        	bird.setFramesDown(createAnimation("bird", 0.1f, i*3+1, i*3+3));
        	/* Name */
        	if(configs.size == 1) {
        		// By now i is 2, so the only name is read from index 0; the bumped i also ends the
        		// loop after one bird.
        		bird.setName((String)configs.get(0));
        	}
        	else
        		bird.setName((String)configs.get(i));
        	/* Add the Bird */
    		world.addPlayer(bird);
        }
        
        /* Score digits */
        world.setScoreDigits(createDigits("score", 0, 9));
    
        /* Up and down pipe-field pair, rolling */
        for(int i=0; i<4; i++)	{
        	PipeField field = new PipeField();
        	field.setTopTexture(atlas.createSprite("pipedown"));
        	field.setBottomTexture(atlas.createSprite("pipeup"));
        	/* Offset, space between every two fields */
        	field.setNextSpawn((i+1)*215);
        	field.addPickup(atlas.createSprite("extra02"));
        	field.setGap(com.badlogic.gdx.math.z.a(180));
    		world.addPipe(field);
        }
        
        world.setFlashImage(atlas.createSprite("white"));
        world.setAutoReadyOne(atlas.createSprite("w1"));
        world.setAutoReadyTwo(atlas.createSprite("w2"));
        world.setAutoReadyThree(atlas.createSprite("w3"));
        world.setAutoReadyGo(atlas.createSprite("go"));
        
        /* And it is idle: a solo round waits for a tap, a match starts its countdown */
        world.reset(false);
        return world;
    }

    /**
     * Create a whole animation with several sprite frames.
     * The frame time is always 0.1 seconds.
     * @param frameName   frame name
     * @param frameTime   frame time
     * @param beginIndex  begin index included
     * @param endIndex    end index included
     * @return the animation
     */
    public static com.badlogic.gdx.graphics.g2d.Animation createAnimation(String frameName, float frameTime, int beginIndex, int endIndex)
    {
    	// Frame names are frameName followed by each index, both ends included, so ("tap", 1, 6)
    	// reads tap1 to tap6.
    	Array frames = new Array();
        
        for(int i = beginIndex; i<=endIndex; i++)	{
	        // Each frame is wrapped in its own Sprite copy, so frames share no Sprite state with
	        // other callers.
	        com.badlogic.gdx.graphics.g2d.Sprite region = new com.badlogic.gdx.graphics.g2d.Sprite(atlas.createSprite(frameName+i));
	        region.b(0.7f);
	        frames.add(region);
	    }

        // The frameTime argument does not reach the animation; every frame lasts 0.1 seconds.
        return new com.badlogic.gdx.graphics.g2d.Animation(0.1f, frames);
    }
    
    /**
     * Load all assets.
     */
    public static void loadAssets()
    {
        // Must run before any other method here, since all of them read sprites from this atlas.
        atlas = new com.badlogic.gdx.graphics.g2d.TextureAtlas("data/ui.pack");

        /* Load sound effects into corresponding variables */
        soundDie = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_die.ogg"));
        soundHit = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_hit.ogg"));
        soundPoint = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_point.ogg"));
        soundSwoosh = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_swooshing.ogg"));
        soundWing = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_wing.ogg"));
        soundButton = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_button.ogg"));
        soundTime = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_time.ogg"));
        soundWarn = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal("data/sounds/sfx_warn.ogg"));
        
        /* Read configuration */
        com.badlogic.gdx.files.FileHandle file = com.badlogic.gdx.Gdx.files.internal("data/atlas.cfg");
        BufferedReader reader = new BufferedReader(new InputStreamReader(file.read()), 64);
		try {
	        String line;
			while((line=reader.readLine())!=null) {
				int index = 0;
				line = line.substring(index).trim();
				String[] values = line.split(" ");
			}
		} catch (IOException e) {
		} finally {
			// Runs even when reading fails, so the file is always closed; an error on close is
			// ignored.
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
    }
    
    /**
	 * Get a sprite from the atlas.
	 * @param key     sprite name
	 * @return the sprite
	 */
	public static com.badlogic.gdx.graphics.g2d.Sprite getRegion(String key) {
		// Each call returns a new Sprite, so changing it does not affect sprites handed out
		// earlier.
		return atlas.createSprite(key);
	}
	
	/**
     * Get a sprite from the atlas, scaled.
     * @param regionName  requested sprite
     * @return scaled sprite
     */
    public static com.badlogic.gdx.graphics.g2d.Sprite getScaledRegion(String regionName)	{
    	com.badlogic.gdx.graphics.g2d.Sprite region = atlas.createSprite(regionName);
	    region.b(0.8f);

    	return region;
    }
    
    /**
     * Create one set of digits using the same prefix.
     * Always loads the ten digits 0 to 9.
     * @param prefix  digit prefix
     * @param begin   frame begin index
     * @param end     frame last index included
     * @return the created digit set
     */
    public static ScoreLabel createDigits(String prefix, int begin, int end)	{
    	// begin and end are not read; slot i always holds the sprite named prefix+i, so "score"
    	// fills score0 to score9.
    	com.badlogic.gdx.graphics.g2d.Sprite[] frames = 
    		new com.badlogic.gdx.graphics.g2d.Sprite[10];
    	for(int i=0; i<=9; i++)	{
    		frames[i] = atlas.createSprite(prefix + i);
    	}
    	
    	return new ScoreLabel(frames);
    }
}
