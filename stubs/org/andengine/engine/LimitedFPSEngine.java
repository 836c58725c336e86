// Stand-in for AndEngine's LimitedFPSEngine: an Engine that ticks at most the given frames a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
    private final long mFrameIntervalMillis;

    public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        super(pEngineOptions);
        // 60 gives 16 ms here; AndEngine counts nanoseconds.
        mFrameIntervalMillis = 1000L / pFramesPerSecond;
    }

    @Override
    protected long getFrameIntervalMillis() {
        return mFrameIntervalMillis;
    }
}
