package app.asset;

import app.screen.AssetListener;

import java.util.HashMap;

public class DisabledFontLoader {
    
    public DisabledFontLoader() {
    	new HashMap<>();
    }
    
    public void unload(String caption) {
    }

    public void finishLoading() {
    }

    public DisabledFontLoader load(String string) {
    	throw new Error("FreetypeFontLoader is disabled in wallpapers project");
    }

    // Nothing loads (load throws), so no listener is ever told.
    public void setListener(AssetListener listener) {
    }
}
