/*
 * Builds a bare View with a fixed blue background, which the activity can show instead of a
 * document page.
 */
package app.download;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * A plain banner: one solid colour.
 */
class BannerPanel {
	final View view;
	BannerPanel(Activity activity) {
		view = new View(activity);
		view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
	}
	View getView() {
		return view;
	}
}
