/*
 * Runs one round of the submarine game. createScene builds a Box2D world, a four-piece submarine
 * body, a fixed pool of mine bodies, parallax layers and a HUD, then attaches an entity whose
 * per-frame update is the game loop. That loop is gated by GAME_INIT, GAME_PAUSED and GAME_OVER.
 * It advances the timers, level, sound cues, fish and title animations, and spawns mine columns
 * from the pool. Taps rotate the submarine. The contact listener ends the round on a
 * submarine–mine hit by popping the mine, which calls GameOver; GameOver opens GameOverScene,
 * whose restart callback calls resetGame. The round starts paused behind a tutorial until the
 * first touch.
 */
package com.quavavan;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsConstants;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene implements IOnSceneTouchListener
{
private ParallaxLayer parallaxlayer;
private AnimatedSprite musicButton;	
private PhysicsWorld world;
private Sprite background;
private Submarine submarine;
/**
 * Angle passed to submarine.rotate on each tap; onSceneTouchEvent picks its sign by whether the
 * tap is below or above the submarine.
 */
private final float ROTATE_STEP = 0.21000001f;

//HUD
private HUD hud;
private Text txtHighscore;
private Text txtScore;

//Fish school
private Sprite fishSchool;
/**
 * Starts at -5, drops by one at each level-up and rises by 10 at the top title; the loop applies
 * it each frame while running and applies 0 while paused or over.
 */
private int parallaxSpeed = -5;
/**
 * Counts seconds after the fish school has left the screen; at a rounded 20 the school is sent
 * across again.
 */
private float fishSchoolSeconds = 0.0f;
private boolean fishSchoolAnimateDone = false;

/**
 * Seconds since the submarine last began shaking; the shake stops once this rounds above 4, i.e.
 * from 4.5 s.
 */
private float LAST_SECOND = 0.0f;
/**
 * Seconds since the last level-up, rounded for both the five-second sound cue and the level-up
 * test, and zeroed at each level-up.
 */
private float SECONDS_ELAPSED = 0;
private boolean GAME_OVER = false;
/**
 * GAME_INIT is true only until the first touch; createScene sets it together with GAME_PAUSED so
 * the loop idles behind the tutorial.
 */
private boolean GAME_PAUSED;
private boolean GAME_INIT;
/**
 * Compared with the rounded SECONDS_ELAPSED, so a level-up happens once 7.5 s have passed.
 */
private float LEVEL_UP_TIME = 8;
/**
 * Base gap between mine columns, shortened by 0.05 s per level; the counter gathers frame time and
 * is zeroed at each spawn.
 */
private float TIME_TO_SPAWN = 1.5f, TIME_TO_SPAWN_COUNTER = 0f;
/**
 * Flipped after each column so the five-row and four-row patterns of spawnMineColumn alternate.
 */
private boolean SPAWN_EVEN = true;
/**
 * Only index 2 is read, as the run time in seconds that drives score and title; resetGame zeroes
 * all three.
 */
private float[] PLAYER_TIME ={0.0f,0.0f,0.0f};
/**
 * Latch that lets the sonar or drip sound play once per rounded multiple of five seconds instead
 * of on every frame of that second.
 */
private boolean PLAYING_SONAR = false;
/**
 * Pool filled once by createMines; mines are reused by flipping ALIVE, never created or removed
 * during play.
 */
private ArrayList<Mine> mine;
private int MAX_ENEMY;
private FixtureDef objectFixture;

private Entity dummyEntity; 

/**
 * While true, check_submarine_and_mines and the contact listener return early, so no collision
 * ends the round.
 */
private final boolean GOD_MODE = false;

private Entity layer;
/**
 * HEIGHT is the camera height minus the banner ad; TOP is the pixel y of the first mine row.
 */
private float HEIGHT,WIDTH,TOP=120;
/**
 * Pops the struck mine from scale 1 to 3 over half a second and calls GameOver when done; because
 * a modifier finishes once, initializeModifier rebuilds it on every reset.
 */
private ScaleModifier ScalePop;
// No initializer: createScene runs from the base constructor, before field initializers would reset it.
private boolean SOUND_ENGINE_PLAYING;
/**
 * Holds the shine sprite flashed by showLevelupFX; it stays hidden between flashes.
 */
private Entity levelup;
private Entity tutorial;
private Sprite shine;

public boolean IS_GAME_OVER()
{
	return GAME_OVER;
}

public boolean IS_GAME_PAUSED() 
{
	return GAME_PAUSED;
}

@Override
public void createScene()
{
	// The playable height leaves room for the banner; for example, a camera 800 px high with a 50
	// px banner gives 750, which centres the submarine at 375 minus half its height.
	HEIGHT=ResourceManager.getInstance().camera.getHeight()-ResourceManager.getInstance().activity.getBannerHeight();
	WIDTH=ResourceManager.getInstance().camera.getWidth();
	
	//initialize physics and objects
	InitPhysicsWorld();
	
	//background
	background = new Sprite(0,0,ResourceManager.getInstance().background,ResourceManager.getInstance().vbom );
	background.setPosition(0, 0);
	// Builds ScalePop now so the contact listener has it from the first collision.
	initializeModifier();
	
	//Submarine
	float sY = (HEIGHT/2)-ResourceManager.getInstance().submarine.getHeight()/2;
	submarine=ObjectFactory.createSubmarine(50,sY);
	// The submarine's sprite is set here; the override enables dithering before each draw.
	submarine.sprite = new Sprite(50, sY,ResourceManager.getInstance().submarine, ResourceManager.getInstance().vbom) 
		{ @Override protected void preDraw(GLState pGLState, Camera pCamera) { pGLState.setDitherEnabled(true); super.preDraw(pGLState, pCamera); } };
	float mp = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
	
	submarine.centerX = submarine.sprite.getScaleCenterX();
	submarine.centerY =submarine.sprite.getScaleCenterY();
		
	// Vertex offsets in pixels from the sprite centre, divided by the pixel-to-meter ratio; the
	// hull is split into four polygons that together form one body.
	Vector2[][] verts = {
		//ALL CLOCKWISE
		{ //MIDDLE - base
		new Vector2(-20/mp,-10.5f/mp),
		new Vector2(-30/mp,17.5f/mp),
		new Vector2(-46/mp,17.5f/mp),
		new Vector2(-46/mp,-6.5f/mp)
		},
		{ //MIDDLE - up
		new Vector2(-28/mp,31.5f/mp),
		new Vector2(-30/mp,17.5f/mp),
		new Vector2(17/mp,-15.5f/mp),
		new Vector2(39/mp,-12.5f/mp),
		new Vector2(50/mp,0.5f/mp),
		new Vector2(30/mp,32.5f/mp),
		},
		{ //MIDDLE - down
		new Vector2(11/mp,-24.5f/mp),
		new Vector2(-20/mp,-10.5f/mp),
		new Vector2(-20/mp,-21.5f/mp),
		},
		{ //MIDDLE up side
		new Vector2(11/mp,-24.5f/mp),
		new Vector2(17/mp,-15.5f/mp),
		new Vector2(-30/mp,17.5f/mp),
		new Vector2(-20/mp,-10.5f/mp)
		}
		};
		
	// The first polygon creates the dynamic body with objectFixture's density, elasticity and
	// friction; the other three pieces are added with density 15.
	submarine.body = PhysicsFactory.createPolygonBody(world, submarine.sprite,verts[0] ,BodyDef.BodyType.DynamicBody, objectFixture,mp );

	// Box2D copies a shape into each fixture, so this one native shape can be reset per piece and
	// freed once all three are added.
	PolygonShape shape = new PolygonShape();
	shape.set(verts[1]);
	submarine.body.createFixture(shape,15);
	shape.set(verts[2]);
	submarine.body.createFixture(shape,15);
	shape.set(verts[3]);
	submarine.body.createFixture(shape,15);
	shape.dispose();
	// The connector copies the body's position and rotation onto the sprite after each physics
	// step.
	world.registerPhysicsConnector(new PhysicsConnector(submarine.sprite, submarine.body));
	// This string tag is what the contact listener checks on fixture A to recognise the submarine.
	submarine.body.setUserData("submarine");
	
	// Attach order sets draw order: background, fish school, parallax, then the submarine; the
	// mine layer, level-up shine and tutorial are attached later and draw above it.
	attachChild(background);
	
	addFishSchool();
	addParallax();
	
	attachChild(submarine.sprite);
	setOnSceneTouchListener(this);
	submarine.prepareBubbles();
	submarine.updatePosition();
	
	camera = ResourceManager.getInstance().camera;
	hud = new HUD();
	camera.setHUD(hud);
	
	addHighscoreText();
	addPlayerScore();
	addPauseButton();
	addMusicButton();
	
	createMines();
	
	SOUND_ENGINE_PLAYING = false;
	final Random randomizer = new Random();
	// Acts as the game loop: once attached, its onManagedUpdate runs every frame with the frame
	// time.
	dummyEntity = new Entity()
	{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(!GAME_OVER && !GAME_PAUSED && !GAME_INIT)
				{
					if(!SOUND_ENGINE_PLAYING && ResourceManager.getInstance().sound_engine.isLoaded() && GameManager.getInstance().ENABLE_MUSIC)
					{
						ResourceManager.getInstance().sound_engine.play();
						SOUND_ENGINE_PLAYING = true;
					}
				
					// Re-enables the body that the paused branch deactivates, so resuming restores
					// physics.
					if(!submarine.body.isActive())
						submarine.body.setActive(true);
		
					SECONDS_ELAPSED+=pSecondsElapsed;
					
					// Example: at 4.6 s the count rounds to 5, so a cue plays and the latch is
					// set; at 5.5 s it rounds to 6 and the latch clears. Times below 0.5 s round
					// to 0, so a cue also plays right at the start.
					int count = Math.round(SECONDS_ELAPSED);
					
					if(count % 5 ==0 && PLAYING_SONAR==false && GameManager.getInstance().ENABLE_MUSIC == true)
					{
						PLAYING_SONAR = true;
						// nextInt(10) gives 0 to 9, so sonar and drip each have five chances in
						// ten.
						if(randomizer.nextInt(10) < 5)
						{
							ResourceManager.getInstance().sound_sonar.stop();
							ResourceManager.getInstance().sound_sonar.play();
						}
						else
						{
							ResourceManager.getInstance().sound_drip.stop();
							ResourceManager.getInstance().sound_drip.play();
						}
					}
					else if(count % 5 !=0)
					{
						PLAYING_SONAR=false;
					}
					
					// Raises the level, speeds up the parallax by one step and restarts the level
					// timer.
					if(count>=LEVEL_UP_TIME)
					{
						GameManager.getInstance().increaseLevel();
						parallaxSpeed--;
						parallaxlayer.setParallaxChangePerSecond(parallaxSpeed);
						SECONDS_ELAPSED=0;
					}
					
					animateFishSchool(pSecondsElapsed);
					check_submarine_and_mines(pSecondsElapsed);
					PLAYER_TIME[2]+=pSecondsElapsed;
					
					
					// Fires when the run time reaches a new title and no title slide is running;
					// the slide then blocks further checks until it finishes.
					if(LAST_TITLE != GameManager.getTitle(PLAYER_TIME[2]) && ANIMATE_SCORE == false)
					{
						LAST_TITLE = GameManager.getTitle(PLAYER_TIME[2]);
						ANIMATE_SCORE = true;
						txtScore.setColor(0.7f,0.45f, 0.09f);
						if(GameManager.getInstance().ENABLE_MUSIC)
							ResourceManager.getInstance().tada.play();
						
						showLevelupFX();
						
						//slide modifier
						txtHighscore.setVisible(false);
						txtScore.setText(GameManager.getTitle(PLAYER_TIME[2]));
						// The score's previous position is kept as the slide's end point before
						// the text is centred at the top.
						final float x = txtScore.getX();
						final float y = txtScore.getY();
						txtScore.setPosition(WIDTH/2-txtScore.getWidth()/2,5);
						txtScore.setScale(1.2f);
						// After a one-second hold, the title shrinks from 1.2 to 1.0 and moves
						// back over 0.6 s; on finish the time display, colour and best score
						// return.
						txtScore.registerEntityModifier(new SequenceEntityModifier(
								new DelayModifier(1f)
								,new ParallelEntityModifier(
										 new ScaleModifier(0.6f,1.2f,1.0f)
										,new MoveModifier(0.6f,
											WIDTH/2-txtScore.getWidth()/2,
											x
											,10 
											,y
											)
										)
										)
								{
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) 
								{
								}
								@Override
								protected void onModifierFinished(IEntity pItem) 
									{
										ANIMATE_SCORE = false;
										ResourceManager.getInstance().tada.stop();			
										txtHighscore.setVisible(true);
										txtScore.setColor(0,0,0);
									}
								});
						
						//hack to prevent more levels after champion
						if(LAST_TITLE .equals(GameManager.getTitle(90)))
						{
							GameManager.getInstance().setLevel(5);
							parallaxSpeed +=10;
						}
						//end hack
					}
					
					// While the title slide runs, the text keeps showing the title instead of the
					// time.
					if(!ANIMATE_SCORE)
						txtScore.setText(GameManager.display_score(PLAYER_TIME[2]));
					txtScore.setPosition(WIDTH/2-txtScore.getWidth()/2,5);
					
					TIME_TO_SPAWN_COUNTER+=pSecondsElapsed;
					// Example: at level 4 the gap is 1.5 − 0.2 = 1.3 s between columns.
					if(TIME_TO_SPAWN_COUNTER>=TIME_TO_SPAWN-(GameManager.getInstance().getLevel()*0.05))
					{
						TIME_TO_SPAWN_COUNTER=0;
						spawnMineColumn(SPAWN_EVEN);
						SPAWN_EVEN = !SPAWN_EVEN;
					}
					
					update_mine_position();
					parallaxlayer.setParallaxChangePerSecond(parallaxSpeed);
				}
				else if(GAME_PAUSED)
				{
					parallaxlayer.setParallaxChangePerSecond(0);
					// Deactivating the submarine's body freezes it while paused; a missing
					// submarine only prints a stack trace.
					try{submarine.body.setActive(false);}catch(NullPointerException e){e.printStackTrace();}
				}
				else if(GAME_OVER)
				{
					parallaxlayer.setParallaxChangePerSecond(0);
					// Deactivating every mine body after the hit keeps further contacts from
					// firing during the game-over screen.
					if(mine!=null)
						for(int a=0;a<mine.size();a++)
							if(mine.get(a).body.isActive())
								mine.get(a).body.setActive(false);
				}
		   }
		};
		attachChild(dummyEntity);
		// Needed before the one-second vibrate call in the contact listener.
		ResourceManager.getInstance().engine.enableVibrator(ResourceManager.getInstance().activity);
		
		if(GameManager.getInstance().ENABLE_MUSIC)
		{
			ResourceManager.getInstance().sound_engine.play();
			SOUND_ENGINE_PLAYING = true;
		}
		
		startMusic();
		prepareLevelUpFX();

		// Round state is reset before play starts, which waits on the tutorial because both flags
		// below are set.
		GameManager.getInstance().resetGame();
		
		ResourceManager.getInstance().activity.showBannerad();
		
		//start the game
		GAME_INIT = true;
		GAME_PAUSED = true;
		showTutorial();
}

