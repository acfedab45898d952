// Stand-in for the device's contacts provider (Robolectric's host has none): raw contacts and their name and phone rows in SQLite, read through the contacts, lookup and phones uris.
package stubs.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

public class ContactsProvider extends ContentProvider {
    private static final int RAW_CONTACTS = 1, DATA = 2, CONTACTS = 3, LOOKUP = 4, PHONES = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*/#", LOOKUP);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, photo_uri TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT, data3 TEXT)");
        // Each raw contact serves as its own contact here, with contact_id equal to
        // raw_contact_id; the device provider aggregates raw contacts into contacts with ids of
        // their own.
        db.execSQL("CREATE VIEW phones AS SELECT *, raw_contact_id AS contact_id FROM data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, 'lookup' || r._id AS lookup, n.data1 AS display_name, n.data1 AS sort_key,"
                + " r.photo_uri AS photo_uri, r.photo_uri AS photo_thumb_uri, 1 AS in_visible_group,"
                + " EXISTS (SELECT 1 FROM phones p WHERE p.raw_contact_id = r._id) AS has_phone_number"
                + " FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: table = "raw_contacts"; break;
            case DATA: table = "data"; break;
            default: throw new UnsupportedOperationException("insert " + uri);
        }
        long id = db.insert(table, "_id", values);
        notifyChange();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case CONTACTS: table = "contacts"; break;
            case PHONES: table = "phones"; break;
            case LOOKUP:
                table = "contacts";
                selection = "_id = ?";
                // Only the numeric id is matched and the lookup key segment is ignored; the device
                // provider resolves the lookup key.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;
            default: throw new UnsupportedOperationException("query " + uri);
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The device provider supports deleting contacts and data rows; this one throws for every
        // uri.
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        // The device provider returns MIME types for its uris; this one always gives null.
        return null;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }
}
