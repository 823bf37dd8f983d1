/*
 * Each scene switch is deferred to a one-shot engine timer. That timer disposes the current scene,
 * loads the next scene's resources through ResourceManager, builds the scene and hands it to the
 * engine. The static INSTANCE records the current scene so the next switch can dispose it.
 */
package com.quavavan;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * SceneManager.java
 * Switches between the title and game scenes, disposing the current scene and
 * loading the resources of the next one.
 */
public class SceneManager
{
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
	
    public GameScene gameScene;
    public TitleScene titleScene;
    public SplashScene splashScene;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    public static SceneManager INSTANCE = new SceneManager();
    /**
     * Null until the first switch, which is why each callback checks it before disposing.
     */
    public BaseScene CURRENT_SCENE;
        
    //---------------------------------------------
    // ENUMERATORS
    //---------------------------------------------

    public enum SceneType{
	    SPLASH_SCENE,
	    GAME_SCENE,
	    TITLE_SCENE;
    }
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    private void setScene(BaseScene scene) {
	    // Written through INSTANCE, so the recorded scene is the shared one that both callbacks
	    // read.
	    INSTANCE.CURRENT_SCENE = scene;
	    ResourceManager.engine.setScene(scene);
    }
    
    public void loadTitleScene() {
	    // Fires after 0.1 seconds and unregisters itself on its first run, so the switch happens
	    // once.
	    ResourceManager.engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()  {
		    public void onTimePassed(final TimerHandler pTimerHandler) {
			    ResourceManager.engine.unregisterUpdateHandler(pTimerHandler);
			    // The old scene is disposed before the title graphics load, and the new scene is
			    // built only after they are loaded.
			    if (INSTANCE.CURRENT_SCENE != null) INSTANCE.CURRENT_SCENE.disposeScene();
			    ResourceManager.getInstance().loadTitleGraphics();
			    titleScene = new TitleScene();
			    setScene(titleScene);
		    }
	    }));
    }
    
    public void loadGameScene() {
	    ResourceManager.engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()  {
		    public void onTimePassed(final TimerHandler pTimerHandler) {
			    ResourceManager.engine.unregisterUpdateHandler(pTimerHandler);
			    if (INSTANCE.CURRENT_SCENE != null) INSTANCE.CURRENT_SCENE.disposeScene();
			    // Loads graphics, sound and music before GameScene is constructed.
			    ResourceManager.getInstance().loadGameResources();
			    gameScene = new GameScene();
			    setScene(gameScene);
			    
			    // Runs on every switch to the game scene, after the engine has the new scene.
			    ResourceManager.activity.showBannerad();
		    }
	    }));
    }
}
