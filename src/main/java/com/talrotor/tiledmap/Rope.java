/*
 * Builds a hanging chain of Box2D dynamic bodies between two existing bodies, each with a sprite
 * that a PhysicsConnector moves along with it. The constructor does all the work: per segment it
 * makes the sprite with createRope, sizes a box body from it, and joins it to the previous link,
 * or to pAttachFrom, with a distance joint and a rope joint. A last rope joint ties the final
 * segment to pAttachTo. Segment density falls linearly from the maximum toward the minimum along
 * the chain.
 */
package com.talrotor.tiledmap;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Rope {
    private Body pAttachFrom;
    /**
     * Static, so each new Rope replaces it; bodies built earlier keep the map they were given, and
     * every such map holds type "rope".
     */
    private static HashMap<String, String> userData;
    private float ropeAngle;
    public final float ropeSegmentsLength;
    public final float ropeSegmentsOverlap;
    public final int numRopeSegments;
    public final Sprite[] ropeSegments;
    public final Body[] RopeSegmentsBodies;
    public FixtureDef RopeSegmentFixtureDef;

    public Rope(Body pAttachFrom, Body pAttachTo, int pNumRopeSegments, float pRopeSegmentsLength,
                float pRopeSegmentsOverlap, final float pMinDensity, float pMaxDensity, IEntity pScene,
                ITextureRegion mRopeTextureRegion, PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
        numRopeSegments = pNumRopeSegments;
        ropeSegmentsLength = pRopeSegmentsLength;
        ropeSegmentsOverlap = pRopeSegmentsOverlap;

        ropeSegments = new Sprite[numRopeSegments];
        RopeSegmentsBodies = new Body[numRopeSegments];
        this.pAttachFrom = pAttachFrom;

        userData = new HashMap<String, String>();
        userData.put("type", "rope");


        final float dx = pAttachTo.getPosition().x - pAttachFrom.getPosition().x;
        final float dy = pAttachTo.getPosition().y - pAttachFrom.getPosition().y;
        // Direction from pAttachFrom to pAttachTo in degrees; a target straight to the right gives
        // 0, so createRope turns each sprite to 90.
        this.ropeAngle = MathUtils.radToDeg(MathUtils.atan2(dy, dx));

        // This one fixture definition is changed in place for each segment, and each body keeps
        // the density it had when it was created.
        RopeSegmentFixtureDef = PhysicsFactory.createFixtureDef(pMaxDensity, 0.01f, 0.01f, false);

        for (int i = 0; i < numRopeSegments; i++) {
            final RopeJointDef ropeJointDef = new RopeJointDef();
            final DistanceJointDef distJDef = new DistanceJointDef();
            // The sprite must exist before createBoxBody, which sizes the body from it.
            createRope(i, mRopeTextureRegion,pVertexBufferObjectManager);
            if (i > 0) {
                // The step is (max - min) / count, so the last segment never reaches the minimum:
                // max 2, min 1 and 4 segments give 2, 1.75, 1.5, 1.25.
                RopeSegmentFixtureDef.density -= (pMaxDensity - pMinDensity) / numRopeSegments;
            }
            RopeSegmentsBodies[i]
                    = PhysicsFactory.createBoxBody(pPhysicsWorld,
                    ropeSegments[i], BodyDef.BodyType.DynamicBody, RopeSegmentFixtureDef);
            RopeSegmentsBodies[i].setUserData(userData);
            RopeSegmentsBodies[i].setAngularDamping(1f);
            RopeSegmentsBodies[i].setLinearDamping(0.1f);
            RopeSegmentsBodies[i].setBullet(true);

            // Frequency 0 makes the distance joint hold the centres rigidly at their starting
            // distance, and the rope joint caps the anchor gap at 0.16 metres; the first link
            // anchors to pAttachFrom's centre, and later links join the previous bottom (0,-0.16)
            // to this top (0,0.16).
            if (i < 1) {
                distJDef.initialize(pAttachFrom, RopeSegmentsBodies[i],
                        pAttachFrom.getWorldCenter(), RopeSegmentsBodies[i].getWorldCenter());
                distJDef.collideConnected = false;
                distJDef.dampingRatio = 0f;
                distJDef.frequencyHz = 0f;
                ropeJointDef.bodyA = pAttachFrom;
                ropeJointDef.bodyB = RopeSegmentsBodies[i];
                ropeJointDef.localAnchorA.set(0,0);
                ropeJointDef.localAnchorB.set(0, 0.16f);
                ropeJointDef.maxLength = 0.16f;

            } else {
                distJDef.initialize(RopeSegmentsBodies[i - 1], RopeSegmentsBodies[i],
                        RopeSegmentsBodies[i - 1].getWorldCenter(), RopeSegmentsBodies[i].getWorldCenter());
                distJDef.collideConnected = false;
                distJDef.dampingRatio = 0f;
                distJDef.frequencyHz = 0f;
                ropeJointDef.bodyA = RopeSegmentsBodies[i - 1];
                ropeJointDef.bodyB = RopeSegmentsBodies[i];
                ropeJointDef.localAnchorA.set(0, -0.16f);
                ropeJointDef.localAnchorB.set(0, 0.16f);
                ropeJointDef.maxLength = 0.16f;
            }
            final PhysicsConnector RopeSegmentPhysConnector
                    = new PhysicsConnector(ropeSegments[i],
                    RopeSegmentsBodies[i], true, true);
            pPhysicsWorld.registerPhysicsConnector(RopeSegmentPhysConnector);
            ropeJointDef.collideConnected = false;
            pPhysicsWorld.createJoint(distJDef);
            pPhysicsWorld.createJoint(ropeJointDef);
            // Sprites go under the first child of pScene, not under pScene itself.
            pScene.getFirstChild().attachChild(ropeSegments[i]);
        }
        RopeJointDef ropeJointDef = new RopeJointDef();
        ropeJointDef.collideConnected = false;
        // Needs at least one segment; with none the index is -1 and this throws.
        ropeJointDef.bodyA = RopeSegmentsBodies[RopeSegmentsBodies.length - 1];
        ropeJointDef.bodyB = pAttachTo;
        ropeJointDef.localAnchorA.set(0, -0.15f);
        ropeJointDef.localAnchorB.set(0, 0);
        ropeJointDef.maxLength = 0.15f;
        pPhysicsWorld.createJoint(ropeJointDef);
    }

    private void createRope(int i, ITextureRegion mRopeTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        if (i < 1) {
            // Box2D works in metres, so the centre is multiplied by the pixel-to-metre ratio, and
            // the first sprite starts a quarter of a segment length below it; each sprite gets its
            // own deep copy of the region.
            ropeSegments[i] = new Sprite(
                    pAttachFrom.getWorldCenter().x * PIXEL_TO_METER_RATIO_DEFAULT,
                    pAttachFrom.getWorldCenter().y * PIXEL_TO_METER_RATIO_DEFAULT - ropeSegmentsLength  / 4,
                    mRopeTextureRegion.getWidth(),
                    mRopeTextureRegion.getHeight(),
                    mRopeTextureRegion.deepCopy(),
                    pVertexBufferObjectManager);
        } else {
            // Each later segment hangs one segment height below the previous one.
            ropeSegments[i] = new Sprite(ropeSegments[i - 1].getX(),
                    ropeSegments[i - 1].getY() - ropeSegments[i - 1].getHeight(),
                    mRopeTextureRegion.getWidth(),
                    mRopeTextureRegion.getHeight(),
                    mRopeTextureRegion.deepCopy(),
                    pVertexBufferObjectManager);
        }
        // Every segment gets the same turn, the rope angle plus 90, whatever its place in the
        // chain.
        ropeSegments[i].setRotation(ropeAngle + 90);
    }
}
