/*
 * Wraps android.util.Log with one method per level, each forwarding tag and message only while ON
 * is true.
 */
package com.veltator.zhihuiyun.gl3.util;

import android.util.Log;

public class LoggerConfig {
	// 日志打印控制
	public static final boolean ON = true;

	public static void LogW(String tag, String message) {
		// ON is a compile-time constant, so setting it to false silences all five methods at once.
		if (ON) {
			Log.w(tag, message);
		}
	}

	public static void LogE(String tag, String message) {
		if (ON) {
			Log.e(tag, message);
		}
	}

	public static void LogI(String tag, String message) {
		if (ON) {
			Log.i(tag, message);
		}
	}

	public static void LogD(String tag, String message) {
		if (ON) {
			Log.d(tag, message);
		}
	}

	public static void LogV(String tag, String message) {
		if (ON) {
			Log.v(tag, message);
		}
	}
}
