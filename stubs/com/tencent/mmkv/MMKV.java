/**
 * Stand-in for MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: the members
 * MMKVUtils needs, kept in the application's SharedPreferences (file "mmkv_default"). Every value is
 * stored as a string; a Parcelable is marshalled to a Parcel and kept as Base64.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {

    private static final String PREFS_NAME = "mmkv_default";
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must be called (by the application) before {@link #defaultMMKV()}; returns the store's folder. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Real MMKV keeps its files in an "mmkv" folder under the app's files folder and returns
        // that path; this stub returns the SharedPreferences folder.
        return appContext.getApplicationInfo().dataDir + "/shared_prefs";
    }

    /** The default store of the context last given to {@link #initialize}. */
    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        // apply() saves to disk later, unlike MMKV, which writes to its memory-mapped file at
        // once.
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, boolean value) {
        return encode(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return encode(key, String.valueOf(value));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    /** The stored string, or null when the key is absent. */
    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    /** The stored boolean, or false when the key is absent. */
    public boolean decodeBool(String key) {
        return Boolean.parseBoolean(prefs.getString(key, null));
    }

    /** The stored Parcelable rebuilt through the class's CREATOR, or null when absent
     * or not Base64. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = prefs.getString(key, null);
        if (stored == null || tClass == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** Removes every key. */
    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
