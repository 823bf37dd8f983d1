/*
 * Mine obstacle pushed left through the physics world at a speed that grows with the level,
 * stopped from being driven once it passes the left edge.
 */
package com.quavavan;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Mine extends BaseObject{
	public float WIDTH;
	public float HEIGHT;
	public int INDEX;
	public Body body;
	public Sprite sprite;
	public Rectangle collider;
	public boolean ALIVE = true;
	private float LEVEL_INCREMENT = 0.5f;
	private int LEVEL_OFFSET = 3;
	public boolean GHOST = false;
	
	public Mine(float pX, float pY) { 
		super(pX, pY);
		vX = 1.5f;
		if(GameManager.getInstance().GAME_MODE == GameManager.GAME_MODES.EASY){
			LEVEL_OFFSET = 1;
			vX = 1.2f;
		}
	}
	
	public void attachRectangles(){
		// Needs sprite set first; the hidden collider is inset 15 px per side and uses the width
		// for both sides.
		collider = new Rectangle(15,15,sprite.getWidth()-30,sprite.getWidth()-30,ResourceManager.vbom);
		collider.setColor(1, 1, 1);
		collider.setVisible(false);
		sprite.attachChild(collider);
	}
	
	public void updatePosition(float LEVEL){
		if(ALIVE){
			// Normal mode at level 1 gives 1.5 + (3+1)*0.5 = 3.5, easy gives 1.2 + (1+1)*0.5 =
			// 2.2, applied leftward.
			float velocity = vX+((LEVEL_OFFSET+LEVEL)*LEVEL_INCREMENT);
			body.setLinearVelocity(-velocity, 0);
		
			if(body.getPosition().x < -1){
					ALIVE = false;
					System.out.println("Died : "+body.getPosition().x);
			}
		}
	}
	
	public void Ghostify(boolean ghost){
		GHOST = ghost;
		if(ghost){
			this.sprite.setVisible(false);
		}else{
			this.sprite.setVisible(true);
		}
	}

}
