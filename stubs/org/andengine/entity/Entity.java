// Stand-in for AndEngine's Entity (GLES2 anchor-center flavour). Nothing is drawn; it keeps the
// tree, the transform (anchor, rotation clockwise in degrees, scale, each about its own centre as
// a fraction of the size), the green of its colour (the one channel read), visibility, z-order,
// update handlers and entity modifiers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    private static final Comparator<IEntity> Z_INDEX_COMPARATOR = Comparator.comparingInt(IEntity::getZIndex);

    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    protected float mAnchorCenterX = 0.5f;
    protected float mAnchorCenterY = 0.5f;
    protected float mRotation;
    protected float mRotationCenterX = 0.5f;
    protected float mRotationCenterY = 0.5f;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterX = 0.5f;
    protected float mScaleCenterY = 0.5f;
    protected float mGreen = 1;
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected int mZIndex;
    protected Object mUserData;
    protected IEntity mParent;
    protected final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        this(pX, pY, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // ---------------------------------------------------------------- position, size, transform

    @Override public float getX() { return mX; }
    @Override public float getY() { return mY; }
    @Override public void setX(final float pX) { mX = pX; }
    @Override public void setY(final float pY) { mY = pY; }

    @Override
    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    @Override public float getWidth() { return mWidth; }
    @Override public float getHeight() { return mHeight; }

    @Override
    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setAnchorCenterX(final float pAnchorCenterX) { mAnchorCenterX = pAnchorCenterX; }

    @Override public float getRotation() { return mRotation; }
    @Override public void setRotation(final float pRotation) { mRotation = pRotation; }
    public void setRotationCenterX(final float pRotationCenterX) { mRotationCenterX = pRotationCenterX; }
    public void setRotationCenterY(final float pRotationCenterY) { mRotationCenterY = pRotationCenterY; }

    @Override public float getScaleX() { return mScaleX; }
    @Override public float getScaleY() { return mScaleY; }

    @Override
    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setScale(final float pScaleX, final float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public void setScaleCenterY(final float pScaleCenterY) { mScaleCenterY = pScaleCenterY; }

    // ---------------------------------------------------------------- colour and flags

    public float getGreen() { return mGreen; }
    /**
     * The alpha is dropped here and cannot be read back; AndEngine's Entity keeps it as part of
     * its colour.
     */
    @Override public void setAlpha(final float pAlpha) { }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mGreen = pGreen;
    }

    @Override public boolean isVisible() { return mVisible; }
    @Override public void setVisible(final boolean pVisible) { mVisible = pVisible; }
    @Override public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
    @Override public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    @Override public Object getUserData() { return mUserData; }
    @Override public int getZIndex() { return mZIndex; }
    @Override public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }

    @Override
    public void sortChildren() {
        Collections.sort(mChildren, Z_INDEX_COMPARATOR);
    }

    // ---------------------------------------------------------------- tree

    @Override public boolean hasParent() { return mParent != null; }
    @Override public IEntity getParent() { return mParent; }
    @Override public void setParent(final IEntity pEntity) { mParent = pEntity; }
    @Override public int getChildCount() { return mChildren.size(); }
    @Override public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

    @Override
    public IEntity getFirstChild() {
        return mChildren.isEmpty() ? null : mChildren.get(0);
    }

    @Override
    public IEntity getLastChild() {
        return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        if (pEntity.hasParent()) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        pEntity.onDetached();
        return true;
    }

    @Override
    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    @Override
    public void detachChildren() {
        for (final IEntity child : mChildren.toArray(new IEntity[0])) {
            detachChild(child);
        }
    }

    @Override public void onAttached() { }
    @Override public void onDetached() { }

    // ---------------------------------------------------------------- handlers and modifiers

    @Override
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    @Override
    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    // ---------------------------------------------------------------- update

    @Override
    public final void onUpdate(final float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
            if (!mEntityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        mUpdateHandlers.onUpdate(pSecondsElapsed);
        for (final IEntity child : mChildren.toArray(new IEntity[0])) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /**
     * Children are left as they are here, whereas AndEngine's Entity resets each child as well.
     */
    @Override
    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mRotation = 0;
        mScaleX = 1;
        mScaleY = 1;
        mGreen = 1;
        for (final IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }

    /**
     * A second call does nothing here; AndEngine's Entity marks itself disposed and throws
     * AlreadyDisposedException when disposed again.
     */
    @Override
    public void dispose() {
        // nothing is drawn, so nothing is held to be freed
    }

    // ---------------------------------------------------------------- coordinates

    @Override
    public float[] convertLocalCoordinatesToParentCoordinates(final float pX, final float pY) {
        final float scaleCenterX = mScaleCenterX * mWidth;
        final float scaleCenterY = mScaleCenterY * mHeight;
        final float[] rotated = rotateAboutRotationCenter(scaleCenterX + (pX - scaleCenterX) * mScaleX,
                scaleCenterY + (pY - scaleCenterY) * mScaleY, -mRotation);
        return new float[] {rotated[0] + mX - mAnchorCenterX * mWidth, rotated[1] + mY - mAnchorCenterY * mHeight};
    }

    public float[] convertParentCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] rotated = rotateAboutRotationCenter(pX - mX + mAnchorCenterX * mWidth, pY - mY + mAnchorCenterY * mHeight, mRotation);
        final float scaleCenterX = mScaleCenterX * mWidth;
        final float scaleCenterY = mScaleCenterY * mHeight;
        return new float[] {scaleCenterX + (rotated[0] - scaleCenterX) / mScaleX, scaleCenterY + (rotated[1] - scaleCenterY) / mScaleY};
    }

    /** Turns a local point counter-clockwise by the given degrees about the rotation centre. */
    private float[] rotateAboutRotationCenter(final float pX, final float pY, final float pDegrees) {
        if (pDegrees == 0) {
            return new float[] {pX, pY};
        }
        final float rotationCenterX = mRotationCenterX * mWidth;
        final float rotationCenterY = mRotationCenterY * mHeight;
        final double radians = Math.toRadians(pDegrees);
        final float cos = (float) Math.cos(radians);
        final float sin = (float) Math.sin(radians);
        final float dx = pX - rotationCenterX;
        final float dy = pY - rotationCenterY;
        return new float[] {rotationCenterX + dx * cos - dy * sin, rotationCenterY + dx * sin + dy * cos};
    }

    @Override
    public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
        final float[] parentCoordinates = convertLocalCoordinatesToParentCoordinates(pX, pY);
        if (mParent == null) {
            return parentCoordinates;
        }
        return mParent.convertLocalCoordinatesToSceneCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }

    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        if (mParent == null) {
            return convertParentCoordinatesToLocalCoordinates(pX, pY);
        }
        final float[] parentCoordinates = mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return convertParentCoordinatesToLocalCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }
}
