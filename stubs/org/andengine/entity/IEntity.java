// Stand-in for AndEngine's IEntity (GLES2 anchor-center flavour): a node of the entity tree whose
// position is its anchor point (the centre by default) in its parent's local coordinates, y up.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    void setSize(float pWidth, float pHeight);

    float getRotation();

    void setRotation(float pRotation);

    float getScaleX();

    float getScaleY();

    void setScale(float pScale);

    void setScale(float pScaleX, float pScaleY);

    void setAlpha(float pAlpha);

    void setColor(float pRed, float pGreen, float pBlue);

    boolean isVisible();

    void setVisible(boolean pVisible);

    boolean isIgnoreUpdate();

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    int getZIndex();

    void setZIndex(int pZIndex);

    void sortChildren();

    boolean hasParent();

    IEntity getParent();

    void setParent(IEntity pEntity);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    IEntity getFirstChild();

    IEntity getLastChild();

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    void detachChildren();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void registerEntityModifier(IEntityModifier pEntityModifier);

    void clearEntityModifiers();

    float[] convertLocalCoordinatesToParentCoordinates(float pX, float pY);

    float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);

    float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);

    Object getUserData();

    void dispose();

    void onAttached();

    void onDetached();
}
