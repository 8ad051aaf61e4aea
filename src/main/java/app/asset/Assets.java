package app.asset;

import app.log.Logger;
import app.screen.BaseScreen;

import com.badlogic.gdx.utils.UBJsonReader;

public class Assets {

    private static com.badlogic.gdx.assets.AssetManager manager;
    private static DisabledFontLoader fontLoader;

    public static void onDone() {
        // The bundle is fetched but not used; the fetch fails if it is not loaded yet, so call
        // this only after loading has finished.
        Logger.log("LifeCycle", "Assets  done()");
        manager.get("i18n/MyBundle", com.badlogic.gdx.utils.I18NBundle.class);
        fontLoader.finishLoading();
    }

    public static void waitForLoading() {
        Logger.log("LifeCycle", "Assets  finishLoading()");
        // Blocks the caller until the whole load queue is empty.
        manager.finishLoading();
    }

    public static DisabledFontLoader getFontLoader() {
        return fontLoader;
    }

    /**
     * Must run before getManager(), waitForLoading() or onDone(), since those use the static
     * manager it creates.
     */
    public static void init() {
        Logger.log("LifeCycle", "Assets  init()");
        com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver fileHandleResolver = new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver();
        manager = new com.badlogic.gdx.assets.AssetManager(fileHandleResolver, false);

        // Atlases go through TextureAtlasLoader, so their page images are XOR-decoded rather than
        // read as plain files.
        manager.setLoader(com.badlogic.gdx.graphics.g2d.TextureAtlas.class, new TextureAtlasLoader(fileHandleResolver));

        manager.setLoader(com.badlogic.gdx.graphics.Texture.class, new com.badlogic.gdx.assets.loaders.TextureLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g2d.BitmapFont.class, new com.badlogic.gdx.assets.loaders.BitmapFontLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.audio.Music.class, new com.badlogic.gdx.assets.loaders.MusicLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.Pixmap.class, new com.badlogic.gdx.assets.loaders.PixmapLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.audio.Sound.class, new com.badlogic.gdx.assets.loaders.SoundLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.scenes.scene2d.ui.Skin.class, new com.badlogic.gdx.assets.loaders.SkinLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g2d.ParticleEffect.class, new com.badlogic.gdx.assets.loaders.ParticleEffectLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, new com.badlogic.gdx.graphics.g3d.particles.ParticleEffectLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g2d.PolygonRegion.class, new com.badlogic.gdx.graphics.g2d.PolygonRegionLoader(fileHandleResolver));

        manager.setLoader(com.badlogic.gdx.utils.I18NBundle.class, new com.badlogic.gdx.assets.loaders.I18NBundleLoader(fileHandleResolver));

        // Same asset type, picked by file suffix: JSON and binary model formats get different
        // readers, and .obj has its own loader.
        manager.setLoader(com.badlogic.gdx.graphics.g3d.Model.class, ".g3dj", new com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader(new com.badlogic.gdx.utils.JsonReader(), fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g3d.Model.class, ".g3db", new com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader(new UBJsonReader(), fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.g3d.Model.class, ".obj", new com.badlogic.gdx.graphics.g3d.loader.ObjLoader(fileHandleResolver));

        manager.setLoader(com.badlogic.gdx.graphics.glutils.ShaderProgram.class, new com.badlogic.gdx.assets.loaders.ShaderProgramLoader(fileHandleResolver));
        manager.setLoader(com.badlogic.gdx.graphics.Cubemap.class, new com.badlogic.gdx.assets.loaders.CubemapLoader(fileHandleResolver));

        fontLoader = new DisabledFontLoader();
    
        // Only queues the bundle; it loads once the manager is updated or waitForLoading() runs.
        manager.load("i18n/MyBundle", com.badlogic.gdx.utils.I18NBundle.class);
    }

    public static void pause() {
        Logger.log("LifeCycle", "Assets  pause()");
    }

    public static void resume(BaseScreen screen) {
        Logger.log("LifeCycle", "Assets  resume()");
    }

    public static com.badlogic.gdx.assets.AssetManager getManager() {
        return manager;
    }

}
