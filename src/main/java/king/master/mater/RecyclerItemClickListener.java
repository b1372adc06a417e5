/*
 * Passes every touch event the RecyclerView lets it see to a GestureDetector. A finished single
 * tap reports the row under the finger through onItemClick. A long press, detected inside the
 * detector, reports through onLongItemClick.
 */
package king.master.mater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onItemClick on a tap on a row and onLongItemClick on a long press, each with the row's
 * view and its position in the RecyclerView. It never takes the touch, so the rows' own click
 * listeners still run.
 */
public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true marks a finished tap, which onInterceptTouchEvent takes as its
                // cue to report a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Looks up the row at the press point; over a gap there is no row and nothing is
                // reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition counts the slots of the adapter set on the
                    // RecyclerView, ad rows included, and gives NO_POSITION (-1) while a layout is
                    // pending.
                    callback.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The row comes from this event's own point, so for a tap it is the row under the finger
        // when it lifts.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // With the listener above, onTouchEvent is true for the up event that ends a single tap.
        if (gestureDetector.onTouchEvent(e) && child != null) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false leaves the touch to the RecyclerView and the row's own click listener.
        return false;
    }
}
