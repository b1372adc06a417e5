/*
 * Shows one category's quotes as TextView rows. A tap starts Page3Activity in main2activity mode
 * with the category id and the quote's index in this list. These are the extras the pager test
 * uses to open a category's quote.
 */
package king.master.mater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import king.master.englishall.R;

/**
 * One row per quote of a category. A tap on a row opens that quote in Page3Activity.
 */
public class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<QuoteItem> quotes;
    private final int categoryId;

    public QuoteListAdapter(Context context, List<QuoteItem> quotes, int categoryId) {
        this.context = context;
        this.quotes = quotes;
        this.categoryId = categoryId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.quote_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(quotes.get(position).getText());
        // A new listener is set on every bind, so a recycled row opens the quote it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the quote's index in this list, whatever ad rows a wrapping
                // adapter shows before it.
                Intent intent = new Intent(context, Page3Activity.class);
                // main2activity makes Page3Activity load a category's quotes instead of the
                // favorites.
                intent.putExtra("activity", "main2activity");
                intent.putExtra("id", categoryId);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }
}
