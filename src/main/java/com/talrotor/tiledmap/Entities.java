/*
 * Turns Tiled map objects into scene content. addEntity picks a builder by the object's type
 * string. Each builder creates a sprite or an invisible rectangle, converts the map's top-left
 * coordinates to a center position, and attaches it to a scene layer. Walls and platforms also get
 * a static Box2D body. Builders hand results back through the static body and userData fields:
 * addEntity resets them before dispatch and afterwards tags any new body with the type, so calls
 * must not overlap.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.fendaro.activity.GameActivity;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class Entities {

    /**
     * Matched against the object's type with equals; they are declared Object but hold Strings, so
     * the match compares text. zombie, circle1 and lock have constants but no branch in addEntity,
     * so objects of those types create nothing.
     */
    public static final Object LEVEL_TYPE_WALL = "wall";
    public static final Object LEVEL_TYPE_PLATFORM = "platform";
    public static final Object LEVEL_TYPE_PLATFORM3 = "platform3";
    public static final Object LEVEL_TYPE_ZOMBIE = "zombie";
    public static final Object LEVEL_TYPE_GOODGUY = "goodguy";
    public static final Object LEVEL_TYPE_CIRCLE1 = "circle1";
    public static final Object LEVEL_TYPE_KEY = "key";
    public static final Object LEVEL_TYPE_LOCK = "lock";

    /**
     * Set only by addWall, addPlatform and addPlatform3; goodguy and key builders leave it null,
     * so those sprites get no type tag.
     */
    private static Body body;
    private static HashMap<String,   String> userData;


    //给物理体设置Type标签
    public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType,  Float mapWidth, Float mapHeight, HashMap<String, String> pProperties){

        // An empty type skips the object entirely; a null pType would throw NullPointerException
        // here.
        if (!pType.equals("")) {
            // Cleared before each dispatch so a body left from the previous object is not tagged
            // again with this object's type.
            body = null;
            userData = new HashMap<String, String>();
            if (pType.equals(LEVEL_TYPE_WALL)) {
                addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
            }
            else if (pType.equals(LEVEL_TYPE_PLATFORM)){
                addPlatform(pScene, pX, pY, pWidth, pHeight, pProperties);
             }
            else if (pType.equals(LEVEL_TYPE_PLATFORM3)) {
                addPlatform3(pScene, pX, pY, pWidth, pHeight, pProperties);
            }
            else if (pType.equals(LEVEL_TYPE_GOODGUY)) {
                addGoodguy(pScene, pX, pY, pWidth, pHeight, pProperties);
            }
            else if (pType.equals(LEVEL_TYPE_KEY)) {
                addKey(pScene, pX, pY, pWidth, pHeight, pProperties);
            }

            // The tag map holds only "type"; it is a fresh map per object, so bodies never share
            // one.
            if (body != null) {
                userData.put("type", pType);
                body.setUserData(userData);
            }
        }
    }


    //在游戏视觉的Tiled原点在左上，物理的在左下，最开始设置的时候，所有坐标的原点都已经转化为左下，
    // 所以所有图片在显示的时候，应该转换为矩形中心的坐标
    private static void TransferPosition(Entity entity) {
        // Mirrors Y against 600 and moves from corner to center. Example: x=100, y=50, w=40, h=20
        // gives (120, 600-50-10=540). Builders call it before createBoxBody, which reads the
        // entity's position, so body and sprite start at the same place.
        entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, 600 - entity.getY() - entity.getHeight() * 0.5f);
    }


    private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
        // The rectangle is hidden and only serves as the shape and position source for the static
        // wall body.
        Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
        TransferPosition(wall);
        wall.setVisible(false);
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.WALL2_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);
    }


    private static void addPlatform(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
        // Y is moved up by the texture height first. After TransferPosition the center is 600 - pY
        // + h/2, so the sprite's bottom edge sits at 600 - pY.
        PlatformSprite wall = new PlatformSprite(pX, pY - ResourcesManager.getInstance().mPlatformRegion.getHeight(),
                ResourcesManager.getInstance().mPlatformRegion, ResourcesManager.getInstance().vbom);
        TransferPosition(wall);
        wall.setInit();
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);

        // Keeps the sprite's position and rotation following the body, which is why the rotation
        // below is applied to the body.
        pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, body, true, true));
        if (properties.containsKey("rotate")) {
            // The map gives degrees; the body gets the negated value in radians, e.g. "30" becomes
            // -0.5236 rad while setFixRotation gets 30. A non-numeric value throws
            // NumberFormatException.
            body.setTransform(body.getPosition(), (float) Math.toRadians(Float.parseFloat(properties.get("rotate")) * -1));
            wall.setFixRotation(Float.parseFloat(properties.get("rotate")));
        }
        pScene.mPlatformSprites.add(wall);
        //要放在设置角度后
        wall.setPoly();
    }


    /**
     * Same steps as addPlatform, but uses the mPlatform3Region texture for size and offset.
     */
    private static void addPlatform3(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
        PlatformSprite wall = new PlatformSprite(pX, pY - ResourcesManager.getInstance().mPlatform3Region.getHeight(),
                ResourcesManager.getInstance().mPlatform3Region, ResourcesManager.getInstance().vbom);
        TransferPosition(wall);
        wall.setInit();
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
        pScene.getFirstChild().attachChild(wall);

        pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wall, body, true, true));
        if (properties.containsKey("rotate")) {
            body.setTransform(body.getPosition(), (float) Math.toRadians(Float.parseFloat(properties.get("rotate")) * -1));
            wall.setFixRotation(Float.parseFloat(properties.get("rotate")));
        }
        pScene.mPlatformSprites.add(wall);
        //要放在设置角度后
        wall.setPoly();
    }


    private static void addGoodguy(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
        PlayerSprite guy = new PlayerSprite(pX, pY,
                ResourcesManager.getInstance().mGoodguyRegion, ResourcesManager.getInstance().vbom);
        TransferPosition(guy);
        guy.setCurrentTileIndex(0);
        guy.setScaleCenterY(0);
        // Loops forever (count -1): Y scale eases from 1 to 1.02 over 0.7 s and back; X scale
        // stays 1.
        guy.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(
                new ScaleModifier(0.70f, 1.0f, 1.0f, 1, 1.02f, EaseSineInOut.getInstance()),  // 缩放
                new ScaleModifier(0.70f, 1.0f, 1.0f, 1.02f, 1.0f, EaseSineInOut.getInstance())  // 缩放
        )));
        // Only the key's presence is checked; its value is ignored.
        if(properties.containsKey("facetoleft")){
            guy.setFlippedHorizontal(true);
        }
        // Goodguys go on the scene's last child layer, while the other builders attach to the
        // first child.
        pScene.getLastChild().attachChild(guy);
        pScene.mGoodguySprites.add(guy);
    }


    private static void addKey(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
        // Defaults give a 1 s leg with zero offset, so a key without dx/dy still runs the modifier
        // but stays put.
        float duration = 1.0f, dx = 0, dy = 0;
        if(properties.containsKey("duration")) {
            duration = Float.parseFloat(properties.get("duration"));
        }
        if(properties.containsKey("dx")) {
            dx = Float.parseFloat(properties.get("dx"));
        }
        if(properties.containsKey("dy")) {
            dy = Float.parseFloat(properties.get("dy"));
        }

        KeySprite obj = new KeySprite(pX, pY, ResourcesManager.getInstance().mKeyRegion, ResourcesManager.getInstance().vbom);
        TransferPosition(obj);
        // Start and end points are read after TransferPosition, and dy is subtracted because Y was
        // flipped. Example: at (300,400) with dx=50, dy=20 the key glides to (350,380) and back,
        // each leg taking duration seconds.
        obj.registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(
                new MoveModifier(duration, obj.getX(), obj.getY(), obj.getX() + dx, obj.getY() - dy, EaseSineInOut.getInstance()),
                new MoveModifier(duration, obj.getX() + dx, obj.getY() - dy, obj.getX(), obj.getY(), EaseSineInOut.getInstance())
        )));
        pScene.mKeySprites.add(obj);
        pScene.getFirstChild().attachChild(obj);
    }

}
