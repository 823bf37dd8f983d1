/*
 * Loads and frees the textures, fonts, sounds and music for the splash, title and game stages of
 * an AndEngine game, and keeps them in public fields that other classes read directly. init must
 * run first, because every load method reads the static engine and activity it stores. Each
 * graphics load packs its images into one new buildable atlas, builds it, then loads it. The
 * matching unload method unloads that atlas through any one of its regions and clears the fields.
 * loadGameResources groups the graphics, sound and music loads that unloadGameResources later
 * stops and releases.
 */
package com.quavavan;

import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.IDisposable;
import org.andengine.util.color.Color;

/**
 * One shared instance holds the per-scene asset fields, while the engine, activity, camera and
 * buffer manager are static so they can be reached without it.
 */
public class ResourceManager {
	
	 

    /********************************************/    
    /*******************GRAPHICS******************/
    /*********************************************/  
    
    public ITextureRegion mine1;
    public ITextureRegion mine2;
    public ITextureRegion fishes;
    public ITextureRegion hand;
    public ITextureRegion background;
    public ITextureRegion texTitle;
    public ITextureRegion textTitleSmall;
    public ITextureRegion button_start;
    public ITextureRegion button_start_easy;
    public ITextureRegion button_leaderboard;
    public ITextureRegion button_leaderboard_easy;
    public ITiledTextureRegion button_music;
    public ITextureRegion juxtapose;
    public ITiledTextureRegion button_pause;
    public ITextureRegion bubble;

    // GAME SCENE
    public ITextureRegion submarine;
    public ITextureRegion facebook;
    public ITextureRegion twitter;
    public ITextureRegion rank;
    public ITextureRegion para1;
    public ITextureRegion para2;
    public ITextureRegion shine;
    public Font gameFont;
    public Font hudFont;
    public Font bigFont;
    public ITextureRegion gbutton_start;
    public ITiledTextureRegion gbutton_music;
	public ITextureRegion mermaid;
    
    // SPLASH SCENE
    public ITextureRegion logo;
    public ITextureRegion andengine;

    
	/**
	 * Created by the first getInstance call and reused afterwards.
	 */
	private static ResourceManager INSTANCE;
    
    /**
     * Set only by init and null until then; SceneManager reads engine directly from here.
     */
    public static Engine engine;
    public static MainActivity activity;
    public static Camera camera;
    public static VertexBufferObjectManager vbom;
    
    public ITextureRegion splash;
    
    
    /* Singleton: */
    public static ResourceManager getInstance() {
    // The first call creates the instance, and every later call returns that same object.
    if(INSTANCE == null) {
           INSTANCE = new ResourceManager();
    }
    return INSTANCE;
    }
    
    /**
     * Must run before any load method, since those dereference engine and activity; the buffer
     * manager and camera are taken from the engine rather than passed in.
     */
    public static void init(Engine pEngine, MainActivity pActivity) {
           activity  = pActivity;
           engine    = pEngine;
           vbom      = pEngine.getVertexBufferObjectManager();
           camera = engine.getCamera();
    }
    
