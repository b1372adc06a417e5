/*
 * Gives a ViewPager one TextView page per quote. Each page is inflated when the pager asks for it
 * and removed when the pager lets it go. The page view itself is the key object the pager keeps.
 */
package king.master.mater;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import king.master.englishall.R;

/**
 * One page per quote, showing its text.
 */
public class QuotePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Quote> quotes;

    public QuotePagerAdapter(Context context, List<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so the match is by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.quote_item, container, false);
        page.setText(quotes.get(position).getText());
        // The page must be added to the container here; the pager keeps only the returned object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
