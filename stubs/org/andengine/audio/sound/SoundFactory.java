// Stand-in for AndEngine's SoundFactory: checks the asset opens, then makes a silent Sound.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** @throws IOException when the asset cannot be opened, as for a missing file. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
            final String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close(); // nothing is played, so only opened
        // Not added to the SoundManager, unlike AndEngine.
        return new Sound();
    }
}
