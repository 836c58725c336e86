// Stand-in for AndEngine's MusicManager: holds the music tracks created for it.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicManager {
    private final ArrayList<Music> mMusics = new ArrayList<Music>();

    public void add(final Music pMusic) {
        mMusics.add(pMusic);
    }

    public List<Music> getMusics() { return Collections.unmodifiableList(mMusics); }
}
