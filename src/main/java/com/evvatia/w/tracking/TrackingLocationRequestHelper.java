/*
 * Wraps one private SharedPreferences file in a process-wide singleton so tracking code can store
 * and read typed values by key. Each putValue writes through one shared editor and commits at
 * once, so the value is on disk before the call returns. The getters read straight from the
 * preferences and fall back to a default supplied by the caller.
 */
package com.evvatia.w.tracking;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackingLocationRequestHelper {
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedPreferencesEditor;

    /**
     * Created lazily by getInstance, and it holds the application context so it cannot keep an
     * activity or service alive.
     */
    private static TrackingLocationRequestHelper locationRequestHelper;

    private TrackingLocationRequestHelper(Context context) {

        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("com.evvatia.w", Context.MODE_PRIVATE);
        this.sharedPreferencesEditor = (this.sharedPreferences).edit();

    }

    /**
     * Synchronized so two threads calling at once, such as the tracking loop and the main thread,
     * cannot build two instances. Only the first call uses its context argument.
     */
    public static synchronized TrackingLocationRequestHelper getInstance(Context context) {

        if (locationRequestHelper == null) {
            locationRequestHelper = new TrackingLocationRequestHelper(context.getApplicationContext());
        }
        return locationRequestHelper;
    }

    public void putValue(String key, String value) {
        this.sharedPreferencesEditor.putString(key, value);
        this.sharedPreferencesEditor.commit();
    }
    public void putValue(String key, int value) {
        this.sharedPreferencesEditor.putInt(key, value);
        this.sharedPreferencesEditor.commit();
    }
    public void putValue(String key, float value) {
        this.sharedPreferencesEditor.putFloat(key, value);
        this.sharedPreferencesEditor.commit();
    }
    /**
     * Doubles are stored as floats, so only about seven significant digits survive. A value such
     * as 0.1 reads back as 0.10000000149011612.
     */
    public void putValue(String key, double value) {
        this.sharedPreferencesEditor.putFloat(key, (float) value);
        this.sharedPreferencesEditor.commit();
    }
    public void putValue(String key, long value) {
        this.sharedPreferencesEditor.putLong(key, value);
        this.sharedPreferencesEditor.commit();
    }
    public void putValue(String key, boolean value) {
        this.sharedPreferencesEditor.putBoolean(key, value);
        this.sharedPreferencesEditor.commit();
    }
    public String getStringValue(String key, String defaultValue) {
        return this.sharedPreferences.getString(key, defaultValue);
    }
    public float getFloatValue(String key, float defaultValue) {
        return this.sharedPreferences.getFloat(key, defaultValue);
    }
    /**
     * Reads the float written by putValue(String, double). A key written with putInt or putLong
     * instead makes getFloat throw ClassCastException.
     */
    public double getDoubleValue(String key, double defaultValue) {
        return this.sharedPreferences.getFloat(key, (float) defaultValue);
    }
    public int getIntValue(String key, int defaultValue) {
        return this.sharedPreferences.getInt(key, defaultValue);
    }
    public long getLongValue(String key, long defaultValue) {
        return this.sharedPreferences.getLong(key, defaultValue);
    }
    public boolean getBooleanValue(String keyFlag, boolean defaultValue) {

        return this.sharedPreferences.getBoolean(keyFlag, defaultValue);
    }

    /**
     * removes a particular key and its associated value
     */
    public void removeKey(String key) {
        if(sharedPreferencesEditor != null) {
            sharedPreferencesEditor.remove(key);
            this.sharedPreferencesEditor.commit();
        }
    }

    /**
     * Removes every key in this preferences file and commits at once.
     */
    public void clear() {
        this.sharedPreferencesEditor.clear().commit();
    }
}
