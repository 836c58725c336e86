// Stand-in for AndEngine's Music: a silent track that keeps its playing and volume state.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private float mVolume = 1;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public void resume() { mPlaying = true; }
    public boolean isPlaying() { return mPlaying; }
    /**
     * Ignored; AndEngine's Music loops.
     */
    public void setLooping(final boolean pLooping) { }
    public float getVolume() { return mVolume; }
    public void setVolume(final float pVolume) { mVolume = pVolume; }
}
