/*
 * Caches settings in five typed maps and mirrors them to the libGDX Preferences store named by
 * name. The constructor lets the subclass's setDefaults() fill the maps first. Then reload()
 * replaces each cached value with the stored one, using the cached value as the fallback. Only
 * keys already in a map are read or written, so a key must get a default before it can load.
 * Getters read only the cache, and save() writes it all back.
 */
package app.prefs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePreferences implements PreferenceStore {

    private String name;
    private Map<String, String> stringValues;
    private Map<String, Integer> intValues;
    private Map<String, Float> floatValues;
    private Map<String, Boolean> booleanValues;
    private Map<String, Long> longValues;
    private Preferences prefs;

    public BasePreferences(final String name) {
        this.name = name;
        stringValues = new HashMap<>();
        intValues = new HashMap<>();
        floatValues = new HashMap<>();
        booleanValues = new HashMap<>();
        longValues = new HashMap<>();
        // setDefaults() runs while prefs is still null, so defaults must be put with save false,
        // or save() throws NullPointerException.
        setDefaults();
        reload();
    }

    protected abstract void setDefaults();

    public synchronized void reload() {
        prefs = Gdx.app.getPreferences(name);
        // Values are changed through the entry, which adds no keys, so the iteration stays valid.
        for (final Map.Entry<String, String> entry: stringValues.entrySet()) {
            entry.setValue(prefs.getString(entry.getKey(), entry.getValue()));
        }
        for (final Map.Entry<String, Integer> entry: intValues.entrySet()) {
            entry.setValue(prefs.getInteger(entry.getKey(), entry.getValue()));
        }
        for (final Map.Entry<String, Float> entry: floatValues.entrySet()) {
            entry.setValue(prefs.getFloat(entry.getKey(), entry.getValue()));
        }
        for (final Map.Entry<String, Boolean> entry: booleanValues.entrySet()) {
            entry.setValue(prefs.getBoolean(entry.getKey(), entry.getValue()));
        }
        for (final Map.Entry<String, Long> entry: longValues.entrySet()) {
            entry.setValue(prefs.getLong(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Every cached entry is written, not just changed ones; flush() then persists the whole store.
     */
    public synchronized void save() {
        for (final Map.Entry<String, String> entry: stringValues.entrySet()) {
            prefs.putString(entry.getKey(), entry.getValue());
        }
        for (final Map.Entry<String, Integer> entry: intValues.entrySet()) {
            prefs.putInteger(entry.getKey(), entry.getValue());
        }
        for (final Map.Entry<String, Float> entry: floatValues.entrySet()) {
            prefs.putFloat(entry.getKey(), entry.getValue());
        }
        for (final Map.Entry<String, Boolean> entry: booleanValues.entrySet()) {
            prefs.putBoolean(entry.getKey(), entry.getValue());
        }
        for (final Map.Entry<String, Long> entry: longValues.entrySet()) {
            prefs.putLong(entry.getKey(), entry.getValue());
        }
        prefs.flush();
    }

    /**
     * Each put only updates the cache unless save is true, in which case save() writes every
     * cached value.
     */
    public void putInt(final String name, final Integer value, final boolean save) {
        intValues.put(name, value);
        if (save) {
            save();
        }
    }

    public void putLong(final String name, final long value, final boolean save) {
        longValues.put(name, value);
        if (save) {
            save();
        }
    }

    public void putFloat(final String name, final Float value, final boolean save) {
        floatValues.put(name, value);
        if (save) {
            save();
        }
    }

    public void putString(final String name, final String value, final boolean save) {
        stringValues.put(name, value);
        if (save) {
            save();
        }
    }

    public void putBoolean(final String name, final Boolean value, final boolean save) {
        booleanValues.put(name, value);
        if (save) {
            save();
        }
    }

    /**
     * Numeric and boolean getters unbox the map value, so a key never put throws
     * NullPointerException, while getString returns null.
     */
    public int getInt(final String name) {
        return intValues.get(name);
    }

    public String getString(final String name) {
        return stringValues.get(name);
    }

    public float getFloat(final String name) {
        return floatValues.get(name);
    }

    public boolean getBoolean(final String name) {
        return booleanValues.get(name);
    }
}
