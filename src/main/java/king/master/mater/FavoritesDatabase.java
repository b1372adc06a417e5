/*
 * Keeps the user's favorite quotes in one SQLite table. isFavorite, addFavorite and removeFavorite
 * find a row by its exact text. getFavorites returns every row in id order. addFavorite does not
 * check for an existing row, so the same text can be stored twice.
 */
package king.master.mater;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The texts the user saved as favorites, in the order they were saved.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    public FavoritesDatabase(Context context) {
        // Version 1 of favorites.db; onCreate runs only when the file does not exist yet.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an id, so ordering by _id gives the order of saving even
        // after deletes.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, quote TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String quote) {
        // The bound ? compares the text exactly as given, so a quote with an apostrophe needs no
        // escaping.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT _id FROM favorites WHERE quote = ?", new String[]{quote});
        // moveToFirst is true when at least one row matched.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /**
     * True when the text was stored.
     */
    public boolean addFavorite(String quote) {
        ContentValues values = new ContentValues();
        values.put("quote", quote);
        // insert returns -1 when it fails and the new row id otherwise.
        return getWritableDatabase().insert("favorites", null, values) != -1;
    }

    /**
     * True when the text was there to remove.
     */
    public boolean removeFavorite(String quote) {
        // Deletes every row with this text, so stored duplicates all go at once.
        return getWritableDatabase().delete("favorites", "quote = ?", new String[]{quote}) > 0;
    }

    /**
     * Column 0 is the id, column 1 the text.
     */
    public Cursor getFavorites() {
        // The caller owns this cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT _id, quote FROM favorites ORDER BY _id", null);
    }
}
