package com.tallavel.worktime.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallavel.worktime.app.AppLication;

/**
 * One preferences file for the app; a value is read back with the type of the default passed in.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "worktime";

    private static SharedPreferences getPreferences() {
        return AppLication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float.
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        }
        editor.apply();
    }

    /**
     * The type of defaultObject picks the getter, so getParam("isNumberLogin", false) returns a
     * Boolean and getParam("TableKey", "") a String.
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getPreferences();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return null;
    }
}
