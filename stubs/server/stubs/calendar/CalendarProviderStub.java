/*
 * Stand-in for the device's calendar provider (authority com.android.calendar), which is the
 * host's part and does not exist under Robolectric. It keeps real rows in an in-memory SQLite
 * database: calendars (query), events (query, insert, delete by id) and their instances (query by
 * /instances/when/<begin>/<end> plus the caller's selection), with the CalendarContract columns
 * the app reads and writes. Tests register it with
 *   Robolectric.buildContentProvider(CalendarProviderStub.class).create(CalendarContract.AUTHORITY)
 * and add calendars with addCalendar(name, color).
 */
package stubs.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CalendarProviderStub extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT, calendar_color INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, dtstart INTEGER, dtend INTEGER,"
                + " title TEXT, description TEXT, eventLocation TEXT, eventTimezone TEXT)");
        return true;
    }

    public long addCalendar(String name, int color) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        return db.insert("calendars", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // Only whole-table URIs are read here; events/<id> or calendars/<id>, which the platform
        // provider answers, end in the exception below.
        if (path.size() == 1 && (path.get(0).equals("calendars") || path.get(0).equals("events"))) {
            return db.query(path.get(0), projection, selection, selectionArgs, null, null, sortOrder);
        }
        if (path.get(0).equals("instances") && path.size() == 4) {
            // one instance per (non-recurring) event overlapping the range [begin, end]
            List<String> args = new ArrayList<>(List.of(path.get(3), path.get(2)));
            if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
            return db.rawQuery("SELECT " + String.join(", ", projection) + " FROM (SELECT _id AS event_id, calendar_id,"
                    + " dtstart AS begin, dtend AS end, title FROM events WHERE dtstart <= ? AND dtend >= ?)"
                    + (selection == null ? "" : " WHERE " + selection), args.toArray(new String[0]));
        }
        throw new IllegalArgumentException("Unsupported URI " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!uri.getPathSegments().equals(List.of("events"))) throw new IllegalArgumentException("Unsupported URI " + uri);
        long id = db.insert("events", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() != 2 || !path.get(0).equals("events")) throw new IllegalArgumentException("Unsupported URI " + uri);
        // Deletes only by the id in the URI and ignores the selection, while the platform provider
        // also deletes by selection on the events URI.
        return db.delete("events", "_id = ?", new String[]{path.get(1)});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, whereas the platform provider updates events and calendars.
        throw new UnsupportedOperationException("update");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
