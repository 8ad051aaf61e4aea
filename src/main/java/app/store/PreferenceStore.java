/*
 * Caches typed preference values in per-type maps and syncs them with a private SharedPreferences
 * file named by the constructor argument. The constructor calls the subclass's initValues to put
 * every key with its default, then loadValues overwrites each entry with the stored value when one
 * exists. The put and set methods change only the map unless persist is true, in which case
 * saveValues rewrites all maps to the file.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public abstract class PreferenceStore implements app.prefs.PreferenceStore {
    private String name;
    private Context context;
    private SharedPreferences.Editor editor;
    /**
     * Re-fetched on every load and save; setListener and removeListener act on the last fetched
     * instance.
     */
    private SharedPreferences prefs;
    /**
     * Only keys already in these maps are read by loadValues or written by saveValues.
     */
    private Map<String, Boolean> booleanValues;
    private Map<String, Float> floatValues;
    private Map<String, Integer> intValues;
    private Map<String, Long> longValues;
    private Map<String, String> stringValues;

    SharedPreferences.OnSharedPreferenceChangeListener listener;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
        this.stringValues = new HashMap<String, String>();
        this.intValues = new HashMap<String, Integer>();
        this.floatValues = new HashMap<String, Float>();
        this.booleanValues = new HashMap<String, Boolean>();
        this.longValues = new HashMap<String, Long>();

        // Order matters: loadValues only refreshes keys that initValues has already put, so with
        // empty maps nothing is loaded.
        initValues();
        loadValues();
    }

    @Override
    public void putInt(String key, Integer value, boolean persist) {
        intValues.put(key, value);
        // With persist false the value lives only in memory until some later saveValues call
        // writes it.
        if (persist)
            saveValues();
    }

    @Override
    public void putBoolean(String key, Boolean value, boolean persist) {
        booleanValues.put(key, value);
        if (persist)
            saveValues();
    }

    @Override
    public void putFloat(String key, Float value, boolean persist) {
        floatValues.put(key, value);
        if (persist)
            saveValues();
    }

    @Override
    public boolean getBoolean(String key) {
        // A key never put or declared in initValues gives null here, and unboxing it throws
        // NullPointerException; getFloat and getInt behave the same.
        return booleanValues.get(key);
    }

    @Override
    public float getFloat(String key) {
        return floatValues.get(key);
    }

    @Override
    public String getString(String key) {
        return stringValues.get(key);
    }

    @Override
    public int getInt(String key) {
        return intValues.get(key);
    }

    public void removeListener() {
        if (listener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
        listener = null;
    }

    /**
     * Runs from the base constructor, before the subclass's own field initializers, and must put
     * each key with its default value.
     */
    protected abstract void initValues();

    public synchronized void loadValues() {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        for (Map.Entry<String, String> stringValue : stringValues.entrySet()) {
            // The stored value wins and the current map value is only the fallback; setValue
            // during iteration is not a structural change, so the loop does not throw
            // ConcurrentModificationException.
            stringValue.setValue(prefs.getString(stringValue.getKey(), stringValue.getValue()));
        }

        for (Map.Entry<String, Integer> intValue : intValues.entrySet()) {
            intValue.setValue(prefs.getInt(intValue.getKey(), intValue.getValue()));
        }

        for (Map.Entry<String, Float> floatValue : floatValues.entrySet()) {
            floatValue.setValue(prefs.getFloat(floatValue.getKey(), floatValue.getValue()));
        }

        for (Map.Entry<String, Boolean> booleanValue : booleanValues.entrySet()) {
            booleanValue.setValue(prefs.getBoolean(booleanValue.getKey(), booleanValue.getValue()));
        }

        for (Map.Entry<String, Long> longValue : longValues.entrySet()) {
            longValue.setValue(prefs.getLong(longValue.getKey(), longValue.getValue()));
        }
    }

    /**
     * Unregistering the previous listener first keeps at most one listener set through this method
     * registered.
     */
    public synchronized void setListener(SharedPreferences.OnSharedPreferenceChangeListener newValue) {
        if (listener != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
        listener = newValue;
        prefs.registerOnSharedPreferenceChangeListener(newValue);
    }

    public void setLong(String key, long value, boolean persist) {
        longValues.put(key, value);
        if (persist)
            saveValues();
    }

    public void setString(String key, String value, boolean persist) {
        stringValues.put(key, value);
        if (persist)
            saveValues();
    }

    /**
     * Writes every key of every map, not just the changed one: putInt("a", 1, false) followed by
     * putFloat("b", 2f, true) stores both values.
     */
    public synchronized void saveValues() {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();

        for (Map.Entry<String, String> stringValue : stringValues.entrySet()) {
            editor.putString(stringValue.getKey(), stringValue.getValue());
        }

        for (Map.Entry<String, Integer> intValue : intValues.entrySet()) {
            editor.putInt(intValue.getKey(), intValue.getValue());
        }

        for (Map.Entry<String, Float> floatValue : floatValues.entrySet()) {
            editor.putFloat(floatValue.getKey(), floatValue.getValue());
        }

        for (Map.Entry<String, Boolean> booleanValue : booleanValues.entrySet()) {
            editor.putBoolean(booleanValue.getKey(), booleanValue.getValue());
        }

        for (Map.Entry<String, Long> longValue : longValues.entrySet()) {
            editor.putLong(longValue.getKey(), longValue.getValue());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }
}
