/*
 * Loads a looping music track and the sound effects when the singleton is created, then plays them
 * according to mute flags restored from GameData. The constructor reads engine, activity and
 * context from ResourcesManager, so ResourcesManager.prepareManager must run before this class is
 * first touched. The mute setters and toggles change the in-memory flag, set sound volume or pause
 * and play the music, then write the switch back to GameData. Every play method goes through
 * playSound, which does nothing while sounds are muted.
 */
package com.talrotor.manager;

import com.talrotor.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {

	/**
	 * Created during class initialization, which runs the constructor and so loads the audio the
	 * first time any member of SFXManager is used.
	 */
	private static final SFXManager INSTANCE = new SFXManager();
	
	public static SFXManager getInstance() 
	{
		return INSTANCE;
	}
	
	/**
	 * These handles are static and shared by every instance, so constructing another SFXManager
	 * reloads and replaces them.
	 */
	private static Music mMusic;
	private static Sound sBang;
	private static Sound sBounce;
	private static Sound sGunshot;
	/**
	 * Five sounds, zombie_die1.ogg through zombie_die5.ogg, stored at indices 0 to 4.
	 */
	private static Sound[]sZombieDieSound;
	private static Sound sCrashbox;
	private static Sound sCrashshield;
	private static Sound mClick;
	private static Sound sShell;
	private static Sound sGoodguydie;
	

	/**
	 * Both start true, but the constructor always overwrites them from GameData's saved switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	public SFXManager() 
	{
		//music
		sZombieDieSound = new Sound[5];
		
		// Each factory keeps its own static base path, so the music factory and the sound factory
		// are both pointed at sfx/.
		MusicFactory.setAssetBasePath("sfx/");
		
		try 
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
			// Looping makes the track repeat until paused; it is not started here.
			mMusic.setLooping(true);
		} 
		catch (IOException e) 
		{
			Debug.e(e);
		}
		
		//sfx
		final SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		
		try
		{
			// All sounds load inside one try block, so an IOException on any file is only logged
			// and stops loading there, leaving that sound and the ones after it unassigned.
			int len = sZombieDieSound.length;
			for(int i = 0; i < len; i++)
			{
				// i+1 maps slot 0 to zombie_die1.ogg, so slot 4 is zombie_die5.ogg.
				sZombieDieSound[i] = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "zombie_die" + (i+1) + ".ogg");
			}
			
			mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
			
			sBang = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bang.ogg");
			sBounce = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bounce.ogg");
			sGunshot = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "gunshot.ogg");
			sCrashbox = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "crashbox.ogg");
			
			sCrashshield = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "crashshield.ogg");
			
			sShell = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "shell.ogg");
			sGoodguydie = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "goodguydie.ogg");
		}
		catch(IOException e)
		{
			Debug.e(e);
		}
		
		
		// GameData is initialized with the context before its switches are read, and a true switch
		// means unmuted.
		GameData.getInstance().init(
				ResourcesManager.getInstance().context);
		
		// Music is not started even when its switch is on; playMusic or setMusicMuted(false)
		// starts it.
		if(GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		}
		else
		{
			mMusicMuted = true;
		}
		
		if(GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		}
		else
		{
			mSoundsMuted = true;
		}
	}
	
	/**
	 * Applies one volume to the zombie sounds and to each sound named below; playSound sets its
	 * own volume before every play, so this value lasts only until a sound's next play.
	 */
	private static void setVolumeForAllSounds(float pVolume)
	{
		int len = sZombieDieSound.length;
		for(int i = 0; i < len; i++)
		{
			sZombieDieSound[i].setVolume(pVolume);
		}
		
		mClick.setVolume(pVolume);
		sBang.setVolume(pVolume);
		sBounce.setVolume(pVolume);
		sGunshot.setVolume(pVolume);
		sCrashbox.setVolume(pVolume);
		sShell.setVolume(pVolume);
		sGoodguydie.setVolume(pVolume);
	}
	
	// ----------------------------------------------------
	// Sounds
	// ----------------------------------------------------
	
	public static boolean isSoundMuted()
	{
		return getInstance().mSoundsMuted;
	}
	
	public static void setSoundMuted(boolean pMuted)
	{
		getInstance().mSoundsMuted = pMuted;
		// Muted maps to volume 0 and unmuted to 1, and the saved switch is stored inverted, with
		// true meaning sound on.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}
	
	public static boolean toggleSoundMuted()
	{
		// Flips the flag first, so the volume and saved switch follow the new state; the return
		// value is true when sound is now muted.
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}
	
	// ----------------------------------------------------
	// Music
	// ----------------------------------------------------
	
	public static boolean isMusicMuted()
	{
		return getInstance().mMusicMuted;
	}
	
	// ----------------------------------------------------
	
	public static void setMusicMuted(boolean pMuted)
	{
		// Muting pauses the track rather than stopping it, so unmuting calls play on the same
		// track.
		getInstance().mMusicMuted = pMuted;
		if(getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}
	
	// ----------------------------------------------------
	
	public static boolean toggleMusicMuted()
	{
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if(getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();
		
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}
	
	// ----------------------------------------------------
	
	public static void playMusic()
	{
		// Plays regardless of the mute flag, unlike resumeMusic.
		mMusic.play();
	}
	
	// ----------------------------------------------------
	
	public static void pauseMusic()
	{
		mMusic.pause();
	}

	// ----------------------------------------------------
	
	public static void resumeMusic()
	{
		// Resumes only when music is unmuted, so a muted track stays paused.
		if(!isMusicMuted())
			mMusic.resume();
	}
	
	// ----------------------------------------------------
	
	public static float getMusicVolume()
	{
		return mMusic.getVolume();
	}
	
	// ----------------------------------------------------
	
	public static void setMusicVolume(float pVolume)
	{
		// Changes the music volume without touching the mute flag or GameData.
		mMusic.setVolume(pVolume);
	}
	
	// ----------------------------------------------------
	// Playing Sounds
	// ----------------------------------------------------
	public static void playClick(float pRate, float pVolume)
	{
		playSound(mClick, pRate, pVolume);
	}


	public static void playsBang(float pRate, float pVolume)
	{
		playSound(sBang, pRate, pVolume);
	}
	public static void playsBounce(float pRate, float pVolume)
	{
		playSound(sBounce, pRate, pVolume);
	}
	public static void playsGunshot(float pRate, float pVolume)
	{
		playSound(sGunshot, pRate, pVolume);
	}
	public static void playsCrashbox(float pRate, float pVolume)
	{
		playSound(sCrashbox, pRate, pVolume);
	}
	public static void playsCrashshield(float pRate, float pVolume)
	{
		playSound(sCrashshield, pRate, pVolume);
	}
	
	public static void playsShell(float pRate, float pVolume)
	{
		playSound(sShell, pRate, pVolume);
	}
	public static void playsGoodguydie(float pRate, float pVolume)
	{
		playSound(sGoodguydie, pRate, pVolume);
	}
	public static void playsZombieDieSound(int index, float pRate, float pVolume)
	{
		// index must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
		playSound(sZombieDieSound[index], pRate, pVolume);
	}

	

	private static void playSound(Sound pSound, float pRate, float pVolume)
	{
		// While muted, nothing is set or played; otherwise rate and volume are written onto the
		// shared Sound, so they stay on that sound until its next play.
		if(!isSoundMuted())
		{
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
