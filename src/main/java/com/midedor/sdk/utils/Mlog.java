/*
 * Writes error messages to Android's log under one fixed tag.
 */
package com.midedor.sdk.utils;

import android.util.Log;

/**
 * 日志
 */
public final class Mlog {
	private static final String TAG = "MideDorSDK";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
