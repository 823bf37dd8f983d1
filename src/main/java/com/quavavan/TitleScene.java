/*
 * Builds the title menu: a dithered background, title art, a version label, two start buttons that
 * set the game mode and load the game scene, a music toggle and two leaderboard buttons. Settings
 * are loaded first because the music button's starting frame depends on ENABLE_MUSIC. Each
 * interactive sprite handles its own touches and returns true to consume them. A scene-level
 * listener catches touches that reach no area and restores the start buttons' scale. Back disposes
 * the scene and finishes the activity.
 */
package com.quavavan;

import com.google.android.gms.games.Games;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class TitleScene extends BaseScene {


    /**
     * Kept as a field only so disposeScene can dispose it.
     */
    private Sprite title;


    @Override
    public void createScene() {
        GameManager.getInstance().loadSettings();
        attachChild(new Sprite(0, 0, ResourceManager.getInstance().splash, ResourceManager.vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on just before the background is drawn and is not switched
                // off here.
                pGLState.setDitherEnabled(true);
            }
        });
        title = new Sprite(0, 40, ResourceManager.getInstance().texTitle, ResourceManager.vbom);
        title.setScale(1.2F);
        title.setPosition(70, 40);
        attachChild(title);

        Text version = new Text(320, 200, ResourceManager.getInstance().gameFont, "Ver. 3.0", ResourceManager.vbom);
        version.setColor(Color.BLACK);
        version.setScale(0.7F);
        attachChild(version);

        final Sprite btn_start_easy = new Sprite(0, 600, ResourceManager.getInstance().button_start_easy, ResourceManager.vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // A press enlarges the button to 1.2 as feedback; only a release on the button
                // picks EASY and starts the game.
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        setScale(1.2F);
                        break;
                    case TouchEvent.ACTION_UP:
                        setScale(1.0f);
                        GameManager.getInstance().GAME_MODE = GameManager.GAME_MODES.EASY;
                        SceneManager.INSTANCE.loadGameScene();
                        break;
                }
                return true;
            }
        };
        final float cX = ResourceManager.camera.getWidth() / 2;
        // The buttons sit on either side of the center with a 20 px gap each way: on a 480 px
        // camera cX is 240, so the easy button's right edge lands at 220 and the normal button
        // starts at 260.
        btn_start_easy.setPosition(cX - btn_start_easy.getWidth() - 20, 500);
        attachChild(btn_start_easy);
        registerTouchArea(btn_start_easy);
        // With binding off, a finger that slides off a button stops sending it events, so the
        // release does not start a game.
        setTouchAreaBindingOnActionDownEnabled(false);

        final Sprite btn_start = new Sprite(0, 600, ResourceManager.getInstance().button_start, ResourceManager.vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN:
                        setScale(1.2F);
                        break;
                    case TouchEvent.ACTION_UP:
                        setScale(1.0f);
                        // Same handling as the easy button, but it selects NORMAL.
                        GameManager.getInstance().GAME_MODE = GameManager.GAME_MODES.NORMAL;
                        SceneManager.INSTANCE.loadGameScene();
                        break;
                }
                return true;
            }
        };
        btn_start.setPosition(20 + cX, 500);
        attachChild(btn_start);
        registerTouchArea(btn_start);
        setTouchAreaBindingOnActionDownEnabled(false);

        AnimatedSprite music = new AnimatedSprite(0, 0, ResourceManager.getInstance().button_music, ResourceManager.vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The toggle runs on release; afterwards frame 1 shows when music is on and frame
                // 0 when it is off, the same rule used for the starting frame below.
                if (pSceneTouchEvent.isActionUp()) {
                    GameManager.getInstance().toggleMusic();

                    if (GameManager.getInstance().ENABLE_MUSIC)
                        stopAnimation(1);
                    else
                        stopAnimation(0);
                }
                return true;
            }
        };
        if (GameManager.getInstance().ENABLE_MUSIC)
            music.stopAnimation(1);
        else
            music.stopAnimation(0);

        music.setPosition(6, ResourceManager.camera.getHeight() - 80);
        attachChild(music);
        registerTouchArea(music);

        setOnSceneTouchListener(new IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                // Only touches that no area consumed reach this listener, such as a release after
                // sliding off a button, and it undoes the 1.2 press scale; returning false leaves
                // the event unhandled.
                btn_start.setScale(1.0F);
                btn_start_easy.setScale(1.0F);
                return false;
            }
        });

        // leaderboards
        Sprite lb_easy = new Sprite(0, 0, ResourceManager.getInstance().button_leaderboard_easy, ResourceManager.vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Leaderboards open only while the games API client is connected; otherwise
                    // the tap is consumed and nothing happens.
                    if (ResourceManager.activity.mHelper.getApiClient().isConnected()) {
                        ResourceManager.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(ResourceManager.activity.mHelper.getApiClient(),
                                ResourceManager.activity.getString(R.string.leaderboard_top_pilots_easy)), 10002);
                    }
                }
                return true;
            }
        };
        attachChild(lb_easy);
        lb_easy.setPosition(90, ResourceManager.camera.getHeight() - 65);
        registerTouchArea(lb_easy);

        Sprite lb = new Sprite(0, 0, ResourceManager.getInstance().button_leaderboard, ResourceManager.vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    if (ResourceManager.activity.mHelper.getApiClient().isConnected()) {
                        ResourceManager.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(ResourceManager.activity.mHelper.getApiClient(),
                                ResourceManager.activity.getString(R.string.leaderboard_top_pilots)), 10002);
                    }
                }
                return true;
            }
        };
        attachChild(lb);
        // Placed 10 px right of a slot starting at x 90, but the slot's width is taken from this
        // button, so the pair lines up only if both images are the same width.
        lb.setPosition(90 + lb.getWidthScaled() + 10, ResourceManager.camera.getHeight() - 65);
        registerTouchArea(lb);

        ResourceManager.activity.hideBannerad();

    }

    @Override
    public void onBackKeyPressed() {
        // The scene is disposed first so the title graphics are unloaded before the activity
        // finishes.
        disposeScene();
        ResourceManager.activity.finish();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SPLASH_SCENE;
    }

    @Override
    public void disposeScene() {
        // A failure while disposing the title sprite is printed and ignored, so the graphics
        // unload below still runs.
        try {
            title.dispose();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ResourceManager.getInstance().unloadTitleGraphics();
    }
}
