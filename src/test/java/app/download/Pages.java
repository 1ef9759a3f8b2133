package app.download;

import static org.robolectric.Shadows.shadowOf;

import app.notify.cache.AppStrings;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Shared by the start and the tests: launching, letting the page work, describing what it shows,
 * and a content server on a free local port.
 */
class Pages {
	/** "/slow.png" waits for the first latch, sends its first half, then waits for the second. */
	static final CountDownLatch[] slow = { new CountDownLatch(1), new CountDownLatch(1) };
	/** How often each path was asked for. */
	static final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();

	static String doc(int id, int kind, String key, String url, String pathList) {
		// %2$d reuses the id for title, subtitle, name and summary. Arguments go into the JSON
		// unescaped, so they must not contain quotes or backslashes.
		return String.format("{\"key\":\"%s\",\"id\":%d,\"kind\":%d,\"url\":\"%s\",\"pathList\":\"%s\",\"title\":\"Title %2$d\","
				+ "\"subtitle\":\"Subtitle %2$d\",\"name\":\"name%2$d\",\"summary\":\"Summary %2$d\",\"icon\":\"stubs/icon.png\"}",
				key, id, kind, url, pathList);
	}
	static Intent intent(String json) {
		return new Intent(Intent.ACTION_MAIN).putExtra(AppStrings.getString(36), json);
	}
	static ActivityController<DownloadActivity> launch(Intent intent) {
		ActivityController<DownloadActivity> controller = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
		// The condition is never true, so all 5 rounds run: 250 ms of real sleep and 500 ms of
		// main-looper time.
		settle(() -> false, 5);
		return controller;
	}
	/** Lets transfers and posted work run until done, for at most the given number of rounds. */
	static void settle(BooleanSupplier done, int rounds) {
		// done is checked before each round. The real sleep lets server and transfer threads
		// progress, then the paused main looper is advanced so their posted callbacks run.
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException ex) {
				throw new IllegalStateException(ex);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
	static String describe(View view) {
		if (view instanceof TextView) {
			return "text: " + ((TextView) view).getText() + "\n";
		} else if (view instanceof ImageView) {
			ImageView picture = (ImageView) view;
			// Only a BitmapDrawable counts as a loaded picture; a null or any other drawable reads
			// as placeholder.
			return (picture.getDrawable() instanceof BitmapDrawable ? "picture " + picture.getDrawable().getIntrinsicWidth()
					+ "x" + picture.getDrawable().getIntrinsicHeight() : "placeholder") + "\n";
		}
		StringBuilder text = new StringBuilder();
		// ListView must be tested before ViewGroup, which it extends. Its entries come from the
		// adapter rather than child views, and a null adapter gives no lines.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				text.append("list entry: ").append(list.getAdapter().getItem(i)).append("\n");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				text.append(describe(((ViewGroup) view).getChildAt(i)));
			}
		}
		return text.toString();
	}
	/** The status line of the shown page. */
	static String status(DownloadActivity activity) {
		// This relies on the status line being the panel's eighth child.
		return ((TextView) activity.documentActivity.pageView.getPanel().getChildAt(7)).getText().toString();
	}
	/** The state of the key's record in the table, or -1 where it has none. */
	static int record(Context context, String table, String key) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("records.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// The table name is concatenated, so pass only fixed names; the key is bound as an
		// argument.
		try (Cursor cursor = db.rawQuery("SELECT state FROM " + table + " WHERE key = ?", new String[] { key })) {
			return cursor.moveToFirst() ? cursor.getInt(0) : -1;
		} finally {
			db.close();
		}
	}
	static int tracked(Context context, int type) {
		// A kind never counted reads as 0.
		return context.getSharedPreferences("analytics", Context.MODE_PRIVATE).getInt(String.valueOf(type), 0);
	}
	static HttpServer serve(Map<String, byte[]> files) throws IOException {
		// Port 0 takes a free port. The server listens on loopback only, and backlog 0 means the
		// system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// Counted before the reply, so 404s are counted too.
			hits.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
			// A length of -1 sends no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (exchange.getRequestURI().getPath().equals("/slow.png")) {
					// The timeouts keep a test that never counts down from hanging. Once a wait
					// runs out, sending goes on anyway. For 1001 bytes, 500 are sent first, then
					// 501.
					slow[0].await(10, TimeUnit.SECONDS);
					out.write(body, 0, body.length / 2);
					// Flushing makes the first half reach the client while the second wait is
					// pending.
					out.flush();
					slow[1].await(10, TimeUnit.SECONDS);
					out.write(body, body.length / 2, body.length - body.length / 2);
				} else if (body != null) {
					out.write(body);
				}
			} catch (InterruptedException ex) {
				// The handler may only throw IOException.
				throw new IOException(ex);
			}
		});
		server.start();
		return server;
	}
	static String base(HttpServer server) {
		return "http://localhost:" + server.getAddress().getPort();
	}
}