    public void loadSplashGraphics() {
        // The asset base path is static factory state, so each load method sets it again before
        // creating regions from gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");                  
        // The atlas is 1024 by 1024 with bilinear filtering and premultiplied alpha, and all three
        // splash images must fit inside it together.
        BuildableBitmapTextureAtlas tex = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        // Regions are only reserved here; they get their positions in the atlas when build runs.
        andengine = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "andengine.png");
        logo=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "uuuu.png");
        juxtapose=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "juxtapose.png");
        
        try {
        	// Packs the sources with no border spacing, and with 1 pixel of spacing and 1 pixel of
        	// padding between images.
        	tex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
              // A packing failure is only printed, and the load below still runs.
              e.printStackTrace();
        }

        // Uploads the atlas, and must come after build so the regions already have their final
        // positions.
        tex.load();
    }
    
    public void unloadSplashGraphics() {
        // All three splash regions were packed into one atlas, so unloading the texture behind
        // andengine frees logo and juxtapose as well.
        andengine.getTexture().unload();
       
        // A second call throws a NullPointerException at andengine.getTexture(), because this
        // field is already null.
        andengine=null;
        logo=null;
        juxtapose=null;
        
    }
  

   
    public void loadTitleGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");                  
        BuildableBitmapTextureAtlas tex = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
        
        // Every title region, including splash, shares this one 1024 by 1024 atlas.
        splash = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "splash.png");
        
        texTitle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "title.png");
        button_start = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "play_normal.png");
        button_start_easy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "play_easy.png");
        // The image is split into 2 columns and 1 row, which gives two equal tiles.
        button_music = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tex, activity.getAssets(), "music_toggle.png",2,1);
        button_leaderboard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "leaderboard_normal.png");
        button_leaderboard_easy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "leaderboard_easy.png");
        // The font's glyphs go into their own 256 by 256 texture at size 30, antialiased and
        // white, so the font needs its own load call apart from the atlas.
        gameFont = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, activity.getAssets(), "gfx/junegull.ttf", 30f, true, Color.WHITE_ABGR_PACKED_INT);
        gameFont.load();
        
        try {
        	tex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
              e.printStackTrace();
        }

        tex.load();
    }
    
    public void unloadTitleGraphics() 
    {
    	
		try {
        // Unloading the texture behind texTitle frees the whole title atlas, since every title
        // region was packed into it.
        texTitle.getTexture().unload();
        texTitle=null;
        button_start=null;
        splash=null;
        // gameFont is unloaded and cleared here, and loadGameGraphics creates a new one.
        gameFont.unload();
        gameFont=null;
        button_leaderboard=null;
        
		}
		catch (NullPointerException e)
		{
			// A null field, such as on a second call, or an already disposed texture is only
			// printed, and every field after the failing step keeps its value.
			e.printStackTrace();
		}
		catch (IDisposable.AlreadyDisposedException e)
		{
			e.printStackTrace();
		}
		
		
	}
  

   
    /**
     * Runs graphics, then sound effects, then music; SceneManager calls this before it creates the
     * game scene.
     */
    public void loadGameResources() {
        loadGameGraphics();
        loadGameAudio();
        loadGameMusic();
    }
   
    public void loadGameGraphics() {
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // This 1536 by 1536 atlas holds all seventeen game images in one texture.
        final BuildableBitmapTextureAtlas tex = new BuildableBitmapTextureAtlas(engine.getTextureManager(), 1536, 1536, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "background.png");
        submarine = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "sub1.png");
        mine1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "mine1.png");
        mine2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "mine2.png");
        facebook=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "facebook.png");
        twitter=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "twitter.png");
        bubble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "bubble.png");
        // title.png is packed again into this atlas, so the game keeps its own copy after the
        // title atlas has been unloaded.
        textTitleSmall=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "title.png");
        // Two tiles side by side, as with the music toggle.
        button_pause=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tex, activity.getAssets(), "game_pause.png",2,1);
        gbutton_music=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tex, activity.getAssets(), "music_toggle.png",2,1);
        gbutton_start=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "start.png");
        rank=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "rank.png");
        shine=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "shine.png");
        hand=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "hand.png");
        para1=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "seabedParalaxScroll.png");
        para2=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "seabedParalaxScroll2.png");
        fishes=BitmapTextureAtlasTextureRegionFactory.createFromAsset(tex, activity.getAssets(), "schoolfish.png");
        
        try {
            tex.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
              e.printStackTrace();
        }

        // The atlas is loaded before the fonts; each font gets its own texture and its own load
        // call.
        tex.load();
        gameFont = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 256, 256, activity.getAssets(), "gfx/junegull.ttf", 30f, true, Color.WHITE_ABGR_PACKED_INT);
        gameFont.load();
        // hudFont and bigFont use the bold default system typeface at sizes 20 and 40 instead of
        // the asset font.
        hudFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, Color.WHITE_ABGR_PACKED_INT);
        hudFont.load();
        bigFont = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, Color.WHITE_ABGR_PACKED_INT);
        bigFont.load();
    
    }
   
   
    /**
     * Filled by loadGameAudio. If one file fails to load, the exception skips the rest of that
     * block, so the sounds after it stay null.
     */
    public Sound sound_engine,sound_drip, sound_sonar, sound_explode, tada;
    
    private void loadGameAudio() {
        // Sounds and music are both read from sound/, set on each factory's own static path.
        SoundFactory.setAssetBasePath("sound/");
        try {
            sound_drip = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "drip.mp3");
            sound_sonar = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sonar.mp3");
            sound_explode = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "explosion.mp3");
            sound_engine = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "engine.mp3");
            tada = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "level.wav");
            
            // Volumes are set only after all five sounds have loaded; sound_engine loops at 0.2.
            sound_drip.setVolume(0.6f);
            sound_sonar.setVolume(1.4f);
            sound_explode.setVolume(0.5f);
            sound_engine.setLooping(true);
            sound_engine.setVolume(0.2f);
        } catch (final IOException e) {
        	e.printStackTrace();
        }

    }
   
    /**
     * bgMusic and endMusic load in separate try blocks, so a failure in one still leaves the other
     * loaded.
     */
    public Music bgMusic, endMusic;
    
    private void loadGameMusic() {
        MusicFactory.setAssetBasePath("sound/");
        try {
        	bgMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "Shakey Sub Theme 1.2_2.mp3");
            bgMusic.setLooping(true);
            bgMusic.setVolume(1.4f);
            // Playing and then pausing at once leaves bgMusic started but paused, rather than
            // playing as soon as the game loads.
            bgMusic.play();
            bgMusic.pause();
        } catch (final IOException e) {
        	
        	e.printStackTrace();
        }
        
        try {
       		// endMusic is set to loop but is not started here.
       		endMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "Shakey Sub End 1.2.ogg");
           endMusic.setLooping(true);
           endMusic.setVolume(1.4f);
       
       } catch (final IOException e) {
       	
       	e.printStackTrace();
       }
        
    }

    
   
    /**
     * Frees the game atlas and fonts, stops and releases all sounds and music, and clears the references.
     * Calling it twice throws a NullPointerException at the first release(), since the fields are
     * already null.
     */
    public void unloadGameResources() {
           // Unloading the texture behind submarine frees the whole game atlas; any failure here
           // is printed and the rest of the method still runs.
           try {
                  
	             submarine.getTexture().unload();
	            
           } catch (Exception e) {
                  e.printStackTrace();
           }
           // The fonts are unloaded outside the try, so a null font throws out of the method.
           gameFont.unload();
           hudFont.unload();
           bigFont.unload();
       
          //if music are enabled
          
           if(GameManager.getInstance().ENABLE_MUSIC)
           {
          // Sounds and music are stopped only when ENABLE_MUSIC is set in GameManager, while the
          // releases below run either way.
          sound_engine.stop();
           sound_drip.stop();
           sound_sonar.stop();
           sound_explode.stop();
           tada.stop();
           bgMusic.stop();
           endMusic.stop();
           }
           
          //release all the resources
          sound_engine.release();
           sound_drip.release();
           sound_sonar.release();
           sound_explode.release();
           tada.release();
           bgMusic.release();
           endMusic.release();
           
           // Only these regions are cleared; mine1, mine2, facebook, twitter, rank, shine,
           // button_pause and the three fonts keep their references.
           fishes=null;
           mermaid=null;
           textTitleSmall=null;
           background=null;
           gbutton_start=null;
           gbutton_music=null;
           hand=null;
           bubble=null;
           submarine=null;
           para2=null;
           para1=null;
           
           //sound and music
           sound_drip=null;
           sound_engine=null;
           sound_sonar=null;
           sound_explode=null;
           tada=null;
           bgMusic=null;
           endMusic=null;
           
           
    }
}