private void createMines()
{
	layer = new Entity();
	// These locals shadow the fields and use the full camera height, without subtracting the
	// banner.
	float HEIGHT = ResourceManager.getInstance().camera.getHeight();
	float WIDTH=ResourceManager.getInstance().camera.getWidth();
	mine = new ArrayList<Mine>();
	MAX_ENEMY = 30;
	// Easy mode gets a pool of 20 mines instead of 30, which also caps how many mines can be on
	// screen at once.
	if(GameManager.getInstance().GAME_MODE == GameManager.GAME_MODES.EASY)
			MAX_ENEMY = 20;
	
	for(int a=0;a<MAX_ENEMY;a++)
	{
		ITextureRegion mine_texture;
		// Even indices use mine1 and odd indices mine2, so the two looks alternate through the
		// pool.
		if(a % 2 == 0)mine_texture=ResourceManager.getInstance().mine1;
		else mine_texture=ResourceManager.getInstance().mine2;
		
		mine.add(ObjectFactory.createMine(0,0));
		mine.get(a).sprite = new Sprite( 480,0,mine_texture, ResourceManager.getInstance().vbom) { @Override protected void preDraw(GLState pGLState, Camera pCamera) { pGLState.setDitherEnabled(true); super.preDraw(pGLState, pCamera); } };
		mine.get(a).WIDTH = WIDTH;
		mine.get(a).HEIGHT = HEIGHT;
		mine.get(a).INDEX = a;
		mine.get(a).sprite.setVisible(false);
		mine.get(a).ALIVE=false;
		
		mine.get(a).centerX = mine.get(a).sprite.getScaleCenterX();
		mine.get(a).centerY = mine.get(a).sprite.getScaleCenterY();
		layer.attachChild(mine.get(a).sprite);
		
		// The circle is 15 px smaller in radius than half the sprite, so hits need visible
		// overlap. Kinematic bodies move by their set velocity and ignore gravity and impacts.
		mine.get(a).body = PhysicsFactory.createCircleBody(world, mine.get(a).sprite.getRotationCenterX(),mine.get(a).sprite.getRotationCenterY(),mine.get(a).sprite.getWidth()/2-15, BodyDef.BodyType.KinematicBody, objectFixture);
		// Storing the Mine itself lets the contact listener cast the user data back and reach the
		// whole pool entry.
		mine.get(a).body.setUserData(mine.get(a));
		// The connector copies position but not rotation, so mine sprites never turn.
		world.registerPhysicsConnector(new PhysicsConnector(mine.get(a).sprite, mine.get(a).body,true,false));
		mine.get(a).body.setLinearVelocity(0f, 0f);
	}
	attachChild(layer);
	// Leaves every new mine parked and inactive until spawnMineColumn claims it.
	killAllMines();
}

