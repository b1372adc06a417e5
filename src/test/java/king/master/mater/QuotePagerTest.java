/*
 * Robolectric tests of Page3Activity. It is opened either on a category's quote, with the extras
 * QuoteListAdapter puts, or on the favorites. Helpers build those intents, press Copy and read the
 * clipboard, and read which resource the favorite icon was made from. Favorites are stored in the
 * database, so saving on one pager shows on a pager opened later in the same test.
 */
package king.master.mater;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import king.master.englishall.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuotePagerTest {

    /** Opens the pager as a tap on the Attitude list's quote at this position does. */
    static Page3Activity openAttitude(int position) {
        // The main2activity mode, category id 1 and the quote's index, as a tap on a list row
        // sends them.
        Intent intent = new Intent().putExtra("activity", "main2activity").putExtra("id", 1).putExtra("position", position);
        return Robolectric.buildActivity(Page3Activity.class, intent).setup().get();
    }

    static Page3Activity openFavorites() {
        // The favorites mode needs no id or position.
        return Robolectric.buildActivity(Page3Activity.class, new Intent().putExtra("activity", "favorites")).setup().get();
    }

    /** Presses Copy and gives what went to the clipboard. */
    static String copy(Page3Activity pager) {
        pager.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads item 0 of the primary clip, so this throws if Copy set no clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static int favoriteIcon(Page3Activity pager) {
        // The shadow records the resource the drawable was made from, so the icon is compared by
        // resource id.
        return shadowOf(((ImageView) pager.findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void copyOnTheFirstPage() {
        assertEquals("Don't wait for a good day; make one.", copy(openAttitude(0)));
        assertEquals("Copy Sucess..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipingShowsTheNextQuote() {
        Page3Activity pager = openAttitude(0);
        ViewPager pages = pager.findViewById(R.id.vpJox);
        // Moves one page forward, as a swipe would.
        pages.setCurrentItem(pages.getCurrentItem() + 1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Walk like the road was built for you.", copy(pager));
    }

    @Test
    public void shareOnTheFirstPage() {
        Page3Activity pager = openAttitude(0);
        pager.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the quote with a newline before and after it.
        assertEquals("\nDon't wait for a good day; make one.\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favoriteAQuoteWithAnApostropheAndTakeItBack() {
        // Quote 0 contains an apostrophe, which the favorites table stores and matches through
        // bound parameters.
        Page3Activity pager = openAttitude(0);
        // ic_fav shows on a quote that is not saved and ic_unfav on a saved one: the icon offers
        // the next action.
        assertEquals(R.mipmap.ic_fav, favoriteIcon(pager));
        pager.findViewById(R.id.imgFav).performClick();
        assertEquals(R.mipmap.ic_unfav, favoriteIcon(pager));
        assertEquals("Favorite", ShadowToast.getTextOfLatestToast());

        Page3Activity fromNextPage = openAttitude(1);
        ((ViewPager) fromNextPage.findViewById(R.id.vpJox)).setCurrentItem(0);
        // Opened at position 1 and moved back to 0, this pager shows the saved state, so the icon
        // is set again when the page changes, not only at start.
        assertEquals(R.mipmap.ic_unfav, favoriteIcon(fromNextPage));
        // A new pager opened at 0 also reads the stored favorite.
        pager = openAttitude(0);
        assertEquals(R.mipmap.ic_unfav, favoriteIcon(pager));
        pager.findViewById(R.id.imgFav).performClick();
        assertEquals(R.mipmap.ic_fav, favoriteIcon(pager));
        assertEquals("Unfavorite", ShadowToast.getTextOfLatestToast());
        // None is left: the favorites pager opens with no pages.
        assertEquals(0, ((ViewPager) openFavorites().findViewById(R.id.vpJox)).getAdapter().getCount());
    }

    @Test
    public void favoritesPagerShowsTheSavedQuotes() {
        // Saving the second Attitude quote is this test's only save, so the favorites pager has
        // one page.
        openAttitude(1).findViewById(R.id.imgFav).performClick();
        Page3Activity favorites = openFavorites();
        assertEquals(1, ((ViewPager) favorites.findViewById(R.id.vpJox)).getAdapter().getCount());
        assertEquals("Walk like the road was built for you.", copy(favorites));
    }
}
