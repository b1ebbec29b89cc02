/*
 * Wraps a database cursor so that each non-null string value passes through
 * SocialSecurity.onDecrypt, keyed by the table name and the column name. Window filling, window
 * access and moves are delegated to the underlying SQLiteCursor, which is also kept through a weak
 * reference. The constructor registers a weak self-reference with a CursorDaemon, and close
 * removes it before calling releaseResources, the shared release path. Failures in count, move and
 * window filling are printed or swallowed and come back as zero, false or no change.
 */
package com.dordeno.xiaoying.datacenter;

import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteCursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;

class DecryptingCursor extends CursorWrapper implements CrossProcessCursor {
    /**
     * The flag is static and is read in the constructor, so it affects only wrappers built after
     * it is set.
     */
    public static boolean traceCreation = false;

    SocialSecurity security = null;
    String tableName = null;
    WeakReference<SQLiteCursor> sqliteCursor = null;
    WeakReference<CursorDaemon> daemonRef = null;
    String creationStackTrace = null;
    /**
     * This single reference object is passed to daemon.add and later to daemon.remove.
     */
    WeakReference<DecryptingCursor> selfRef = null;

    public DecryptingCursor (final Cursor cursor, final String tableName,
                             final SocialSecurity security, final CursorDaemon daemon) {
        super(cursor);
        if (traceCreation) {
            creationStackTrace = getCurrentStackTrace();
        }

        // The cursor must be an SQLiteCursor, because any other Cursor makes this cast throw
        // ClassCastException.
        this.sqliteCursor = new WeakReference<SQLiteCursor>((SQLiteCursor) cursor);

        this.tableName = tableName;
        this.security = security;

        this.daemonRef = new WeakReference<>(daemon);
        this.selfRef = new WeakReference<>(this);

        // A null daemon is accepted, and the wrapper is then registered nowhere.
        if (null != daemon) {
            daemon.add(selfRef);
        }
    }

    /**
     * Writes the throwable's trace and then each cause in the getCause chain, every cause followed
     * by a newline, into one string.
     */
    private String getStackTrace (Throwable t) {
        if (t == null) {
            return null;
        }

        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        t.printStackTrace(printer);

        Throwable cause = t.getCause();
        while (null != cause) {
            cause.printStackTrace(printer);
            printer.append("\n");

            cause = cause.getCause();
        }

        String info = writer.toString();
        printer.close();

        return info;
    }

    // Provokes an exception to capture the caller's stack, dropping the first two lines
    private String getCurrentStackTrace () {
        String result = null;
        try {
            int i = 100 / 0;
        } catch (Throwable t) {
            result = getStackTrace(t);
            if (!TextUtils.isEmpty(result)) {
                // The two lines removed are the exception header and the getCurrentStackTrace
                // frame, so the text starts at the constructor frame.
                int pos = result.indexOf("\n");
                if (pos > 0) {
                    result = result.substring(pos + 1);
                }

                pos = result.indexOf("\n");
                if (pos > 0) {
                    result = result.substring(pos + 1);
                }
            } else {
                result = null;
            }
        }

        return result;
    }

    @Override
    public void close () {
        // releaseResources clears daemonRef, so a second close skips deregistration, and its
        // release step does nothing because isClosed is already true.
        if (null != daemonRef) {
            CursorDaemon daemon = daemonRef.get();
            if (null != daemon) {
                daemon.remove(selfRef);
            }
        }

        // release cursor
        releaseResources(false);
    }

    @Override
    public String getString (int columnIndex) {

        // Null is returned before decryption, so onDecrypt never receives a null value.
        String original = super.getString(columnIndex);
        if (null == original) {
            return null;
        }

        // Without a SocialSecurity the stored text is returned unchanged.
        if (security != null) {
            String columnName = getColumnName(columnIndex);
            return security.onDecrypt(tableName, columnName, original);
        }

        return original;
    }

    @Override
    public void fillWindow (int position, CursorWindow window) {
        try {
            // Negative positions and positions beyond getCount() are ignored, and the window is
            // left untouched.
            if (position < 0 || position > getCount()) {
                return;
            }

            SQLiteCursor cursor = sqliteCursor.get();
            if (null != cursor) {
                cursor.fillWindow(position, window);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public CursorWindow getWindow () {
        CursorWindow w = null;
        SQLiteCursor cursor = sqliteCursor.get();
        if (null != cursor) {
            w = cursor.getWindow();
        }

        return w;
    }

    @Override
    public boolean onMove (int oldPosition, int newPosition) {
        boolean res = false;
        SQLiteCursor cursor = sqliteCursor.get();

        if (null != cursor) {
            try {
                // The SQLiteCursor's own onMove decides whether the move succeeds; an exception is
                // printed and reported as false.
                res = cursor.onMove(oldPosition, newPosition);
            } catch (Throwable tr) {
                res = false;
                tr.printStackTrace();
            }

        }

        return res;
    }

    @Override
    public int getCount () {
        int count = 0;
        try {
            // Any throwable from the wrapped count is reported as zero rows, which leaves
            // fillWindow accepting only position 0.
            count = super.getCount();
        } catch (Throwable tr) {
            count = 0;
        }

        return count;
    }

    void releaseResources (boolean closed) {

        // The isClosed guard means only the first call closes the wrapped cursor and clears the
        // daemon and self references.
        if (!isClosed()) {
            // close passes false, so the leak message appears only when a caller passes true for a
            // still-open cursor whose creation stack was recorded.
            if (closed && null != creationStackTrace) {
                Log.e(
                    "SocialCursor",
                    "memory leak:" + creationStackTrace
                );
            }

            super.close();

            this.daemonRef = null;
            this.selfRef = null;
        }
    }
}