private void killAllMines()
{
	for(Mine m: mine)
	{
		// Undoes the ScalePop enlargement on the mine that was hit.
		m.sprite.setScale(1.0f);
		m.ALIVE=false;
		m.body.setActive(false);
		m.mY=0;
		// Parks each mine at x 480, y 0 with its body inactive, so parked mines take part in no
		// collision.
		m.mX=480f;
		m.sprite.setVisible(false);
		m.body.setLinearVelocity(0,0);
		m.body.setTransform(m.mX/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, m.mY/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,0);
		m.updatePosition(1);
	}
}

/**
 * Returns the first mine not ALIVE in pool order, or null when every mine is in use.
 */
private Mine getNextMine()
{
	for(Mine m:mine)
	{
		if(m.ALIVE==false)
			return m;
	}
	return null;
}

/**
 * Both ends are inclusive: randInt(-50,50) is nextInt(101) − 50, giving −50 to 50. A new Random is
 * made on each call.
 */
public static int randInt(int min, int max)
{
	Random rand = new Random();
    int randomNum = rand.nextInt((max - min) + 1) + min;
    return randomNum;
}
private void spawnMineColumn(boolean even)
{
	// Rows 0, 2, 4, 6 and 8 are set; an even column inverts this to rows 1, 3, 5 and 7, so the
	// gaps shift between columns.
	boolean[] rows = {false,false,false,false,false,false,false,false,false};
	rows[0]=true;rows[2]=true;rows[4]=true;rows[6]=true;rows[8]=true;
	int a;
	if(even)
	{for(a=0;a<rows.length;a++)	{rows[a]=!rows[a];}}
		
	for(a=0;a<rows.length;a++)
	{
		if(rows[a]==true)
		{
			// randInt(0,20) has 21 values, so each chosen row is skipped with probability 4/21.
			int roll = randInt(0,20);
			if(roll<4) continue;
			if(GameManager.getInstance().GAME_MODE == GameManager.GAME_MODES.EASY)
			{
				roll = randInt(0,10);
				// Example: at level 4 the threshold is 9 − 2 = 7, so only rolls 7 to 10 (4 of 11)
				// place a mine; the chance grows with level.
				if(roll < (9 - GameManager.getInstance().getLevel()/2)) continue;
			}
			Mine m = getNextMine();
			// An empty pool ends the whole column, leaving later rows without mines.
			if(m==null) {System.out.println("Ran out of mines..."); return ;}
			// Example: for row 3 of a 60 px mine, y is 120 + 180 ± 50, between 250 and 350 px.
			m.mY = TOP +(a * m.sprite.getHeightScaled() +  randInt(-50,50));
			// Starts the mine past the right edge by its own width plus up to 120 px, so it enters
			// from off screen.
			m.mX = WIDTH + m.sprite.getWidthScaled() + randInt(0,120);
			
			m.ALIVE=true;
			m.body.setActive(true);
			// The body is moved in meters, so the pixel position is divided by the pixel-to-meter
			// ratio.
			m.body.setTransform(m.mX/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, m.mY/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,0);	
			m.updatePosition(GameManager.getInstance().getLevel());
			m.sprite.setVisible(true);
		}
	}
}
private void check_submarine_and_mines(float pSecondsElapsed)
{
	submarine.updatePosition();
	
	if(GOD_MODE) return;
	
	// Yields a whole number from 1 to 40, so a shake starts on about one frame in 40.
	double random = Math.floor(Math.random() * 40 +1); 
	if(random == 5.0 && !submarine.IS_SHAKING)
	{
		submarine.startShaking();
		LAST_SECOND = 0.0f;
	}
	
	// Grows every frame and is reset only when a shake starts, so the stop test measures time
	// since that start.
	LAST_SECOND += pSecondsElapsed;
	if( Math.round(LAST_SECOND) > 4 && submarine.IS_SHAKING)
	{
		submarine.stopShaking();
	}
}
/**
 * Only live mines are advanced; parked ones stay where killAllMines put them.
 */
