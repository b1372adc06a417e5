package king.master.mater;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import king.master.englishall.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuotePagerTest {

    /** Opens the pager as a tap on the Attitude list's quote at this position does. */
    static Page3Activity openAttitude(int position) {
        Intent intent = new Intent().putExtra("activity", "main2activity").putExtra("id", 1).putExtra("position", position);
        return Robolectric.buildActivity(Page3Activity.class, intent).setup().get();
    }

    /** Presses Copy and gives what went to the clipboard. */
    static String copy(Page3Activity pager) {
        pager.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void swipingShowsTheNextQuote() {
        Page3Activity pager = openAttitude(0);
        ViewPager pages = pager.findViewById(R.id.vpJox);
        pages.setCurrentItem(pages.getCurrentItem() + 1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Walk like the road was built for you.", copy(pager));
    }
}
