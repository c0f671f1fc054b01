/*
 * Wraps one SharedPreferences file, opened once in the constructor, with typed getters and setters
 * keyed by string. Each write opens a fresh editor and calls commit, so it is saved synchronously
 * on the calling thread. The per-purpose wrappers in this package pass DK_FIRST_IN and DK_USER as
 * file names.
 */
package cn.alnonor.customer.db;

import android.content.Context;
import android.content.SharedPreferences;

import cn.alnonor.customer.constant.AppContext;

/**
 * 与SharedPreferences交互的工具类
 *
 */
public class DataKeeper {

	private static final String TAG = "DataKeeper";
	public static final String DK_SHOW_IMAGE = "dk_show_image";
	public static final String DK_FIRST_IN = "dk_first_in";
	public static final String DK_USER = "dk_users";
	public static final String DK_MESSAGE = "dk_message";
	private SharedPreferences sp;

	/**
	 * 构造DataKeeper
	 *
	 * @param context
	 *            context，为null时使用应用Context
	 * @param fileName
	 *            SharedPreferences的文件名
	 */
	public DataKeeper(Context context, String fileName) {
		Context ctx = context == null ? AppContext.getAppContext() : context;
		// MODE_PRIVATE keeps the file readable only by this app.
		sp = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	/**
	 * 从SharedPreference取出String的key-value
	 *
	 * @param key
	 *            key
	 * @param defValue
	 *            默认值
	 * @return value for the key
	 */
	public String get(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	/**
	 * 从SharedPreference取出boolean的key-value
	 */
	public boolean get(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	/**
	 * 从SharedPreference取出float的key-value
	 */
	public float get(String key, float defValue) {
		// The overload used is picked from the default value's type, so get(key, 0L) reads a long
		// and get(key, true) reads a boolean.
		return sp.getFloat(key, defValue);
	}

	/**
	 * 从SharedPreference取出int的key-value
	 */
	public int getInt(String key, int defValue) {
		// Named separately because get(key, 0) with an int literal would resolve to the long
		// overload. Reading a key with a getter of a different type than it was stored with throws
		// ClassCastException.
		return sp.getInt(key, defValue);
	}

	/**
	 * 从SharedPreference取出long的key-value
	 */
	public long get(String key, long defValue) {
		return sp.getLong(key, defValue);
	}

	/**
	 * 存入String类型的key-value，如果value为null的话，相当于remove(key)
	 */
	public void put(String key, String value) {
		if (value == null)
			sp.edit().remove(key).commit();
		else
			sp.edit().putString(key, value).commit();
	}

	/**
	 * 存入boolean类型的key-value
	 */
	public void put(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	/**
	 * 存入float类型的key-value
	 */
	public void put(String key, float value) {
		sp.edit().putFloat(key, value).commit();
	}

	/**
	 * 存入long类型的key-value
	 */
	public void put(String key, long value) {
		sp.edit().putLong(key, value).commit();
	}

	/**
	 * 存入int类型的key-value
	 */
	public void putInt(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	/**
	 * 删除key-value对
	 */
	public void remove(String key) {
		sp.edit().remove(key).commit();
	}
}