private void update_mine_position()
{
	if(mine!=null)
	for(int a=0;a<mine.size();a++)
	{
		if(mine.get(a).ALIVE)
		{
			mine.get(a).updatePosition(GameManager.getInstance().getLevel());
		}
	}
}
/**
 * Used when pausing; it zeroes every mine's velocity, live or parked.
 */
private void stopMines()
{
	for(int a=0;a<mine.size();a++)
		mine.get(a).body.setLinearVelocity(0, 0);
}
private void initializeModifier()
{
	ScalePop = new ScaleModifier(0.5f, 1.0f, 3)
	{
		@Override protected void onModifierFinished(IEntity pItem) {GameOver();}
	};
}

/**
 * Restart path from GameOverScene: reloads settings, clears the child scene, parks all mines and
 * restores timers, texts, modifier, music and parallax speed for a new round.
 */
public void resetGame()
{
	GameManager.getInstance().loadSettings();
	GameManager.getInstance().resetGame();
	ResourceManager.getInstance().sound_explode.stop();
	clearChildScene();
	hud.setVisible(true);
	killAllMines();
	// With the first title stored, the title animation fires only when the run reaches the next
	// title.
	LAST_TITLE=GameManager.PLAYER_TITLES[0];
	
	submarine.reset();
	PLAYER_TIME[0]=0.0f;
	PLAYER_TIME[1]=0.0f;
	PLAYER_TIME[2]=0.0f;
	SECONDS_ELAPSED=0;
	TIME_TO_SPAWN_COUNTER=0f;
	
	txtScore.setText("0s");
	addHighscoreText();
	GAME_OVER = false;
	// The previous ScalePop has finished and called GameOver, so a new one is needed for the next
	// hit.
	initializeModifier();
	
	startMusic();
	
	if(GameManager.getInstance().ENABLE_MUSIC)
		ResourceManager.getInstance().sound_engine.play();
	// The button already exists, so this call only syncs its frame to the music setting and
	// re-positions it.
	addMusicButton();
	parallaxSpeed=-5;
	ResourceManager.getInstance().activity.reloadAd();
}

