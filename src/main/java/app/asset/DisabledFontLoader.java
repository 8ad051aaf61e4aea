package app.asset;

import java.util.HashMap;

public class DisabledFontLoader {
    
    public DisabledFontLoader() {
    	new HashMap<>();
    }
    
    public void unload(String caption) {
    }

    public void finishLoading() {
    }

    public void load(String string) {
    	throw new Error("FreetypeFontLoader is disabled in wallpapers project");
    }
}
