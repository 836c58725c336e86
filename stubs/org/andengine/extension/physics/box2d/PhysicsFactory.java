// Stand-in for AndEngine's PhysicsFactory: builds Box2D fixture definitions and box bodies that
// match an entity's centre, rotation and scaled size (pixels converted to meters).
package org.andengine.extension.physics.box2d;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

public final class PhysicsFactory {
    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        fixtureDef.isSensor = pSensor;
        return fixtureDef;
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
            final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
        final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
        fixtureDef.filter.categoryBits = pCategoryBits;
        fixtureDef.filter.maskBits = pMaskBits;
        fixtureDef.filter.groupIndex = pGroupIndex;
        return fixtureDef;
    }

    /** The entity's position is taken as scene pixels (its parent's space must equal the scene's). */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType,
            final FixtureDef pFixtureDef) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
        bodyDef.angle = (float) Math.toRadians(-pEntity.getRotation());
        final Body body = pPhysicsWorld.createBody(bodyDef);

        final PolygonShape box = new PolygonShape();
        box.setAsBox(pEntity.getWidth() * pEntity.getScaleX() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT,
                pEntity.getHeight() * pEntity.getScaleY() * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        box.dispose();
        return body;
    }
}
