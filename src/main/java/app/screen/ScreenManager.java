/*
 * Drives the screen sequence of splash, main menu and game, showing a preloader while the next
 * screen loads. Screens report completion through onScreenFinished, which records a single
 * pendingAction; update() then runs that transition and clears it, so only the latest report
 * before an update takes effect. loadingState tells a finishing preloader whether the menu or the
 * game was loading. A non-null splashScreen marks that the first menu opening has not happened
 * yet.
 */
package app.screen;

import app.log.Logger;
import app.ui.screen.MainMenuScreen;
import app.ui.screen.SimpleScreen;
import app.ui.screen.SplashScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import game.core.config.ViewFactory;

import java.util.Timer;
import java.util.TimerTask;

/** Holds and manages every screen of the game and the transitions between them. */
public class ScreenManager {
    /**
     * The five transitions update() can run.
     */
    enum ScreenAction{
        CLOSE, START_OPENING_MAIN_MENU, START_OPENING_GAME, FINISH_OPENING_MAIN_MENU, FINISH_OPENING_GAME
    }

    private Game game;
    private ViewFactory screenFactory;

    private MainMenuScreen mainMenuScreen;
    private app.ui.screen.BaseScreen gameScreen;
    private SimpleScreen preloaderScreen;
    private SplashScreen splashScreen;


    private ScreenAction pendingAction = null;
    /**
     * Stays -1 until a preloader-backed load starts; at -1 a finishing preloader changes nothing.
     */
    private int loadingState = -1; //0: loading the main menu, 1: loading the game


    public ScreenManager(Game game, ViewFactory screenFactory){
        this.game = game;
        this.screenFactory = screenFactory;
        Logger.log("LifeCycle", "ScreenManager  init");


    }

    /** Shows the splash screen and starts loading the main menu once the splash duration has passed */
    public void loadSplash(){
        Logger.log("LifeCycle", "ScreenManager  loadSplash()");
        splashScreen = screenFactory.createSplashScreen(this);
        splashScreen.loadAssets();
        game.setScreen(splashScreen);

        // The task runs on the timer's own background thread after getDuration() milliseconds;
        // cancel and purge end that thread once this single task starts.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run() {
                timer.cancel();
                timer.purge();
                Logger.log("LifeCycle", "ScreenManager  splash shown. Start loading menu");
                showSplashAndLoadMainMenu();
            }
        }, splashScreen.getDuration());
    }

    private void showSplashAndLoadMainMenu(){
        Logger.log("LifeCycle", "ScreenManager  showSplashAndLoadMainMenu()");

        mainMenuScreen = screenFactory.createMainMenuScreen(this);
        mainMenuScreen.loadAssets();

        // The menu starts loading before the splash is asked to exit, so its assets load while the
        // splash is still shown.
        splashScreen.requestExit();
    }

    private void startOpeningMainMenu(){
        Logger.log("LifeCycle", "ScreenManager  showPreloaderAndLoadMainMenu()");
        loadingState = 0;
        loadPreloader();
        // game.setScreen hides the current screen, so it is no longer shown when it is disposed
        // below.
        game.setScreen(preloaderScreen);

        gameScreen.dispose();

        mainMenuScreen = screenFactory.createMainMenuScreen(this);
        mainMenuScreen.loadAssets();
    }

    private void startOpeningGame(){
        Logger.log("LifeCycle", "ScreenManager  showPreloaderAndLoadGame()");
        loadingState = 1;

        loadPreloader();
        game.setScreen(preloaderScreen);


        // The menu is disposed only after setScreen has hidden it.
        mainMenuScreen.dispose();
        mainMenuScreen=null;

        gameScreen = screenFactory.createGameScreen(this);
        gameScreen.loadAssets();
    }

    private void loadPreloader(){
        Logger.log("LifeCycle", "ScreenManager  loadPreloader()");
        // A new preloader is built for every load, since unloadPreloader disposes the previous
        // one.
        preloaderScreen = screenFactory.createPreloaderScreen(this);
        preloaderScreen.loadAssets();
    }

    private void finishSplashAndShowMainMenu(){
        Logger.log("LifeCycle", "ScreenManager  hideSplashAndShowMainMenu()");
        game.setScreen(mainMenuScreen);

        splashScreen.dispose();
        // Nulling splashScreen sends every later FINISH_OPENING_MAIN_MENU down the preloader path
        // in update().
        splashScreen = null;
    }

    private void finishOpeningMainMenu(){
        Logger.log("LifeCycle", "ScreenManager  hidePreloaderAndShowMainMenu()");
        game.setScreen(mainMenuScreen);
        unloadPreloader();

    }

    private void finishOpeningGame(){
        Logger.log("LifeCycle", "ScreenManager  hidePreloaderAndShowGame()");
        game.setScreen(gameScreen);

        unloadPreloader();
    }

    private void unloadPreloader(){
        Logger.log("LifeCycle", "ScreenManager  unloadPreloader()");
        preloaderScreen.dispose();

    }

    public void closeApp(){
        Logger.log("LifeCycle", "ScreenManager   closeAppImmediately()");
        Gdx.app.exit();

    }


    //runs the pending screen transition, if any
    public void update(){

        if((pendingAction)!=null){
            switch(pendingAction){
                case START_OPENING_MAIN_MENU:
                    startOpeningMainMenu();
                    break;
                case START_OPENING_GAME:
                    startOpeningGame();
                    break;
                case FINISH_OPENING_MAIN_MENU:
                    if(splashScreen!=null)finishSplashAndShowMainMenu();
                    else finishOpeningMainMenu();
                    break;
                case FINISH_OPENING_GAME:
                    finishOpeningGame();
                    break;
                case CLOSE:

                    Logger.log("LifeCycle", "app closing");
                    // Disposes the current screen, detaches it from the game and exits the app.
                    pendingAction = null;
                    game.getScreen().dispose();
                    game.setScreen(null);
                    Gdx.app.exit();
                    break;
            }
            // Cleared after every action so each transition runs once.
            pendingAction = null;
        }
    }

    public void onScreenFinished(BaseScreen screen){
        // Screens are compared by identity. A finishing splash marks the menu loaded and queues
        // FINISH_OPENING_MAIN_MENU; a preloader finishing with loadingState 1 does the same for
        // the game screen and queues FINISH_OPENING_GAME.
        if(screen==splashScreen){
            mainMenuScreen.onResourcesLoaded();
            pendingAction = ScreenAction.FINISH_OPENING_MAIN_MENU;
        }else if(screen==preloaderScreen){
            switch(loadingState){
                default:
                    break;
                case 0:
                    mainMenuScreen.onResourcesLoaded();
                    pendingAction = ScreenAction.FINISH_OPENING_MAIN_MENU;
                    break;
                case 1:
                    gameScreen.onResourcesLoaded();
                    pendingAction = ScreenAction.FINISH_OPENING_GAME;
                    break;
            }
        }

    }

    public MainMenuScreen getMainMenuScreen() {
        return mainMenuScreen;
    }


}
