/*
 * openDataBase must be called first. It copies the bundled asset into the database path once, then
 * opens that copy read-only. getChapterList and close use the connection it opens.
 */
package basic.math.freeapp.other;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import basic.math.freeapp.Model.DataModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The chapters database from assets, copied to the app's database path the first time. */
public class SqlLiteDbHelper {

    private static final String DB_NAME = "chapters.db";
    private final Context context;
    private SQLiteDatabase database;

    public SqlLiteDbHelper(Context context) {
        this.context = context;
    }

    public void openDataBase() {
        File file = context.getDatabasePath(DB_NAME);
        // The copy is made only when no file exists, so a changed asset never replaces a copy made
        // earlier.
        if (!file.exists()) {
            // The database directory may not exist yet on a fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                // Any IOException is wrapped in an unchecked IllegalStateException, so
                // openDataBase declares no checked exception.
                throw new IllegalStateException(e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<DataModel> getChapterList() {
        ArrayList<DataModel> chapters = new ArrayList<>();
        // Rows come in ascending id order, so list index n is the chapter with the n-th smallest
        // id; column 0 is the title and column 1 the content. try-with-resources closes the
        // cursor.
        try (Cursor cursor = database.rawQuery("SELECT title, content FROM chapters ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                chapters.add(new DataModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        return chapters;
    }

    public void close() {
        // After close, openDataBase must run again before the next query.
        database.close();
    }
}
