/*
 * Keeps the game's scenes and switches between them through one static instance. Each load or
 * create method builds a new scene and disposes some of the scenes it replaces. It then hands the
 * new scene to setScene, which gives it to the engine and records it, with the type the scene
 * reports, as current. LoadWorld and LoadLevel first store the chosen chapter or level in GameData
 * and then go to the level-select or game scene builder. The engine is read from ResourcesManager
 * once, when the instance is built during class initialisation.
 */
package com.talrotor.manager;

import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.LevelSelectScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;
import com.talrotor.scene.WorldSelectScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene loadingScene;
    private BaseScene gameScene;
    private BaseScene levelSelectScene;
    private BaseScene worldSelectScene;
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final SceneManager INSTANCE = new SceneManager();
    /**
     * Starts as the splash type because createSplashScene sets currentScene directly and never
     * updates this field.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    private BaseScene currentScene;
    /**
     * Read once at construction, so a later change to ResourcesManager's engine is not seen here.
     */
    private Engine engine = ResourcesManager.getInstance().engine;

    /**
     * SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH have no case in setScene(SceneType), so passing
     * them changes nothing.
     */
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
        SCENE_STORE,
        SCENE_ACCOMPLISH,
        SCENE_TOOTH,
        SCENE_LEVELSELECT,
        SCENE_WORLDSELECT
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void setScene(BaseScene scene)
    {
        // The scene must be non-null because its type is read next; a scene whose getSceneType
        // returns null leaves currentSceneType null.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }


    public void setScene(SceneType sceneType)
    {
        // Maps a type to the stored field, with SCENE_TOOTH mapping to the game scene; a scene
        // that was never built is null and is passed on to setScene as null.
        switch (sceneType)
        {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_TOOTH:
                setScene(gameScene);
                break;
            case SCENE_LEVELSELECT:
                setScene(levelSelectScene);
                break;
            case SCENE_WORLDSELECT:
                setScene(worldSelectScene);
                break;
            default:
                break;
        }
    }

    /**
     * Menu and game resources are loaded before the menu scene is built, because its constructor
     * may use them.
     */
    public void createMenuScene()
    {
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadGameResources();
        menuScene = new MainMenuScene();
        SceneManager.getInstance().setScene(menuScene);
    }

    /**
     * Builds a new menu without loading any resources, so it relies on those loaded earlier by
     * createMenuScene.
     */
    public void createMenuFromGameScene(Engine mEngine)
    {
        menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        // Recorded as current without calling setScene because the engine receives the splash
        // through the callback below.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeMenuScene()
    {
        menuScene.disposeScene();
        // Nulling the field makes the later null checks in loadlevelScene and loadWorldScene skip
        // a scene that was already disposed.
        menuScene = null;
    }

    private void disposeLevelSelectScene()
    {
        levelSelectScene.disposeScene();
        levelSelectScene = null;
    }

    private void disposeWorldSelectScene()
    {
        worldSelectScene.disposeScene();
        worldSelectScene = null;
    }

    public void loadGameScene(Engine mEngine)
    {

        // Only an earlier game scene is disposed here; the menu and select scenes stay as they
        // are.
        if(gameScene != null)
        {
            gameScene.disposeScene();
            gameScene = null;
        }
        gameScene = new GameScene();
        setScene(gameScene);
    }

    public void loadMenuScene(final Engine mEngine) {
        menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    public void loadlevelScene(Engine mEngine)
    {

        if (menuScene != null)
        {
            disposeMenuScene();
        }

        // Removes the HUD of the previous screen, such as the menu's ad board, before the new
        // scene installs its own.
        if(mEngine.getCamera().getHUD() != null)
        {
            mEngine.getCamera().setHUD(null);
        }

        if (levelSelectScene != null)
        {
            disposeLevelSelectScene();
        }

        if(worldSelectScene != null)
        {
            disposeWorldSelectScene();
        }
        levelSelectScene = new LevelSelectScene();
        setScene(levelSelectScene);
    }

    /**
     * GameData is initialised and the level stored before the game scene is built, so the
     * selection is in place when the scene is created.
     */
    public void LoadLevel(int LevelNumber){
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        GameData.getInstance().SelectedLevel = LevelNumber;
        loadGameScene(engine);
    }

    public void LoadWorld(int worldNumber){
        GameData.getInstance().init(ResourcesManager.getInstance().context);
        GameData.getInstance().SelectedChapter = worldNumber;
        loadlevelScene(engine);
    }

    /**
     * Follows the same disposal and HUD clearing steps as loadlevelScene but ends on a new
     * world-select scene.
     */
    public void loadWorldScene(Engine mEngine)
    {
        if (menuScene != null)
        {
            disposeMenuScene();
        }

        if(mEngine.getCamera().getHUD() != null)
        {
            mEngine.getCamera().setHUD(null);
        }

        if (levelSelectScene != null)
        {
            disposeLevelSelectScene();
        }

        if(worldSelectScene != null)
        {
            disposeWorldSelectScene();
        }
        worldSelectScene = new WorldSelectScene();
        setScene(worldSelectScene);
    }



    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static SceneManager getInstance()
    {
        // Built eagerly when the class loads, so every caller shares one set of scene fields.
        return INSTANCE;
    }

    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }

}
