/*
 * Looks up resource ids by name and type in the app's own package, so callers can refer to
 * layouts, ids, styles and drawables by name.
 */
package com.midedor.sdk.ui;

import android.content.Context;

/**
 * 按名称查找资源ID
 */
public final class ResourceUtil {

	public static int getStyle(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	public static int getLayout(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getDrawable(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	/**
	 * Resources.getIdentifier returns 0 when the context's package has no resource with that name
	 * and type.
	 */
	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