@Override
public void onBackKeyPressed() {
	GAME_PAUSED=true;
	 SceneManager.INSTANCE.loadTitleScene();
}

@Override
public SceneManager.SceneType getSceneType() {
	 return SceneManager.SceneType.GAME_SCENE;
}

/**
 * Update handlers are cleared first so the loop stops before the submarine and the mine list are
 * nulled and the world is freed.
 */
@Override
public void disposeScene() {
	
	dummyEntity.clearUpdateHandlers();
	dummyEntity.dispose();
	clearUpdateHandlers();

	GAME_OVER = true;
	hud.detachSelf();
	ResourceManager.camera.setHUD( null );
	clearChildScene();
	
	submarine=null;
	mine.clear();
	mine = null;
	world.dispose();
	ResourceManager.getInstance().unloadGameResources();
}

/**
 * Declared here but used by the loop: ANIMATE_SCORE blocks new title slides and time updates until
 * the running slide ends.
 */
private boolean ANIMATE_SCORE = false;
private String LAST_TITLE = GameManager.PLAYER_TITLES[0];

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
{
	if(pSceneTouchEvent.isActionUp() && GAME_OVER==false && GAME_PAUSED ==false)
	{
		// The submarine's pivot in scene coordinates; a tap with greater y than this rotates by
		// +ROTATE_STEP, otherwise by −ROTATE_STEP.
		float arrLoc[] = submarine.sprite.convertLocalToSceneCoordinates(submarine.sprite.getRotationCenterX(), submarine.sprite.getRotationCenterY());
		if(pSceneTouchEvent.getY() > arrLoc[1])
			submarine.rotate(ROTATE_STEP);
		else submarine.rotate(-ROTATE_STEP);
	}
	else
	{
		// While the tutorial shows, GAME_PAUSED is true, so any touch event lands here; the first
		// one hides the tutorial and starts play.
		if(GAME_INIT)
		{
			GAME_INIT=false;
			GAME_PAUSED=false;
			hideTutorial();
		}
		return false;
	}
	return true;
}
/**
 * Reached only from ScalePop's finish, after the pop animation ends.
 */
