// Stand-in for AndEngine's UpdateHandlerList: handlers run on a copy, so a handler may add or
// remove handlers (itself included) while the list runs.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler handler : toArray(new IUpdateHandler[0])) {
            if (contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
    }

    @Override
    public void reset() {
        for (final IUpdateHandler handler : toArray(new IUpdateHandler[0])) {
            handler.reset();
        }
    }
}
