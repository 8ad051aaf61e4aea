/*
 * Holds one static AssetManager for the app, reading from internal files. init() must run first:
 * it builds the manager without libGDX's default loaders, registers a loader for each asset type
 * by hand, and queues the i18n bundle. waitForLoading() then blocks until everything queued is in.
 * After that, onDone() fetches the bundle and tells the font loader to finish. Atlases go through
 * this package's TextureAtlasLoader instead of libGDX's, and models pick a loader by file
 * extension.
 */
package app.asset;

import app.log.Logger;
import app.screen.BaseScreen;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.CubemapLoader;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.PixmapLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Cubemap;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonRegionLoader;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.UBJsonReader;

public class Assets {

    /**
     * Null until init() runs, so onDone() and waitForLoading() throw NullPointerException if
     * called first, and getManager() returns null.
     */
    private static AssetManager manager;
    private static DisabledFontLoader fontLoader;

    public static void onDone() {
        Logger.log("LifeCycle", "Assets  done()");
        // AssetManager.get() only returns an asset that has finished loading, so this needs
        // waitForLoading() or enough update() calls first; the bundle it returns is not kept.
        manager.get("i18n/MyBundle", I18NBundle.class);
        // DisabledFontLoader.finishLoading() has an empty body, so this step does nothing.
        fontLoader.finishLoading();
    }

    public static void waitForLoading() {
        Logger.log("LifeCycle", "Assets  finishLoading()");
        manager.finishLoading();
    }

    public static DisabledFontLoader getFontLoader() {
        return fontLoader;
    }

    public static void init() {
        Logger.log("LifeCycle", "Assets  init()");
        InternalFileHandleResolver fileHandleResolver = new InternalFileHandleResolver();
        // The false turns off libGDX's built-in loaders, so a type with no setLoader call below
        // cannot be loaded through this manager.
        manager = new AssetManager(fileHandleResolver, false);

        // Replaces the stock atlas loader with one that XOR-decodes each page image before
        // building the atlas.
        manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(fileHandleResolver));

        manager.setLoader(Texture.class, new TextureLoader(fileHandleResolver));
        manager.setLoader(BitmapFont.class, new BitmapFontLoader(fileHandleResolver));
        manager.setLoader(Music.class, new MusicLoader(fileHandleResolver));
        manager.setLoader(Pixmap.class, new PixmapLoader(fileHandleResolver));
        manager.setLoader(Sound.class, new SoundLoader(fileHandleResolver));
        manager.setLoader(Skin.class, new SkinLoader(fileHandleResolver));
        manager.setLoader(ParticleEffect.class, new ParticleEffectLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, new com.badlogic.gdx.graphics.g3d.particles.ParticleEffectLoader(fileHandleResolver));
        manager.setLoader(PolygonRegion.class, new PolygonRegionLoader(fileHandleResolver));

        manager.setLoader(I18NBundle.class, new I18NBundleLoader(fileHandleResolver));

        // Model gets three loaders keyed by suffix: .g3dj is parsed as JSON, .g3db as UBJSON
        // binary, and .obj by ObjLoader.
        manager.setLoader(Model.class, ".g3dj", new G3dModelLoader(new JsonReader(), fileHandleResolver));
        manager.setLoader(Model.class, ".g3db", new G3dModelLoader(new UBJsonReader(), fileHandleResolver));
        manager.setLoader(Model.class, ".obj", new ObjLoader(fileHandleResolver));

        manager.setLoader(ShaderProgram.class, new ShaderProgramLoader(fileHandleResolver));
        manager.setLoader(Cubemap.class, new CubemapLoader(fileHandleResolver));

        // DisabledFontLoader throws from load(), so fonts cannot be loaded through
        // getFontLoader().
        fontLoader = new DisabledFontLoader();
    
        // Only queues the bundle; a later finishLoading() or update() on the manager actually
        // loads it.
        manager.load("i18n/MyBundle", I18NBundle.class);
    }

    /**
     * pause() and resume() do nothing but write a lifecycle log line.
     */
    public static void pause() {
        Logger.log("LifeCycle", "Assets  pause()");
    }

    public static void resume(BaseScreen screen) {
        Logger.log("LifeCycle", "Assets  resume()");
    }

    public static AssetManager getManager() {
        return manager;
    }

}
