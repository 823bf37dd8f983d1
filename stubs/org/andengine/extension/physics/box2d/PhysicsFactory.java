// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;

/** Makes fixture definitions and bodies of one fixture; pixel sizes become metres at 32 pixels a metre unless a ratio is given. */
public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A body at the shape's centre and rotation, with one polygon fixture of the vertices, which are in metres around that centre. */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IEntity pShape, final Vector2[] pVertices, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef, final float pPixelToMeterRatio) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + pShape.getWidth() / 2) / pPixelToMeterRatio, (pShape.getY() + pShape.getHeight() / 2) / pPixelToMeterRatio);
		bodyDef.angle = MathUtils.degreesToRadians * pShape.getRotation();
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, bodyDef, polygon, pFixtureDef);
	}

	/** A body centred on the given pixel point with one circle fixture of the given pixel radius. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / ratio, pCenterY / ratio);
		final CircleShape circle = new CircleShape();
		circle.setRadius(pRadius / ratio);
		return createBody(pPhysicsWorld, bodyDef, circle, pFixtureDef);
	}

	/** Frees the shape once Box2D has copied it. */
	private static Body createBody(final PhysicsWorld pPhysicsWorld, final BodyDef pBodyDef, final Shape pShape, final FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(pBodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
