/*
 * End-of-game overlay: a translucent panel with a title, a score message and a menu of actions.
 * createScene, called from the BaseScene constructor, reads the current and best score from
 * GameManager, picks a congratulation or comparison message, then builds a child MenuScene with
 * share, leaderboard and rate items plus a music toggle and a start button. Menu clicks go to
 * onMenuItemClicked, which opens share dialogs, a leaderboard or the store page through the
 * activity, while the start button hands the restart to the GameOverSceneInterface given to the
 * constructor.
 */
package com.quavavan;

import android.content.Intent;
import android.net.Uri;

import com.facebook.widget.FacebookDialog;
import com.google.android.gms.games.Games;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameOverScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private final int MENU_PLAY_AGAIN = 0;
    private final int MENU_RATE_APP = 1;
    private final int MENU_POST_FB = 2;
    private final int MENU_POST_TW = 3;
    private final int MENU_HS = 4;
	
	/**
	 * Assigned in the constructor after createScene has already run, so it is null during scene
	 * construction and usable only from touch and menu callbacks.
	 */
	private GameOverSceneInterface gameOverSceneInterfaceHandler;
	private MenuScene menuScene;
	
	/**
	 * This and the other fields set in createScene have no initializers; adding one would
	 * overwrite the value createScene stored during the superclass constructor.
	 */
	private Camera camera;
	private Text message;
	
	private float WIDTH;
	private float HEIGHT;
	
	//---------------------------------------------
	// INTERFACE
	//---------------------------------------------
	public interface GameOverSceneInterface {
		/**
		 * Receives this scene when the player restarts, either from the start button or from the
		 * play-again menu ID.
		 */
		public void OnGameRestart(GameOverScene scene);
	}
	
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	public GameOverScene(GameOverSceneInterface handler) {
		super();
		gameOverSceneInterfaceHandler = handler;
	}
	
	//---------------------------------------------
	// SCENE IMPLEMENTATION
	//---------------------------------------------
	@Override
	public void createScene()
	{
		this.setBackgroundEnabled(false);
		camera = ResourceManager.camera;
		WIDTH = camera.getWidth();
		HEIGHT = camera.getHeight();
		// Translucent black panel inset 25 px from every camera edge, e.g. 430 by 750 on a 480 by
		// 800 camera.
		Rectangle rect = new Rectangle(25,25,WIDTH-50,HEIGHT-50,ResourceManager.vbom);
		rect.setColor(0f, 0f, 0f, 0.4f);
		attachChild(rect);

		final Sprite title = new Sprite(0, 0, ResourceManager.getInstance().textTitleSmall,ResourceManager.vbom);
		title.setScaleCenter(0, 0);
		title.setScale(1);
		title.setPosition(60, 0);
		attachChild(title);
		
		// The 100 passed here caps the characters this Text can hold, so any string given to
		// setText below must stay within it.
		message = new Text(0, 0, 
				ResourceManager.getInstance().gameFont, 
				"- .:#!0123456789abcdefghijklmnopqrstuvwxyz", 
				100, 
				ResourceManager.vbom){
				
				@Override
				protected void preDraw(GLState pGLState, Camera pCamera){
					pGLState.setDitherEnabled(true);
					super.preDraw(pGLState, pCamera);
				}
				
			};
			attachChild(message);
		
		// Each getHighScore call rereads the preferences for the current mode, so the value
		// includes anything saveScore has just stored.
		String highscore = GameManager.display_score(GameManager.getInstance().getHighScore());
		String my_score = GameManager.display_score(GameManager.getInstance().getScore());
		
		
		// Exact float equality: true when the current score matches the stored best for this mode,
		// including a score saveScore has just written.
		if(GameManager.getInstance().getScore() == GameManager.getInstance().getHighScore()){
			message.setText("congratulations!!!\nyou are now ranked as\n"+GameManager.getTitle(GameManager.getInstance().getScore()));
			// Centers horizontally using the width measured after setText.
			message.setPosition(WIDTH/2.0f-(message.getWidth()/2.0f), 160);
		}else{
			message.setText("your time : "+GameManager.getTitle(GameManager.getInstance().getScore())+" - "+my_score+"\nbest time : "+GameManager.getTitle(GameManager.getInstance().getHighScore())+" - "+highscore);
			message.setPosition(WIDTH/2.0f-(message.getWidth()/2.0f), 160);
			message.setScale(0.9f);
		}
		
		createMenuScene();
	}

	@Override
	public void onBackKeyPressed()
	{
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		message = null;
	}

	//---------------------------------------------
	// CALLBACKS
	//---------------------------------------------
	
	private void createMenuScene()
   {
       menuScene = new MenuScene(ResourceManager.camera);
       // Everything attached to the menu is offset by 430 vertically, so the negative and small y
       // values below are relative to this origin.
       menuScene.setPosition(0, 430);

       // Each decorator scales its item by the first factor when selected and the second
       // otherwise, so the icons rest at 0.9 and the text items grow to 1.1 when pressed.
       final IMenuItem menuPostFB = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_POST_FB, ResourceManager.getInstance().facebook, ResourceManager.vbom), 1.0f, 0.9f);
       final IMenuItem menuPostTW = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_POST_TW, ResourceManager.getInstance().twitter, ResourceManager.vbom), 1.0f, 0.9f);
       final IMenuItem menuHS = new ScaleMenuItemDecorator(new TextMenuItem(MENU_HS, ResourceManager.getInstance().gameFont, "show highscore", ResourceManager.vbom), 1.1f, 1f);
       final IMenuItem menuRate = new ScaleMenuItemDecorator(new TextMenuItem(MENU_RATE_APP, ResourceManager.getInstance().gameFont, "rate this app", ResourceManager.vbom), 1.1f, 1f);
       menuRate.setAlpha(1f);
       

       final AnimatedSprite music = new AnimatedSprite(0, 0, ResourceManager.getInstance().gbutton_music, ResourceManager.vbom) {
    	   @Override
    	   public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
    		   
    		   // Acts only on release: toggleMusic flips and saves the flag, frame 1 shows music
    		   // on and frame 0 off, and switching off pauses both music tracks and both sounds.
    		   if (pSceneTouchEvent.isActionUp()){
    			   GameManager.getInstance().toggleMusic();
    				if(GameManager.getInstance().ENABLE_MUSIC){
    					stopAnimation(1);
    					ResourceManager.getInstance().endMusic.resume();
    				}else{
    					stopAnimation(0);
    					ResourceManager.getInstance().bgMusic.pause();
    					ResourceManager.getInstance().endMusic.pause();
    					ResourceManager.getInstance().sound_engine.pause();
    					ResourceManager.getInstance().sound_explode.pause();
    				}
    		   }
    		   // Returning true consumes every touch on the button, not only the release.
    		   return true;
    	   };
       };
       // The first frame mirrors the saved flag so the button shows the state it will toggle.
       if(GameManager.getInstance().ENABLE_MUSIC)
			music.stopAnimation(1);
	   else
			music.stopAnimation(0);
       
       menuScene.addMenuItem(menuPostFB);
       menuScene.addMenuItem(menuPostTW);
       menuScene.addMenuItem(menuHS);
       menuScene.addMenuItem(menuRate);
 
       // The setPosition calls further down come after this layout step, so they set the final
       // item positions.
       menuScene.buildAnimations();
       menuScene.setBackgroundEnabled(false);
       
       // Attached as a plain child, not as a menu item, so it receives touches only through the
       // touch area registered below.
       menuScene.attachChild(music);
       
       final Sprite btn_start = new Sprite(0, 600, ResourceManager.getInstance().gbutton_start, ResourceManager.vbom) 
       {
           @Override
           protected void preDraw(GLState pGLState, Camera pCamera){
				super.preDraw(pGLState, pCamera);
				pGLState.setDitherEnabled(true);
           }

           @Override
           public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
               // Press enlarges to 1.2 as feedback; release or cancel sets scale 1, larger than
               // the 0.7 applied at setup.
               if (pSceneTouchEvent.isActionUp()) {
            	   setScale(1);
            	   GameOverScene.this.gameOverSceneInterfaceHandler.OnGameRestart(GameOverScene.this);
               } else if(pSceneTouchEvent.isActionDown()){
	       			this.setScale(1.2f);
	       	   }else if(pSceneTouchEvent.isActionCancel()){
	       			this.setScale(1);
	       	   }
               return true;
           }
       };
       // Centered horizontally; y -110 in the menu's frame puts it at 320 on screen.
       btn_start.setPosition(ResourceManager.camera.getWidth()/2f - btn_start.getWidth()/2f,-110);
       menuScene.attachChild(btn_start);
       btn_start.setScale(0.7f);
       registerTouchArea(btn_start);
       
       // Positions chain from the start button: music at -170, show highscore at 100, the share
       // icons at 150 and rate at 250, all in the menu's frame.
       music.setPosition(ResourceManager.camera.getWidth()/2f - music.getWidth()/2f, btn_start.getY() - 60);
       
       menuHS.setPosition(WIDTH/2.0f - menuHS.getWidth()/2.0f, btn_start.getY() + 210);
       
       // The first icon sits one and a half widths left of center and the second half a width
       // right of it, leaving a one-width gap centered on screen; e.g. width 64 on a 480-wide
       // camera gives x 144 and 272.
       menuPostFB.setPosition(WIDTH/2.0f-(menuPostFB.getWidth())-(menuPostFB.getWidth())/2f, menuHS.getY()+50);
       menuPostTW.setPosition(WIDTH/2.0f+(menuPostTW.getWidth()/2f), menuHS.getY()+50);
       
       menuRate.setPosition(WIDTH/2.0f - menuRate.getWidth()/2.0f, menuPostTW.getY() + 100);
       
       
       menuScene.setOnMenuItemClickListener(this);
       
       menuScene.registerTouchArea(music);
       
       menuScene.setVisible(true);
       
       // As a child scene the menu draws over this scene's panel and text.
       setChildScene(menuScene);
   }
	
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
            final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // IDs are matched against the MENU_ constants given to each item in createMenuScene.
        final int menuID = pMenuItem.getID();
        
        // Share text built once for both share options, e.g. a best of 55.23 gives "Captain -
        // 55.2".
        String highScore = GameManager.getTitle(GameManager.getInstance().getHighScore())+" - "+GameManager.display_score(GameManager.getInstance().getHighScore());
        
        switch (menuID) {
	        case MENU_POST_FB:
	        	FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(ResourceManager.activity)
	        		.setCaption("Try to beat my best time in Shaky Sub : "+highScore)
	        		.setApplicationName("Shaky Sub")
	        		.setLink("http://www.studio.example/?page=quavavan")
	        		.build();
	        	shareDialog.present();
	            return true;
	        case MENU_POST_TW:
	        	
	        	Intent shareIntent = new Intent();
	        	shareIntent.setAction(Intent.ACTION_SEND);
	        	shareIntent.setType("text/plain");
	        	// Limits the send intent to the named package, so the chooser offers only that
	        	// package's matching activities.
	        	shareIntent.setPackage("com.twitter.android");
	        	shareIntent.putExtra(Intent.EXTRA_TEXT, "Beat my best time in Shaky Sub : "+highScore);
	        	ResourceManager.activity.startActivity(Intent.createChooser(shareIntent, ""));
	        	
	        	return true;
		    case MENU_HS:
		    	// With the games client disconnected the tap does nothing but is still reported as
		    	// handled.
		    	if(ResourceManager.activity.mHelper.getApiClient().isConnected()){
		    		if(GameManager.getInstance().GAME_MODE == GameManager.GAME_MODES.EASY){
				    	// Picks the leaderboard resource for the current mode; 10002 is the
				    	// request code handed back to the activity's onActivityResult.
				    	ResourceManager.activity.startActivityForResult(
				    			Games.Leaderboards.getLeaderboardIntent(
				    					ResourceManager.activity.mHelper.getApiClient(), 
				    					ResourceManager.activity.getString(R.string.leaderboard_top_pilots_easy)), 
				    					10002);
				    	
		    		}else{
		    			ResourceManager.activity.startActivityForResult(
		    					Games.Leaderboards.getLeaderboardIntent(
		    							ResourceManager.activity.mHelper.getApiClient(), 
		    							ResourceManager.activity.getString(R.string.leaderboard_top_pilots)), 
		    							10002);
		            }
		        }
		    	
		    	return true;
	        case MENU_RATE_APP:
	        	// A market: URI built from this app's package name opens its store listing.
	        	Uri marketUri = Uri.parse("market://details?id=" + ResourceManager.activity.getPackageName());
	            Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(marketUri);
	            ResourceManager.activity.startActivity(intent);
	        	return true;
	        case MENU_PLAY_AGAIN:
	        	 gameOverSceneInterfaceHandler.OnGameRestart(this);
	        	 return true;
	        // Returning false leaves unknown IDs unhandled.
	        default:
	            return false;
        }
    }
}
