/*
 * Holds the name, type icon and tip views of one list row.
 */
package com.midedor.sdk.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * PayTypeAdapter一行的控件缓存
 */
final class ViewHolder {
	TextView nameView;
	ImageView typeView;
	ImageView tipView;
}
