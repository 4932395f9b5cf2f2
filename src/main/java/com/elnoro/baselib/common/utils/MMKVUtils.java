package com.elnoro.baselib.common.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage in MMKV's default store; BaseApplication initializes MMKV before first use.
 */
public class MMKVUtils {

    /**
     * Writing a value of a different type under the same key replaces the earlier value.
     */
    public static void save(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void save(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void save(String key, Parcelable value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * @return null when the key is absent
     */
    public static String getString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    /**
     * @return false when the key is absent
     */
    public static boolean getBool(String key) {
        return MMKV.defaultMMKV().decodeBool(key);
    }

    /**
     * Returns null when the key is absent.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return MMKV.defaultMMKV().decodeParcelable(key, tClass);
    }

    /**
     * This removes every key in the default store, including the "token" that the Authorization
     * interceptor reads.
     */
    public static void clear() {
        MMKV.defaultMMKV().clearAll();
    }
}
