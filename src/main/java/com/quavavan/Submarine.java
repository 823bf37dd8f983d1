/*
 * Tracks a craft that moves only vertically at a fixed horizontal spot and keeps a Box2D body in
 * step with its pixel position. Callers steer it with rotate, which sets a target tilt and the
 * matching vertical speed, then call updatePosition on each update to move, clamp, ease the tilt
 * and optionally shake. The public sprite and body fields are not set here, so they must be
 * assigned before use. prepareBubbles must run before reset or the bubble toggles, because it
 * creates the particle system they switch.
 */
package com.quavavan;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.extension.physics.box2d.PhysicsConstants;

class Submarine extends BaseObject{

	/**
	 * Tilt in radians: target_angle is where steering wants the craft to point, and current_angle
	 * eases toward it on each update and is the value given to the body.
	 */
	public float target_angle=0, current_angle=0;

	private PointParticleEmitter emitter;
	private BatchedSpriteParticleSystem particleSystem;

	public Sprite sprite;

    public Body body;

    /**
     * Shake state: SHAKER is the pixel jolt whose sign flips on each shake step, SHAKING_COUNT
     * counts updates between steps, and SHAKE_ANGLE is the tilt sent with a jolt.
     */
    private float SHAKER = 3, SHAKING_COUNT = 0, SHAKE_ANGLE = 0;

    private float TOP = 55;
    private float SPEED_FACTOR = 2;
    public boolean IS_SHAKING = false;
    private float startX, startY;
    private float LIMIT_Y;

	public Submarine(float pX, float pY) {
		super(pX, pY);
        startX = pX;
        startY = pY;
        // Lower bound in pixels, computed as a fraction of camera height; for example, 800 px
        // times 0.9 gives 720.
        LIMIT_Y = ResourceManager.camera.getHeight() * ResourceManager.activity.getBannerY();
	}

	public void rotate(float angle){
			target_angle += angle;
		// A step that would push the target past ±1.5708 rad (a quarter turn) is undone, but vY is
		// still recomputed; with SPEED_FACTOR 2, a target of 0.5 gives 1 px of movement per
		// update.
		if(target_angle > 1.5708f || target_angle < -1.5708f)
			target_angle -= angle;
			vY = target_angle*SPEED_FACTOR;
	}

	public void updatePosition(){
		mY += vY;

		// Reaching the top pushes the craft 10 px below the edge and zeroes its speed and target
		// tilt, so it levels off away from the ceiling.
		if(mY < TOP + sprite.getHeight()/2){
			mY = TOP + sprite.getHeight()/2 + 10;
			vY = 0;
			target_angle = 0;
		}
		else if(mY > LIMIT_Y - sprite.getHeight()/2){
			mY = LIMIT_Y - sprite.getHeight()/2;
			vY = 0;
			target_angle = 0;
		}
        body.setTransform(3.125F, mY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, current_angle);

        body.setLinearVelocity(0, vY);

		// Each update closes one fifth of the remaining gap: with a target of 1.0 starting from 0,
		// the angle goes to 0.2, then 0.36, then 0.488.
		current_angle += (target_angle - current_angle)/5;
        SHAKE_ANGLE = current_angle;
        if(IS_SHAKING){
            SHAKING_COUNT++;
            // On every sixth update while shaking, the jolt flips sign, so mY moves by -3 and then
            // +3 in turn and the tilt gains ±0.06 rad; this second setTransform replaces the one
            // above for that update.
            if(SHAKING_COUNT > 5){
                SHAKER *= -1;
                mY += SHAKER;
                SHAKE_ANGLE += (SHAKER/3 * 0.06);
                body.setTransform(3.125F, mY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, SHAKE_ANGLE);
                SHAKING_COUNT = 0;
            }
        }

	}

	public void die(){
        body.setLinearVelocity(0, 0);
        // Stops vertical motion and spins the body with an angular impulse of 80, waking the body
        // so the spin applies at once.
        body.applyAngularImpulse(80, true);
	}



    public void startShaking(){
        IS_SHAKING = true;
        if(GameManager.getInstance().VIBRATE)
        ResourceManager.engine.vibrate(140);
    }

    public void stopShaking(){
        IS_SHAKING = false;
        // Resetting the counter makes the next shake wait the full six updates; SHAKER keeps its
        // last sign.
        SHAKING_COUNT = 0;
    }

    public void reset(){
        mX = startX;
        mY = startY;
        target_angle = 0;
        current_angle = 0;
        body.setAngularVelocity(0);
        // Unlike updatePosition, this uses the stored start X rather than the fixed 3.125 m.
        body.setTransform(mX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, mY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, 0);
        sprite.setRotation(0);
        vY=0;
        startBubbles();
    }

	public void prepareBubbles(){
        // The emitter offset is in the sprite's local space because the particle system is
        // attached to the sprite, so the bubbles follow it.
        emitter = new PointParticleEmitter(-5, 28);
		// Spawns 3 to 8 particles per second with at most 8 alive at once, each living 1 s. The
		// alpha modifier fades each particle from 1 to 0, and the scale modifier's shrink from 1
		// to 0.5 overrides the initial 0.7 scale. The negative x acceleration and velocity make
		// the bubbles trail to the left.
		particleSystem = new BatchedSpriteParticleSystem(emitter, 3 , 8, 8, ResourceManager.getInstance().bubble, ResourceManager.vbom );

		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(-150, -90, -20, 5));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-5, -10, -1, -5));

		particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(1));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.7f));

		particleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(0,1, 1,0));
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 1, 1, 0.5f));
		sprite.attachChild(particleSystem);
	}
	public void stopBubbles(){
		particleSystem.setParticlesSpawnEnabled(false);
	}
	public void startBubbles(){
		particleSystem.setParticlesSpawnEnabled(true);
	}


}
