/*
 * Listens for Box2D contacts in the game scene and plays a shell sound when a wall and a shell
 * meet hard enough. On begin contact it reads each body's user-data map and checks for a wall and
 * a shell in either fixture order. It then measures their relative speed at the first contact
 * point and plays the sound when that speed is at least 5. The other callbacks do nothing.
 */
package com.talrotor.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.fendaro.activity.GameActivity;
import com.talrotor.manager.SFXManager;

import java.util.HashMap;

public class WorldContact implements ContactListener {
    protected final GameActivity mParent;
    protected final GameScene mGame;

    private Vector2 mScratchVector1;
    private Vector2 mScratchVector2;

    public WorldContact(final GameActivity pParent, final GameScene game) {
        mParent = pParent;
        mGame = game;
    }

    /**
     * Matches the expected pair in either order, so A "shell" with B "wall" passes for expected
     * ("wall", "shell"); a null type on either side or a contact that is not touching gives false.
     */
    public boolean isTouching(Contact pContact, String pActualA, String pExpectedA, String pActualB,String pExpectedB) {
        return (pActualA != null && pActualB != null) && (((pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB)) || (pActualA.equals(pExpectedA) && pActualB.equals(pExpectedB))) && pContact.isTouching());
    }

    public String findUserData(HashMap<String, String> pA, HashMap<String, String> pB, String pKey) {
        // Body A's map is checked first; if neither map has the key the result is null.
        return (pA.containsKey(pKey)) ? pA.get(pKey) : ((pB.containsKey(pKey)) ? pB.get(pKey) : null);
    }

    @Override
    public void beginContact(Contact contact) {
        // Every body in the world must carry a HashMap<String, String> as user data, since both
        // maps are read without a null check.
        final HashMap<String, String> userDataA = (HashMap<String, String>) contact.getFixtureA().getBody().getUserData();
        final HashMap<String, String> userDataB = (HashMap<String, String>) contact.getFixtureB().getBody().getUserData();
        // CONTACT DETECTION WALL/SHELL
        if (isTouching(contact, userDataA.get("type"), "wall", userDataB.get("type"), "shell")) {
            final WorldManifold worldManifold = contact.getWorldManifold();
            // Only the first manifold point is used, even when the contact has two.
            mScratchVector1 = worldManifold.getPoints()[0];
            // relative velocity of the two bodies at the contact point
            mScratchVector2 = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(mScratchVector1);
            // Subtracting B's velocity in place turns the vector into A's velocity relative to B.
            mScratchVector2.sub(contact.getFixtureB().getBody()
                    .getLinearVelocityFromWorldPoint(mScratchVector1));
            // A relative velocity of (3, 4) has length 5 and plays the sound; anything slower is
            // silent.
            if (mScratchVector2.len() >= 5) {
                SFXManager.playsShell(1, 1);
            }
        }
    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
