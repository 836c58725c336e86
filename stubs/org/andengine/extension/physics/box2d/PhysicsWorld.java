// Stand-in for AndEngine's PhysicsWorld: wraps a real Box2D World (libGDX gdx-box2d), stepping it
// by the elapsed time on each update and then moving the connected entities onto their bodies.
package org.andengine.extension.physics.box2d;

import java.util.Iterator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    static {
        Box2D.init();
    }

    protected final World mWorld;
    protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
    protected final int mVelocityIterations;
    protected final int mPositionIterations;

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep);
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        mPhysicsConnectorManager.reset();
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public boolean unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        return mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public void clearPhysicsConnectors() {
        mPhysicsConnectorManager.clear();
    }

    public Body createBody(final BodyDef pBodyDef) {
        return mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody) {
        mWorld.destroyBody(pBody);
    }

    public Joint createJoint(final JointDef pJointDef) {
        return mWorld.createJoint(pJointDef);
    }

    /** A snapshot of the world's bodies; removing through it does not touch the world. */
    public Iterator<Body> getBodies() {
        final Array<Body> bodies = new Array<Body>();
        mWorld.getBodies(bodies);
        return bodies.iterator();
    }

    public void setContactListener(final ContactListener pContactListener) {
        mWorld.setContactListener(pContactListener);
    }

    public void dispose() {
        mWorld.dispose();
    }
}
