/*
 * Base for every game scene. Its constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton, then calls createScene, so
 * ResourcesManager.prepareManager must have run first. Subclasses supply content, back-key
 * handling, a scene type and disposal.
 */
package com.talrotor.base;

import android.app.Activity;

import com.fendaro.activity.ShakeCamera;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Called from the superclass constructor, so it runs before any subclass field
        // initializers. Subclass fields used in createScene still hold defaults here.
        createScene();
    }
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();
}
