/*
 * Builds TextureAtlas objects whose page images are stored XOR-encoded. getDependencies() parses
 * the atlas file into the shared atlasData field and reports no dependencies. load() then decodes
 * each page through DecryptedTextureLoader and builds the atlas from that field. So load() must
 * follow getDependencies() for the same file.
 */
package app.asset;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class TextureAtlasLoader extends SynchronousAssetLoader<TextureAtlas, TextureAtlasParameter> {
    TextureAtlas.TextureAtlasData atlasData;

    public TextureAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }


    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle atlasFile, TextureAtlasParameter parameter) {
        // Page image paths are resolved against the folder that holds the atlas file.
        FileHandle imgDir = atlasFile.parent();
        if (parameter != null) {
            atlasData = new TextureAtlas.TextureAtlasData(atlasFile, imgDir, parameter.flip);
        } else {
            atlasData = new TextureAtlas.TextureAtlasData(atlasFile, imgDir, false);
        }
        // Returns no dependencies; pages are loaded by hand in load().
        return null;
    }

    @Override
    public TextureAtlas load(AssetManager manager, String fileName, FileHandle atlasFile, TextureAtlasParameter parameter) {
        for (TextureAtlas.TextureAtlasData.Page page : atlasData.getPages()) {
            // Each backslash becomes a forward slash, so img\a.png is read as img/a.png; a page
            // that fails to decode keeps a null texture.
            page.texture = DecryptedTextureLoader.loadTexture(page.textureFile.path().replaceAll("\\\\", "/"), page.minFilter, page.magFilter);
        }

        TextureAtlas atlas = new TextureAtlas(atlasData);
        atlasData = null;
        return atlas;
    }
}
