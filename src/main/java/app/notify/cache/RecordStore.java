package app.notify.cache;

import app.device.info.DocumentItem;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The documents' records (key, id, state): one table for primary (kind 1), one for alt (kind 3)
 * and one for secondary documents (opened from a list). A record replaces an earlier one for the
 * same key.
 */
public class RecordStore extends SQLiteOpenHelper {
	static final String PRIMARY = "primary_records";
	static final String ALT = "alt_records";
	static final String SECONDARY = "secondary_records";

	RecordStore(Context context) {
		// Raising this version runs onUpgrade, which changes nothing.
		super(context, "records.db", null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String table : new String[] { PRIMARY, ALT, SECONDARY }) {
			// key is the primary key, which is what makes the replace in write work per key.
			db.execSQL("CREATE TABLE " + table + " (key TEXT PRIMARY KEY, id INTEGER, state INTEGER)");
		}
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	/**
	 * Opens and closes the database on each call. The table name goes into SQL unescaped, so it
	 * must be one of the constants.
	 */
	static void write(Context context, String table, DocumentItem item) {
		RecordStore store = new RecordStore(context);
		ContentValues values = new ContentValues();
		values.put("key", item.key);
		values.put("id", item.id);
		values.put("state", item.state);
		// A record with an existing key is replaced whole, id and state included.
		store.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		store.close();
	}
	public static void updateRecordPrimary(Context context, DocumentItem item) {
		write(context, PRIMARY, item);
	}
	public static void updateRecordAlt(Context context, DocumentItem item) {
		write(context, ALT, item);
	}
	public static void updateRecordSecondary(Context context, DocumentItem item) {
		write(context, SECONDARY, item);
	}
	public static void saveRecordSecondary(Context context, DocumentItem item) {
		// This is the same write as updateRecordSecondary.
		write(context, SECONDARY, item);
	}
}
