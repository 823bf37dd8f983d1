/*
 * Process-wide singleton holding the current score, level, life count, game mode and audio
 * settings, and saving high scores and the music flag to an Android SharedPreferences file. High
 * scores sit under separate keys for easy and normal mode, chosen from GAME_MODE each time they
 * are read or written, so GAME_MODE must be set before getHighScore or saveScore. Static helpers
 * convert between seconds and hours, minutes and seconds, cut a score to one decimal, and map a
 * score to a rank title.
 */
package com.quavavan;

import android.content.SharedPreferences;

public class GameManager
{

	private float currentScore = 0;
	private float highScore = 0;
	private int playerLife = 1;
	private int LEVEL = 1;
	public static String[] PLAYER_TITLES = {
											"Deck Hand",
											"Chief Mate",
											"Quarter Master",
											"Lieutenant",
											"Commander",
											"Captain",
											"Commodore",
											"Vice Admiral",
											"Admiral",
											"Admiral of the fleet",
											"Grand Poohbah",
											"President Of Some Country",
											"Ruler Of The World"
										};
	public static enum GAME_MODES
	{
		EASY,
		NORMAL,
	};
	
	private String SP_NAME = "SS_SETTING";
	public boolean VIBRATE = false;
	public boolean ENABLE_MUSIC = true;
	public boolean ENABLE_SOUND = true;
	public boolean SIGNED_IN = false;
	public int ROUNDS = 0;
	
	public GameManager.GAME_MODES GAME_MODE = GAME_MODES.EASY;
	
	private static GameManager INSTANCE = null;
	
	public static GameManager getInstance(){
		if(INSTANCE == null){
			INSTANCE = new GameManager();
		}
		return INSTANCE;
	}

	/**
	 * Stores i as the current score and returns it; like the other instance methods it acts on
	 * INSTANCE, so getInstance must have run first or INSTANCE is null.
	 */
	public float addToScore(float i){
		INSTANCE.currentScore = i;
		return INSTANCE.currentScore;
	}

	public float getScore(){
		return INSTANCE.currentScore;
	}
	
	public long getScoreLong(){
		// Scales by ten and floors, e.g. 12.34 becomes 123, a whole count of tenths.
		return (long) Math.floor((INSTANCE.currentScore * 10));
	}

	public void resetGame()
	{
		INSTANCE.currentScore = 0;
		INSTANCE.LEVEL = 1;
	}

	public int playerLessLife(int i){
		INSTANCE.playerLife = INSTANCE.playerLife-i;
		return INSTANCE.playerLife;
	}
	
	public void saveScore(){
		// highScore holds only what the last getHighScore call loaded, so getHighScore must be
		// called for the current mode first, or the comparison is against zero or another mode's
		// best.
		if(currentScore > highScore){
			SharedPreferences settings = ResourceManager.activity.getSharedPreferences(SP_NAME,0);
			SharedPreferences.Editor editor = settings.edit();
			if(getInstance().GAME_MODE == GAME_MODES.EASY)
				editor.putFloat("HIGH_SCORE_EASY", currentScore);
			else
				editor.putFloat("HIGH_SCORE", currentScore);
			editor.commit();
		}
	}
	
	public float getHighScore()
	{
		SharedPreferences settings = ResourceManager.activity.getSharedPreferences(SP_NAME,0);
		if(getInstance().GAME_MODE == GAME_MODES.EASY)
			highScore = settings.getFloat("HIGH_SCORE_EASY", 0);
		else
			highScore = settings.getFloat("HIGH_SCORE", 0);
		return highScore;
	}
	
	/**
	 * Both flags default to enabled when nothing is saved; only the music flag is ever written
	 * back, by toggleMusic.
	 */
	public void loadSettings(){
		SharedPreferences settings = ResourceManager.activity.getSharedPreferences(SP_NAME,0);
		ENABLE_MUSIC = settings.getBoolean("ENABLE_MUSIC", true);
		ENABLE_SOUND = settings.getBoolean("ENABLE_SOUND", true);
	}

	public int getLevel(){
		return LEVEL;
	}

	public int increaseLevel(){
		LEVEL=LEVEL+1;
		return LEVEL;
	}
	
	public int setLevel(int l){
		LEVEL=l;
		return LEVEL;
	}
	
	public static int TimeToSeconds(float h, float m, float s){
		// Each part is truncated to int before summing, e.g. (0, 1.5, 30) gives 30 + 90 = 120.
		int time = (int) s;
		time += (int) (m * 60.0f);
		time += (int) (h * 3600.0f);
		return time;
	}
	
	public static float[] SecondsToTime(int s){
		float[] time = new float[3];
		// s/3600 is integer division, so the floor acts on a whole value; e.g. 3725 gives 1 hour,
		// then 2 minutes, then 5 seconds.
		time[0] = (float) Math.floor(s/3600); //hours
		time[1] = (float) Math.floor((s-(time[0]*3600.0f))/60.0f); //minutes
		time[2] = s-(time[0]*3600.0f)-(time[1]*60.0f);
				
		return time;
	}
	
	public static String display_score(float score){
		String my_time = String.valueOf(score);
		// Keeps exactly one digit after the decimal point without rounding, e.g. 12.38 becomes
		// "12.3".
		return my_time.substring(0,my_time.indexOf(".")+2);
	}
	
	public void toggleMusic(){
		ENABLE_MUSIC = !ENABLE_MUSIC;
		SharedPreferences settings = ResourceManager.activity.getSharedPreferences(SP_NAME,0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ENABLE_MUSIC", ENABLE_MUSIC);
		editor.commit();
	}
	
	//get player title
	public static String getTitle(float time){
		// Each band spans ten units of score; e.g. 25 falls in the third band, index 2, and
		// anything from 120 up gets the last title.
		return (time < 10)?PLAYER_TITLES[0]: //deck hand 
			   (time < 20)?PLAYER_TITLES[1]: //chief mate 
			   (time < 30)?PLAYER_TITLES[2]: //quarter master 
			   (time < 40)?PLAYER_TITLES[3]: //lieutenant 
			   (time < 50)?PLAYER_TITLES[4]: //commander 
			   (time < 60)?PLAYER_TITLES[5]: //captain
			   (time < 70)?PLAYER_TITLES[6]: //commodore
			   (time < 80)?PLAYER_TITLES[7]: //vice admiral 
			   (time < 90)?PLAYER_TITLES[8]: //admiral
			   (time < 100)?PLAYER_TITLES[9]: //admiral of the fleet 
			   (time < 110)?PLAYER_TITLES[10]: //grand poohbah 
			   (time < 120)?PLAYER_TITLES[11]: //president
			   PLAYER_TITLES[12];
	}	
}
