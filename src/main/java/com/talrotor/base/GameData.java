/*
 * Singleton holding level progress, sound and music switches and the best score, backed by the
 * private "GAME" SharedPreferences. init loads the stored values once. Each setter updates its
 * field and commits straight away.
 */
package com.talrotor.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData 
{
	
	public static final String MYPREFS = "GAME";
	/**
	 * Static and filled only by the first init call. Later calls, even with another Context,
	 * change nothing.
	 */
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private static final String CURRENTLEVEL = "currentlevel";
	private static final String SOUND_KEY 		= "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String BESTSCORE = "bestscore";
	private static GameData INSTANCE;
	
	public static Stats sStats = new Stats();

    public static int MAXWORLDS = 8;
	public static int MAXLEVELS = 192;
	private int CurrentLevel;	
    public int SelectedLevel;
	public int SelectedChapter;
	private 	   boolean mSoundEnabled;
	private 	   boolean mSoundSwitch 				= true;
	private 	   boolean mMusicSwitch 				= true;
    public         boolean ishelpshowed;
    public         boolean isfulladshowed;
    public         boolean canshowsharebutton;
    public         int    bestscore;

	public static synchronized GameData getInstance()
	{
	   if(GameData.INSTANCE == null) 
	   {
	       GameData.INSTANCE = new GameData();
	   }
	   return GameData.INSTANCE;
	}

    /**
     * Must run before any setter or saveBestScore, because editor stays null until then.
     */
    public synchronized void init(final Context pContext)
    {
        if (gamePreferences == null)
        {
	    	gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
	    	editor = gamePreferences.edit();
	    	// Defaults when nothing is stored: level 1, all switches true, best score 0.
	    	CurrentLevel 	= gamePreferences.getInt       (CURRENTLEVEL,1);	
	    	mSoundEnabled   = gamePreferences.getBoolean   (SOUND_KEY, true);
	    	mSoundSwitch    = gamePreferences.getBoolean   (SOUND_SWITCH, true);
	    	mMusicSwitch    = gamePreferences.getBoolean   (MUSIC_SWITCH, true);
            bestscore       = gamePreferences.getInt       (BESTSCORE, 0);
            // These session flags are never written to preferences, and they are reset only on the
            // first init.
            ishelpshowed    = false;
            isfulladshowed  = false;
            canshowsharebutton = true;
	    }
    }
	    
    public  synchronized boolean isSoundMuted()
	{
    	return mSoundEnabled;
    }
    
    public  synchronized boolean getmSoundSwitch()
	{
    	return mSoundSwitch;
    }
    
	public  synchronized boolean getmMusicSwitch()
	{
	    return mMusicSwitch;
	}
	
	public  synchronized void setSoundMuted(final boolean pEnableSound)
	{
    	mSoundEnabled = pEnableSound;
    	editor.putBoolean( SOUND_KEY, mSoundEnabled);
		editor.commit();
    }
    public  synchronized void setmSoundSwitch(final boolean sound)
	{
    	mSoundSwitch = sound;
    	editor.putBoolean( SOUND_SWITCH , mSoundSwitch);
		editor.commit();
    }
    
    public  synchronized void setmMusicSwitch(final boolean music)
	{
    	mMusicSwitch = music;
    	editor.putBoolean( MUSIC_SWITCH , mMusicSwitch);
		editor.commit();
    }
	
    public  synchronized int getCurrentLevel()
	{
    	 return CurrentLevel;
    }

	/**
	 * Adds one with no check against MAXLEVELS; for example, 5 becomes 6 and is committed at once.
	 */
	public synchronized void unlockNextLevel()
	{
         CurrentLevel++;
         editor.putInt(CURRENTLEVEL, CurrentLevel);
         editor.commit();
	}

    public synchronized void setCurrentlevel(int levelnumber)
    {
        CurrentLevel = levelnumber;
        editor.putInt(CURRENTLEVEL, CurrentLevel);
        editor.commit();
    }
	
	/**
	 * Writes whatever bestscore holds now, so callers must update the field first. commit writes
	 * synchronously.
	 */
	public synchronized void saveBestScore()
	{
	     editor.putInt(BESTSCORE, bestscore);
		 editor.commit();
	}
}
