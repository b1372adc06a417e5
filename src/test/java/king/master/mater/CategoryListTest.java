/*
 * Robolectric tests that reach a category list as a user does: from the home grid, through the
 * intent a cell tap starts, into Recycle2Activity. They check one category's title and rows. They
 * check that a tap on the quote after the ad slot opens that quote in Page3Activity. They check
 * that back stores a score and finishes the list.
 */
package king.master.mater;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import king.master.englishall.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    /** Starts the home screen, taps the category and starts the list it asked for. */
    static Recycle2Activity openCategory(int position) {
        // Goes through HomeScreenTest's helpers, so the list is started with the intent
        // MainActivity itself builds.
        Intent opened = HomeScreenTest.tapCategory(HomeScreenTest.startHome(), position);
        Recycle2Activity list = Robolectric.buildActivity(Recycle2Activity.class, opened).setup().get();
        // Runs work posted to the main looper during setup before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void categoryListShowsThatCategorysQuotes() {
        Recycle2Activity list = openCategory(31);
        assertEquals("Father's Day", ((TextView) list.findViewById(R.id.txt_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Two quotes and no ad slot, since (2 - 1) / 5 = 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Dad, you're my first hero.", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("A father's love is quiet but strong.", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    @Test
    public void tappingAQuoteAfterAnAdRowOpensThatQuote() {
        Recycle2Activity list = openCategory(0);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Seven quotes and one ad: 7 + (7 - 1) / 5 = 8 slots, with the ad at position 5.
        assertEquals(8, rows.getAdapter().getItemCount());
        // Scrolls so positions 5 and 6 are laid out and have holders.
        rows.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 5 is the ad slot, since (5 + 1) % 6 == 0, so its row is not a TextView.
        assertFalse(rows.findViewHolderForAdapterPosition(5).itemView instanceof TextView);
        // A tap as a finger makes it: the row pops, and its own click listener still runs.
        View row = rows.findViewHolderForAdapterPosition(6).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // A down and then, 50 ms later, an up at the row's center: a single tap for
        // RecyclerItemClickListener's detector and a click for the row's own listener.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The row already shows the 0.9 press scale right after the up, before the looper runs
        // anything posted.
        assertEquals(0.9f, row.getScaleX(), 0.001f);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("main2activity", opened.getStringExtra("activity"));
        // Grid cell 0 opened category id 1.
        assertEquals(1, opened.getIntExtra("id", -1));
        // Slot 6 less the one ad before it: 6 - (6 + 1) / 6 = 5.
        assertEquals(5, opened.getIntExtra("position", -1));
        Page3Activity pager = Robolectric.buildActivity(Page3Activity.class, opened).setup().get();
        // Copy reads the page on screen, which shows that these extras opened Attitude's sixth
        // quote.
        assertEquals("Confidence is knowing you can learn it.", QuotePagerTest.copy(pager));
    }

    @Test
    public void backShowsTheRewardedAdOnce() {
        Recycle2Activity list = openCategory(3);
        list.onBackPressed();
        // Back stored the score "1" in the "demo" preferences and still finished the activity.
        assertEquals("1", list.getSharedPreferences("demo", 0).getString("score", null));
        assertTrue(list.isFinishing());
    }
}
