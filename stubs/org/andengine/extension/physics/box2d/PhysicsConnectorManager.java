// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, updated in order.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        for (int i = 0; i < size(); i++) {
            get(i).onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        for (int i = 0; i < size(); i++) {
            get(i).reset();
        }
    }

    public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getShape() == pShape) {
                return get(i);
            }
        }
        return null;
    }
}
