/*
 * Typed key-value settings: int, boolean and float setters take a flag to save at once, plus four
 * getters.
 */
package app.prefs;

public interface PreferenceStore {
    void putInt(String key, Integer value, final boolean doSave);
    void putBoolean(String key, Boolean value, final boolean doSave);
    void putFloat(String key, Float value, final boolean doSave);

    boolean getBoolean(String key);
    float getFloat(String key);
    String getString(String key);
    int getInt(String key);
}
