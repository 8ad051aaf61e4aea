package app.asset;

import c.c.a.p.g.e;
import c.c.a.p.g.n;
import c.c.a.p.g.o;

import com.badlogic.gdx.graphics.g2d.k;

/**
 * The async step parses the atlas and the sync step builds it, so both steps must run in order on
 * one instance.
 */
public class TextureAtlasLoader extends n<k, o.a_2> {
    k.d atlasData;

    public TextureAtlasLoader(e resolver) {
        super(resolver);
    }


    @Override
    public com.badlogic.gdx.utils.a_2<c.c.a.p.a_2> a(String fileName, c.c.a.r.a_2 atlasFile, o.a_2 parameter) {
        c.c.a.r.a_2 imgDir = atlasFile.i();
        // With no parameter, the flip flag defaults to false.
        if (parameter != null) {
            atlasData = new k.d(atlasFile, imgDir, parameter.b);
        } else {
            atlasData = new k.d(atlasFile, imgDir, false);
        }
        // Returns no dependencies; pages are loaded by hand in c().
        return null;
    }

    @Override
    public k c(c.c.a.p.e manager, String fileName, c.c.a.r.a_2 atlasFile, o.a_2 parameter) {
        for (k.d.a_2 page : atlasData.a()) {
            // Backslashes become forward slashes for the internal file lookup. A page whose load
            // fails gets a null texture.
            page.b = DecryptedTextureLoader.loadTexture(page.a.j().replaceAll("\\\\", "/"), null, null);
        }

        k atlas = new k(atlasData);
        // Clears the parsed data so a stale copy is never reused by the next load.
        atlasData = null;
        return atlas;
    }
}
