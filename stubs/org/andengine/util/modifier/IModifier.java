// Stand-in for AndEngine's IModifier: a change of an item over time. onUpdate returns the seconds
// it used, so sequences and loops can hand the rest of a frame on.
package org.andengine.util.modifier;

public interface IModifier<T> {
    void reset();

    boolean isFinished();

    float getDuration();

    float getSecondsElapsed();

    float onUpdate(float pSecondsElapsed, T pItem);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
