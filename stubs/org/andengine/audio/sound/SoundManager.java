// Stand-in for AndEngine's SoundManager: the sounds are silent, so there is nothing to hold.
package org.andengine.audio.sound;

public class SoundManager {
}