private void GameOver() 
{
	mute_sounds();
	
	if(GameManager.getInstance().ENABLE_MUSIC)
		ResourceManager.getInstance().endMusic.play();
	hud.setVisible(false);
	
	GameOverScene gmScene = new GameOverScene(new GameOverScene.GameOverSceneInterface()
	{
		@Override
		public void OnGameRestart(GameOverScene self) 
		{
			if(ResourceManager.getInstance().endMusic.isPlaying())
				{
				ResourceManager.getInstance().endMusic.pause();
				ResourceManager.getInstance().endMusic.seekTo(0);
				}	
			resetGame();
		}
		
	});
	
	// Not modal for draw and update, so this scene keeps drawing and updating beneath, while
	// touches go only to the game-over scene.
	setChildScene(gmScene,false,false,true);
	if(ResourceManager.getInstance().activity.mHelper.getApiClient().isConnected())
	{
		// Easy rounds go to a separate leaderboard, so the two modes are ranked apart.
		if(GameManager.getInstance().GAME_MODE == GameManager.GAME_MODES.EASY)
			Games.Leaderboards.submitScore(ResourceManager.getInstance().activity.mHelper.getApiClient(), ResourceManager.getInstance().activity.getString(R.string.leaderboard_top_pilots_easy),GameManager.getInstance().getScoreLong());
		else
			Games.Leaderboards.submitScore(ResourceManager.getInstance().activity.mHelper.getApiClient(), ResourceManager.getInstance().activity.getString(R.string.leaderboard_top_pilots),GameManager.getInstance().getScoreLong());
	}
	
	GameManager.getInstance().ROUNDS++;
	// From the third round on, each game over has a coin-flip chance to show an interstitial; only
	// a shown ad resets the count.
	if(GameManager.getInstance().ROUNDS >= 3)
	{
		Random r = new Random();
		boolean answer = r.nextBoolean();
		if(answer)
		{
			GameManager.getInstance().ROUNDS = 0;
			ResourceManager.getInstance().activity.displayInterstitial();
		}
	}
}
private void addPauseButton()
{
	AnimatedSprite pauseButton = new AnimatedSprite(0, 0,ResourceManager.getInstance().button_pause,ResourceManager.getInstance().vbom )
	{
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{			
		// Frame 0 marks play and frame 1 marks pause. Pausing stops mines, bubbles and sounds, and
		// the loop's paused branch then freezes the submarine.
		if(pSceneTouchEvent.isActionUp())
			{
			if(GAME_PAUSED)
				{
				GAME_PAUSED=false;
				stopAnimation(0);
				submarine.startBubbles();
				if(GameManager.getInstance().ENABLE_MUSIC){ResourceManager.getInstance().bgMusic.resume();
				ResourceManager.getInstance().sound_engine.resume();}
				}
			else
			{
				GAME_PAUSED=true;
				stopMines();
				stopAnimation(1);
				submarine.stopBubbles();
				if(GameManager.getInstance().ENABLE_MUSIC){ResourceManager.getInstance().bgMusic.pause();}
				ResourceManager.getInstance().sound_drip.stop();
				ResourceManager.getInstance().sound_sonar.stop();
				ResourceManager.getInstance().sound_engine.pause();
			}
		}
			return true;
		}
	};
	// The HUD is drawn in screen space, so this stays 35 px from the right edge however the camera
	// moves.
	pauseButton.setPosition(WIDTH-35, 10);
	hud.attachChild(pauseButton);
	hud.registerTouchArea(pauseButton);
}

private void addMusicButton()
{	
	// Created only once, since resetGame calls this again; later calls skip to syncing the frame
	// and position.
	if(musicButton==null)
	{
	musicButton = new AnimatedSprite(0, 0,ResourceManager.getInstance().gbutton_music,ResourceManager.getInstance().vbom )
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Taps are ignored while paused, so music can't be switched on behind the pause
				// screen.
				if(GAME_PAUSED==false)
				if(pSceneTouchEvent.isActionUp())
				{
						GameManager.getInstance().toggleMusic();
						if(GameManager.getInstance().ENABLE_MUSIC)
						{
							ResourceManager.getInstance().bgMusic.resume();
							ResourceManager.getInstance().sound_engine.resume();
							stopAnimation(1);
							}
						else 
							{
							mute_sounds();
							stopAnimation(0);
							}
				}
				return true;
			}
		};
		hud.registerTouchArea(musicButton);
		hud.attachChild(musicButton);
		}
	
	// Frame 1 shows music on and frame 0 shows it off, matching the toggle handler.
	if(GameManager.getInstance().ENABLE_MUSIC)
		musicButton.stopAnimation(1);
	else
		musicButton.stopAnimation(0);
	
	musicButton.setScale(0.7f);
	musicButton.setPosition(WIDTH-(musicButton.getWidthScaled()*2), -15);
}

