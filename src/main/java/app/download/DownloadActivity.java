/*
 * Passes the Activity's lifecycle and keys to one DocumentActivity helper made in onCreate, which
 * reads the launch intent at once and each later intent as it arrives.
 */
package app.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The launcher: hands the intents, the back key and the end of the Activity to DocumentActivity.
 */
public class DownloadActivity extends Activity {
	DocumentActivity documentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		documentActivity = new DocumentActivity(this);
		documentActivity.handleIntent();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		documentActivity.handleNewIntent(intent);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key goes to the helper; when it declines, the platform's default back
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && documentActivity.handleKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		documentActivity.onDestroy();
		super.onDestroy();
	}
}
