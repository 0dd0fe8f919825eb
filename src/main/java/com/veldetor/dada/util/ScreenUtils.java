/*
 * Reads the current display metrics to give the pixel size, the aspect ratio and dp-to-pixel
 * conversion.
 */
package com.veldetor.dada.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen size and density helpers.
 */
public class ScreenUtils {

	/** The screen's width (x) and height (y) in pixels. */
	public static Point getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/** The longer side of the screen divided by the shorter one, e.g. 1.78 for 1920 x 1080. */
	public static float getScreenRatio(Context context) {
		Point size = getScreenSize(context);
		// Orientation does not matter: 1080 x 1920 also gives 1.78.
		return (float) Math.max(size.x, size.y) / Math.min(size.x, size.y);
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
		// plus 0.5, so 28 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
