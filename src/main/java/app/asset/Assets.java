package app.asset;

import app.log.Logger;
import app.screen.BaseScreen;

import com.badlogic.gdx.utils.l0;

public class Assets {

    private static c.c.a.p.e manager;
    private static DisabledFontLoader fontLoader;

    public static void onDone() {
        // The bundle is fetched but not used; the fetch fails if it is not loaded yet, so call
        // this only after loading has finished.
        Logger.log("LifeCycle", "Assets  done()");
        com.badlogic.gdx.utils.i str = manager.q("i18n/MyBundle", com.badlogic.gdx.utils.i.class);
        fontLoader.finishLoading();
    }

    public static void waitForLoading() {
        Logger.log("LifeCycle", "Assets  finishLoading()");
        // Blocks the caller until the whole load queue is empty.
        manager.l();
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
        c.c.a.p.g.q.a_2 fileHandleResolver = new c.c.a.p.g.q.a_2();
        manager = new c.c.a.p.e(fileHandleResolver, false);

        // Atlases go through TextureAtlasLoader, so their page images are XOR-decoded rather than
        // read as plain files.
        manager.S(com.badlogic.gdx.graphics.g2d.k.class, new TextureAtlasLoader(fileHandleResolver));

        manager.S(c.c.a.s.l.class, new c.c.a.p.g.p(fileHandleResolver));
        manager.S(com.badlogic.gdx.graphics.g2d.b_2.class, new c.c.a.p.g.c_2(fileHandleResolver));
        manager.S(c.c.a.q.a_2.class, new c.c.a.p.g.h(fileHandleResolver));
        manager.S(c.c.a.s.j.class, new c.c.a.p.g.j(fileHandleResolver));
        manager.S(c.c.a.q.b_2.class, new c.c.a.p.g.m(fileHandleResolver));
        manager.S(c.c.a.u.a.j.d.class, new c.c.a.p.g.l(fileHandleResolver));
        manager.S(com.badlogic.gdx.graphics.g2d.e.class, new c.c.a.p.g.i(fileHandleResolver));
        manager.S(c.c.a.s.r.h.c_2.class, new c.c.a.s.r.h.d(fileHandleResolver));
        manager.S(com.badlogic.gdx.graphics.g2d.g.class, new com.badlogic.gdx.graphics.g2d.h(fileHandleResolver));

        manager.S(com.badlogic.gdx.utils.i.class, new c.c.a.p.g.f(fileHandleResolver));

        // Same asset type, picked by file suffix: JSON and binary model formats get different
        // readers, and .obj has its own loader.
        manager.T(c.c.a.s.r.d.class, ".g3dj", new c.c.a.s.r.f.a_2(new com.badlogic.gdx.utils.l(), fileHandleResolver));
        manager.T(c.c.a.s.r.d.class, ".g3db", new c.c.a.s.r.f.a_2(new l0(), fileHandleResolver));
        manager.T(c.c.a.s.r.d.class, ".obj", new c.c.a.s.r.f.c_2(fileHandleResolver));

        manager.S(com.badlogic.gdx.graphics.glutils.o.class, new c.c.a.p.g.k(fileHandleResolver));
        manager.S(c.c.a.s.c_2.class, new c.c.a.p.g.d(fileHandleResolver));

        fontLoader = new DisabledFontLoader();
    
        // Only queues the bundle; it loads once the manager is updated or waitForLoading() runs.
        manager.P("i18n/MyBundle", com.badlogic.gdx.utils.i.class);
    }

    public static void pause() {
        Logger.log("LifeCycle", "Assets  pause()");
    }

    public static void resume(BaseScreen screen) {
        Logger.log("LifeCycle", "Assets  resume()");
    }

    public static c.c.a.p.e getManager() {
        return manager;
    }

}
