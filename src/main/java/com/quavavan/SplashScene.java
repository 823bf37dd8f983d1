/*
 * Plays the opening splash. Three sprites are attached, and each one fades in over 0.8 s, holds
 * for 2 s and fades out over 0.8 s, so all three share the same 3.6 s cycle. Only the centered
 * logo's sequence moves the game forward: when it ends, it asks the scene manager for the title
 * scene. Disposal unloads the splash graphics.
 */
package com.quavavan;

import android.opengl.GLES20;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {


    private Sprite logo, juxtapose, andengine;

    private boolean isShowingLogo = true;

    @Override
    public void createScene() {
        // This call must come first because it detaches every child of the scene; run after the
        // other two, it would remove the sprites they add.
        showUUUU();
        showAndEngine();
        showJuxtapose();
    }

    private void showUUUU() {
        float WIDTH = ResourceManager.camera.getWidth();
        float HEIGHT = ResourceManager.camera.getHeight();
        this.detachChildren();
        logo = new Sprite(0, 0, ResourceManager.getInstance().logo, ResourceManager.vbom);
        attachChild(logo);
        logo.setScale(0.6F);
        // Position is based on the unscaled size, and the 0.6 scale shrinks the sprite about its
        // center, so the logo stays centered; for example, a 400 px wide logo on an 800 px camera
        // sits at x 200.
        logo.setPosition(WIDTH / 2 - logo.getWidth() / 2, HEIGHT / 2 - logo.getHeight() / 2);

        // Starting transparent lets the first alpha modifier fade it in from 0 instead of flashing
        // at full opacity; the blend function is what makes that alpha visible.
        logo.setAlpha(0.0F);
        logo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        logo.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.8F, 0.0F, 1.0F), new DelayModifier(2.0F), new AlphaModifier(0.8F, 1.0F, 0.0F)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // The scene switch happens only after the logo's fade-out has finished, 3.6 s
                // after creation.
                SceneManager.INSTANCE.loadTitleScene();
                unregisterEntityModifier(this);
            }
        });

    }

    private void showAndEngine() {
        andengine = new Sprite(0, 0, ResourceManager.getInstance().andengine, ResourceManager.vbom);
        andengine.setAlpha(0.0F);
        attachChild(andengine);

        float HEIGHT = ResourceManager.camera.getHeight();
        andengine.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        andengine.setSize(120, 120);
        // Pinned 5 px from the left and bottom edges: a 120 px tall box placed at HEIGHT - 125
        // ends 5 px above the bottom.
        andengine.setPosition(5, HEIGHT - 125);
        andengine.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.8F, 0.0F, 1.0F), new DelayModifier(2.0F), new AlphaModifier(0.8F, 1.0F, 0.0F)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                unregisterEntityModifier(this);
            }
        });
    }

    private void showJuxtapose() {
        juxtapose = new Sprite(0, 0, ResourceManager.getInstance().juxtapose, ResourceManager.vbom);
        juxtapose.setAlpha(0.0F);
        attachChild(juxtapose);

        float HEIGHT = ResourceManager.camera.getHeight();
        juxtapose.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        juxtapose.setScale(0.8F);
        juxtapose.setPosition(110, HEIGHT - 90);
        // Same fade timing as the other two sprites, but its end only removes its own modifier, so
        // it never triggers the scene change.
        juxtapose.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.8F, 0.0F, 1.0F), new DelayModifier(2.0F), new AlphaModifier(0.8F, 1.0F, 0.0F)) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                unregisterEntityModifier(this);
            }
        });
    }


    @Override
    public void disposeScene() {
        // Releases the splash textures through the resource manager; call it only once the scene
        // is no longer drawn, because these sprites still refer to those textures.
        ResourceManager.getInstance().unloadSplashGraphics();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SPLASH_SCENE;
    }

    @Override
    public void onBackKeyPressed() {

    }
}
