// Stand-in for AndEngine's MusicFactory: checks the asset opens, then makes a silent Music.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** @throws IOException when the asset cannot be opened, as for a missing file. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
            final String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close(); // nothing is played, so only opened
        final Music music = new Music();
        pMusicManager.add(music);
        return music;
    }
}
