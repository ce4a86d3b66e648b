// Stand-in for the LitePal ORM's entry point: holds the app context and opens one SQLite database
// (worktime_local.db) through SQLiteOpenHelper; DataSupport creates the tables on first use.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        // A new application (a new process or test) gets its own helper.
        if (app != LitePal.context) {
            LitePal.context = app;
            helper = null;
        }
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "worktime_local.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