private void addPlayerScore()
{
	// The initial string's length sets how many characters the Text can show later; the override
	// enables dithering on draw.
	txtScore = new Text(0, 0,ResourceManager.getInstance().bigFont, "ABCDEFGHIJKLMNOPQRSTUVWXYZ '\":0123456789", ResourceManager.getInstance().vbom) { @Override protected void preDraw(GLState pGLState, Camera pCamera) { pGLState.setDitherEnabled(true); super.preDraw(pGLState, pCamera); } };
	
	hud.attachChild(txtScore);
	txtScore.setColor(0f,0f,0f);
	txtScore.setText("0s");
	txtScore.setScale(1.0f);
	txtScore.setPosition(6,5);
}

private void addHighscoreText()
{
	if(txtHighscore==null)
	{
		// Built once and reused on resets; its initial string sets the maximum text length the
		// best-score line must fit in.
		txtHighscore = new Text(0, 0,ResourceManager.getInstance().hudFont, "abcdefghijklmnopqrstuvwxyz -1234567890", ResourceManager.getInstance().vbom);
		hud.attachChild(txtHighscore);
	}
	float hs = GameManager.getInstance().getHighScore();
	// Shows the stored high score with the title it earned, on two lines.
	txtHighscore.setText("best score\n" + GameManager.display_score(hs)+ " " + GameManager.getTitle(hs));
	txtHighscore.setColor(0f,0f,0f);
	txtHighscore.setScaleCenter(0.0f, 0.0f);
	txtHighscore.setScale(1.0f);
	txtHighscore.setPosition(6,5);
}

private void addParallax()
{
	parallaxlayer = new ParallaxLayer(ResourceManager.getInstance().camera,false,480);
	parallaxlayer.setParallaxChangePerSecond(parallaxSpeed);
	
	Sprite para1 = new Sprite(0,540, ResourceManager.getInstance().para1, ResourceManager.getInstance().vbom) { @Override protected void draw(GLState pGLState, Camera pCamera) { pGLState.setDitherEnabled(true); super.draw(pGLState, pCamera); } };
	Sprite para2 = new Sprite(-50,470, ResourceManager.getInstance().para2, ResourceManager.getInstance().vbom) { @Override protected void draw(GLState pGLState, Camera pCamera) { pGLState.setDitherEnabled(true); super.draw(pGLState, pCamera); } };

	// The two strips use different factors, so they scroll at different speeds for depth.
	parallaxlayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity( 10.0f, para2, false, 1));
	parallaxlayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity( 15.0f, para1, false, 1));

	parallaxlayer.setPosition(0,0);
	
	attachChild(parallaxlayer);
}
private void addFishSchool()
{
	fishSchool = new Sprite( 0,0,ResourceManager.getInstance().fishes, ResourceManager.getInstance().vbom);
	attachChild(fishSchool);
	// Starts hidden at x 0, so the first pass slides off unseen and the first visible crossing
	// comes after the 20-second wait.
	fishSchool.setVisible(false);
	fishSchoolAnimateDone=false;
}

private void animateFishSchool(float secondsElapsed)
{
	if(fishSchoolAnimateDone)
		fishSchoolSeconds+=secondsElapsed;
	else
	{
		// Moves 1.2 px per frame, so the crossing speed follows the frame rate, not elapsed time.
		fishSchool.setX(fishSchool.getX() - 1.2f);
		if(fishSchool.getX() < -fishSchool.getWidthScaled())
		{
			fishSchoolAnimateDone=true;
			fishSchool.setVisible(true);
		}
	}
	// Rounding means the wait ends at 19.5 s; the school then re-enters from the right edge at a
	// random y from 50 to 500.
	if(Math.round(fishSchoolSeconds)>=20)
	{
		fishSchoolAnimateDone=false;
		fishSchoolSeconds=0.0f;
		fishSchool.setY( randInt(50,500));
		fishSchool.setX(WIDTH);
		fishSchool.setVisible(true);
	}
}

/**
 * Restarts background music from the beginning when sound is on; otherwise pauses it if playing.
 */
private void startMusic()
{
if(GameManager.getInstance().ENABLE_MUSIC)
	{
	ResourceManager.getInstance().bgMusic.seekTo(0);
	ResourceManager.getInstance().bgMusic.resume();
	} else
	{
	if(ResourceManager.getInstance().bgMusic.isPlaying())
		ResourceManager.getInstance().bgMusic.pause();
	}
}

private void InitPhysicsWorld(){
	// Steps 60 times per second with gravity of 3.71 along +y; registering it as an update handler
	// makes the scene advance it.
	world = new FixedStepPhysicsWorld(60, new Vector2(0, 3.71f), false);
	// Density 0.6, elasticity 0.3 and friction 0.8, shared by the submarine's first piece and
	// every mine.
	objectFixture = PhysicsFactory.createFixtureDef(0.6f,0.3f,0.8f);
	registerUpdateHandler(world);
	world.setContactListener(createContactListener());
}

