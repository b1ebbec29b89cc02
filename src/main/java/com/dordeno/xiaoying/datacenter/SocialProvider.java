/*
 * A content provider backed by one SQLite database that holds a user table and an SNS table. Each
 * operation takes its table name from the URI's last path segment and passes selection, arguments
 * and sort order straight to SQLiteDatabase. Query results are registered with a CursorDaemon, so
 * shutdown can release any still open before the helper closes. Inserts and updates into the user
 * table pass through stamped, which records the write time.
 */
package com.dordeno.xiaoying.datacenter;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.sql.Timestamp;

/**
 * The data center: serves the user database's tables at SocialConstDef.getTableUri(table), handing
 * out each query as a DecryptingCursor that its CursorDaemon holds until it is closed.
 */
public class SocialProvider extends ContentProvider {
    /**
     * The schema version given to SQLiteOpenHelper; onUpgrade is empty, so raising it leaves
     * existing tables with their old columns.
     */
    private static final int DB_VERSION = 1;

    /**
     * Built in onCreate; each CRUD method uses it and so depends on onCreate having run first.
     */
    private UserDBHelper userDBHelper = null;
    private final CursorDaemon cursorDaemon = new CursorDaemon();

    static class UserDBHelper extends SQLiteOpenHelper {

        UserDBHelper(Context context) {
            // The file name comes from SocialConstDef for this context; a null factory means the
            // default cursor class is used.
            super(context, SocialConstDef.getUserDatabaseName(context), null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created; USER_UPDATETIME is TEXT so it can
            // hold the Timestamp strings that stamped writes.
            db.execSQL("CREATE TABLE " + SocialConstDef.TBL_NAME_USER + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SocialConstDef.USER_XY_UID + " TEXT, "
                    + SocialConstDef.USER_SNS_TOKEN + " TEXT, "
                    + SocialConstDef.USER_XY_TOKEN + " TEXT, "
                    + SocialConstDef.USER_XY_TOKEN_EXPIREDTIME + " INTEGER, "
                    + SocialConstDef.USER_XY_NAME + " TEXT, "
                    + SocialConstDef.USER_XY_PWD + " TEXT, "
                    + SocialConstDef.USER_XY_LOGINTYPE + " INTEGER, "
                    + SocialConstDef.USER_REGISTER_KEY + " TEXT, "
                    + SocialConstDef.USER_SINA_ACCESSTOKEN + " TEXT, "
                    + SocialConstDef.USER_SINA_EXPIRESTIME + " INTEGER, "
                    + SocialConstDef.USER_SINA_UID + " TEXT, "
                    + SocialConstDef.USER_SINA_NAME + " TEXT, "
                    + SocialConstDef.USER_SINA_SCREEN_NAME + " TEXT, "
                    + SocialConstDef.USER_SCHOOL + " TEXT, "
                    + SocialConstDef.USER_EMAIL + " TEXT, "
                    + SocialConstDef.USER_CELLPHONE + " TEXT, "
                    + SocialConstDef.USER_SHARE_FLAG + " INTEGER, "
                    + SocialConstDef.USER_LEVEL + " INTEGER, "
                    + SocialConstDef.USER_FANS + " INTEGER, "
                    + SocialConstDef.USER_FOLLOWS + " INTEGER, "
                    + SocialConstDef.USER_DEVICE + " TEXT, "
                    + SocialConstDef.USER_LOCATION + " TEXT, "
                    + SocialConstDef.USER_DESCRIPTION + " TEXT, "
                    + SocialConstDef.USER_BACKGROUND + " TEXT, "
                    + SocialConstDef.USER_GENDER + " INTEGER, "
                    + SocialConstDef.USER_ISFOLLOWED + " INTEGER, "
                    + SocialConstDef.USER_COUNTRY_ID + " TEXT, "
                    + SocialConstDef.USER_PROVINCE_ID + " TEXT, "
                    + SocialConstDef.USER_CITY_ID + " TEXT, "
                    + SocialConstDef.USER_PUB_VIDEOS + " INTEGER, "
                    + SocialConstDef.USER_STUDIONAME + " TEXT, "
                    + SocialConstDef.USER_STUDIOLOGO + " TEXT, "
                    + SocialConstDef.USER_PERMISSION + " TEXT, "
                    + SocialConstDef.USER_UPDATETIME + " TEXT)");
            // Here the key column takes its name from SNS_ID instead of the usual _id.
            db.execSQL("CREATE TABLE " + SocialConstDef.TBL_NAME_SNS + " ("
                    + SocialConstDef.SNS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + SocialConstDef.SNS_TYPE + " INTEGER, "
                    + SocialConstDef.SNS_UID + " TEXT, "
                    + SocialConstDef.SNS_NAME + " TEXT, "
                    + SocialConstDef.SNS_PASSWORD + " TEXT, "
                    + SocialConstDef.SNS_NICKNAME + " TEXT, "
                    + SocialConstDef.SNS_AVATAR + " TEXT, "
                    + SocialConstDef.SNS_GENDER + " TEXT, "
                    + SocialConstDef.SNS_ACCESSTOKEN + " TEXT, "
                    + SocialConstDef.SNS_EXPIREDTIME + " TEXT, "
                    + SocialConstDef.SNS_BIND_FLAG + " INTEGER, "
                    + SocialConstDef.SNS_UPDATETIME + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        // init runs before the helper is built, because the helper's constructor already asks
        // SocialConstDef for the database name.
        SocialConstDef.init(getContext());
        userDBHelper = new UserDBHelper(getContext());
        // Returning true reports a successful load; SQLiteOpenHelper opens or creates the database
        // only on the first get...Database call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Any table in the database can be reached this way; a last segment that names no table
        // makes SQLite throw instead of returning a cursor.
        String table = uri.getLastPathSegment();
        // groupBy and having are always null, so callers can filter and sort but not group.
        Cursor cursor = userDBHelper.getReadableDatabase()
                .query(table, projection, selection, selectionArgs, null, null, sortOrder);
        // No column of these tables holds text the provider must decode, so no security is given.
        return new DecryptingCursor(cursor, table, null, cursorDaemon);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getLastPathSegment();
        // stamped copies the values before adding the timestamp, so the caller's ContentValues is
        // left unchanged.
        long id = userDBHelper.getWritableDatabase().insert(table, null, stamped(table, values));
        // insert gives -1 on failure, which becomes a null Uri; otherwise the new row id is
        // appended, so id 5 gives the request URI plus /5.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows deleted; a deleted row needs no timestamp.
        return userDBHelper.getWritableDatabase()
                .delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = uri.getLastPathSegment();
        // Returns the number of rows changed; every user row matched by the selection gets the
        // same new timestamp.
        return userDBHelper.getWritableDatabase()
                .update(table, stamped(table, values), selection, selectionArgs);
    }

    /**
     * A User row records when it was last written, as java.sql.Timestamp text, which is the form
     * StudioSocialMgr.isExpiredPermissionInfo compares.
     */
    private static ContentValues stamped(String table, ContentValues values) {
        // Only the user table is stamped; values for any other table are returned as the same
        // object.
        if (SocialConstDef.TBL_NAME_USER.equals(table)) {
            values = new ContentValues(values);
            // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff in the default time
            // zone.
            values.put(SocialConstDef.USER_UPDATETIME, new Timestamp(System.currentTimeMillis()).toString());
        }
        return values;
    }

    @Override
    public void shutdown() {
        // Cursors are released before the database closes, so none is left reading from a closed
        // connection.
        cursorDaemon.releaseAll();
        userDBHelper.close();
    }
}
