// Stand-in for AndEngine's SoundManager: holds the sounds created for it.
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
    private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

    public SoundManager() {
    }

    public void add(final Sound pSound) {
        mSounds.add(pSound);
    }
}
