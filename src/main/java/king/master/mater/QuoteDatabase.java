/*
 * Fills quotes.db once, in onCreate, from assets/quotes.txt, and after that only answers queries.
 * A caller takes a new helper from getInstance and must call open before any query, because open
 * sets the database field that every query reads. Quotes come back per category, ordered by row
 * id, so in the file's order.
 */
package king.master.mater;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The categories and their quotes, built on first use from assets/quotes.txt: a line "# name"
 * starts a category, each line after it is one of its quotes. Category ids follow the file's
 * order from 1, as Recycle2Activity's fallback expects.
 */
public class QuoteDatabase extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase database;

    private QuoteDatabase(Context context) {
        // onCreate, and with it the parse of the asset, runs only while quotes.db does not exist;
        // an edited quotes.txt is not read again once the file is there.
        super(context, "quotes.db", null, 1);
        this.context = context;
    }

    /**
     * Each caller opens, reads and closes, so a new helper per call shares nothing.
     */
    public static QuoteDatabase getInstance(Context context) {
        // Holds the application context, so a helper that outlives an activity does not keep that
        // activity.
        return new QuoteDatabase(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE quotes (_id INTEGER PRIMARY KEY, category_id INTEGER, quote TEXT)");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("quotes.txt"), "UTF-8"))) {
            // Quote lines that come before the first heading get category id 0, which no category
            // row has.
            long categoryId = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                ContentValues values = new ContentValues();
                // A line must begin with "#" followed by a space to be a heading; "#name" with no
                // space is stored as a quote.
                if (line.startsWith("# ")) {
                    values.put("name", line.substring(2));
                    // Returns the new row id: with an INTEGER PRIMARY KEY in an empty table, the
                    // ids run 1, 2, 3 in the file's order.
                    categoryId = db.insert("categories", null, values);
                } else if (!line.isEmpty()) {
                    // Reached only for lines that are not empty, so blank lines add no quote.
                    values.put("category_id", categoryId);
                    values.put("quote", line);
                    db.insert("quotes", null, values);
                }
            }
        } catch (IOException e) {
            // The exception escapes onCreate, so the helper does not commit the transaction it
            // runs onCreate in, and no partial tables are kept.
            throw new IllegalStateException("quotes.txt can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        // Every query reads this field, so a query made before open throws a NullPointerException.
        database = getReadableDatabase();
    }

    /**
     * Column 0 is the category's id; no row when no category has that name.
     */
    public Cursor getCategoryCursor(String name) {
        return database.rawQuery("SELECT _id FROM categories WHERE name = ?", new String[]{name});
    }

    public List<QuoteItem> getQuoteItems(int categoryId) {
        List<QuoteItem> items = new ArrayList<>();
        // The id is bound as a string; SQLite converts it to match the INTEGER column before
        // comparing.
        Cursor cursor = database.rawQuery("SELECT _id, quote FROM quotes WHERE category_id = ? ORDER BY _id",
                new String[]{String.valueOf(categoryId)});
        while (cursor.moveToNext()) {
            // Columns follow the SELECT: 0 is the id and 1 the text.
            items.add(new QuoteItem(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return items;
    }

    public List<Quote> getQuotes(int categoryId) {
        // A new List<Quote> with the same objects; each QuoteItem is a Quote, so no conversion is
        // needed.
        return new ArrayList<Quote>(getQuoteItems(categoryId));
    }
}