private ContactListener createContactListener() 
{
	ContactListener listener = new ContactListener() {
		@Override
		public void beginContact(Contact contact) 
		{
			Fixture x1 = contact.getFixtureA();
			Fixture x2 = contact.getFixtureB();
			
			if(GOD_MODE) return;
			
			// Only the case with the submarine as fixture A is handled; the order of A and B in a
			// contact is left to Box2D.
			if(x1.getBody().getUserData()=="submarine" )
			{
				if(x2.getBody().getUserData().getClass() == Mine.class)
				{
					submarine.die();
					Mine mineObject = (Mine)x2.getBody().getUserData();
					mineObject.body.setLinearVelocity(0,0);
					
					// The ALIVE check makes the round end only once: it marks every mine not
					// alive, so later contacts only call submarine.die again.
					if(mineObject.ALIVE == true)
					{
						for(int a=0;a<mine.size();a++)
							{
							mine.get(a).ALIVE = false;
							mine.get(a).body.setLinearVelocity(0,0);
							}
						ResourceManager.getInstance().bgMusic.pause();
						// The run time is added to the score and saved before the game-over screen
						// shows it.
						GameManager.getInstance().addToScore(PLAYER_TIME[2]);
						GameManager.getInstance().saveScore();
						mineObject.sprite.setZIndex(10);
						// ScalePop's finish calls GameOver, so the game-over screen waits for the
						// pop animation.
						mineObject.sprite.registerEntityModifier(ScalePop);
						GAME_OVER=true;
						submarine.stopBubbles();
						ResourceManager.getInstance().sound_engine.pause();
						ResourceManager.getInstance().sound_drip.stop();
						ResourceManager.getInstance().sound_sonar.stop();
						
						if(GameManager.getInstance().ENABLE_MUSIC)
						ResourceManager.getInstance().sound_explode.play();
						
						ResourceManager.getInstance().engine.vibrate(1000);
					}
				}
			}
		}
		@Override
		public void endContact(Contact arg0) {}
		@Override
		public void postSolve(Contact arg0, ContactImpulse arg1) {}
		@Override
		public void preSolve(Contact arg0, Manifold arg1) {}
	};
	return listener;
}

/**
 * Pauses the music tracks and stops the one-shot ambient sounds; the explosion and end music are
 * left alone.
 */
private void mute_sounds()
{
	//pause music and stop ambient sounds
	ResourceManager.getInstance().bgMusic.pause();
	ResourceManager.getInstance().sound_drip.stop();
	ResourceManager.getInstance().sound_sonar.stop();
	ResourceManager.getInstance().sound_engine.pause();
}

private void prepareLevelUpFX()
{
	levelup = new Entity();
	shine=new Sprite(0, 0, ResourceManager.getInstance().shine, ResourceManager.getInstance().vbom);
	
	// Centred and placed 250 px above the top edge, stretched to twice its width.
	shine.setPosition(WIDTH/2-shine.getWidth()/2, -250);
	shine.setScaleX(2.0f);
	levelup.attachChild(shine);
	
	levelup.setVisible(false);
	levelup.setPosition(0,0);
	
	attachChild(levelup);
}

private void showLevelupFX()
{
	levelup.setVisible(true);
	
	// Fades in over 0.3 s, holds 0.4 s and fades out over 0.3 s, one second in all.
	shine.registerEntityModifier(new SequenceEntityModifier(
			 new AlphaModifier(0.3f, 0, 1)
			,new DelayModifier(0.4f)
			,new AlphaModifier(0.3f, 1, 0)
			)
	{
	@Override
		protected void onModifierFinished(IEntity pItem) 
		{
			levelup.setVisible(false);
			// Removing the finished modifier keeps repeated level-ups from piling modifiers onto
			// the shine.
			unregisterEntityModifier(this);
		}
	});

}

private void showTutorial()
{
	tutorial = new Entity(0, 0);
	
	Sprite hand = new Sprite(200, submarine.mY-50, ResourceManager.getInstance().hand, ResourceManager.getInstance().vbom);
	Text tap = new Text(200, submarine.mY, ResourceManager.getInstance().hudFont, "Tap above and below..", ResourceManager.getInstance().vbom);
	
	// One loop bobs the hand from 50 px above to 40 px below the submarine and back, squashing at
	// each end, 2.4 s per cycle.
	SequenceEntityModifier modifierTutorial = new SequenceEntityModifier(
			 new MoveYModifier(1f, submarine.mY-50, submarine.mY+40)
			,new ScaleModifier(0.1f,1.0f,0.8f)
			,new ScaleModifier(0.1f,0.8f,1.0f)
			,new MoveYModifier(1f,submarine.mY+40,submarine.mY-50)
			,new ScaleModifier(0.1f,1.0f,0.8f)
			,new ScaleModifier(0.1f,0.8f,1.0f)
			);
	
	
	hand.registerEntityModifier(new LoopEntityModifier(modifierTutorial));
	
	tutorial.attachChild(tap);
	tutorial.attachChild(hand);
	
	attachChild(tutorial);
	// The HUD stays hidden until hideTutorial, which runs on the first touch.
	hud.setVisible(false);
}

private void hideTutorial()
{
	tutorial.setVisible(false);
	hud.setVisible(true);
}

}
