// Stand-in for AndEngine's Sound: a silent effect that keeps its rate and volume and counts its
// plays.
package org.andengine.audio.sound;

public class Sound {
    private float mRate = 1;
    private float mVolume = 1;
    private int mPlayCount;

    /**
     * Counts only; AndEngine plays through SoundPool.
     */
    public void play() { mPlayCount++; }
    public int getPlayCount() { return mPlayCount; }
    public float getRate() { return mRate; }
    public void setRate(final float pRate) { mRate = pRate; }
    public float getVolume() { return mVolume; }
    public void setVolume(final float pVolume) { mVolume = pVolume; }
}
