/*
 * Wraps another RecyclerView adapter and inserts native banner ad rows among its rows. Loading
 * starts when the adapter is attached to a RecyclerView. Once onAdLoaded stores the ad,
 * getItemCount, getItemViewType and onBindViewHolder switch to a mapping in which every sixth slot
 * is an ad. Every other slot is shifted back to the wrapped adapter's index. View types, holders
 * and binding for real rows are all delegated, so the wrapped adapter must not use view type -1.
 */
package king.master.mater;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdIconView;

import java.util.Collections;

import king.master.englishall.R;

/**
 * Shows the wrapped adapter's rows in their order and, once the native ad has loaded, an ad row
 * after every AD_INTERVAL of them, only between two rows. The wrapped adapter binds its rows
 * with their own positions.
 */
public class NativeAdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows between two ads; with 5, the ad slots are positions 5, 11, 17 and so on.
     */
    private static final int AD_INTERVAL = 5;
    private static final int AD_VIEW_TYPE = -1;

    private final String placementId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Null until the ad has loaded; no ad rows are shown before.
     */
    private com.facebook.ads.NativeBannerAd nativeAd;

    private NativeAdRecyclerAdapter(String placementId, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    public static class Builder {

        private final String placementId;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

        private Builder(String placementId, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
        }

        public static Builder with(String placementId, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            return new Builder(placementId, adapter);
        }

        public NativeAdRecyclerAdapter build() {
            return new NativeAdRecyclerAdapter(placementId, adapter);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A new ad is made and loaded on every attach; the listener keeps it only once it has
        // loaded.
        final com.facebook.ads.NativeBannerAd ad = new com.facebook.ads.NativeBannerAd(recyclerView.getContext(), placementId);
        ad.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad loaded) {
                nativeAd = ad;
                // Rebinds everything, since the count and every position from 5 on change at once.
                notifyDataSetChanged();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
            }
        });
        // onError does nothing, so after a failed load the list stays without ads.
        ad.loadAd();
    }

    private boolean isAd(int position) {
        // Each group has six slots, five rows and then the ad, so (position + 1) % 6 == 0 picks 5,
        // 11, 17; before loading no slot is an ad.
        return nativeAd != null && (position + 1) % (AD_INTERVAL + 1) == 0;
    }

    /**
     * The wrapped adapter's position of the row at this position.
     */
    private int rowPosition(int position) {
        // Subtracts the ad slots before this one: position 6 gives 6 - 7/6 = 5, and position 4
        // gives 4 - 5/6 = 4. This is meaningful only for slots that are not ads.
        return nativeAd == null ? position : position - (position + 1) / (AD_INTERVAL + 1);
    }

    @Override
    public int getItemCount() {
        int rows = adapter.getItemCount();
        // One ad per full group of five that has a row after it: 7 rows give 7 + 6/5 = 8 slots,
        // and 5 rows give 5 + 4/5 = 5, with no ad at the end.
        return nativeAd == null || rows == 0 ? rows : rows + (rows - 1) / AD_INTERVAL;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_VIEW_TYPE : adapter.getItemViewType(rowPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_VIEW_TYPE) {
            // Real rows get their holder from the wrapped adapter, with its own view type.
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // Ad rows get a bare anonymous holder; binding looks up the title and icon by id inside
        // it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_banner_ad_unit, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            // The wrapped adapter receives its own index and never sees ad slots.
            adapter.onBindViewHolder(holder, rowPosition(position));
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.native_ad_title);
        AdIconView icon = holder.itemView.findViewById(R.id.native_icon_view);
        // nativeAd is not null here, because isAd is true only after loading.
        title.setText(nativeAd.getAdvertiserName());
        // Registers the whole row with the ad and only the title as clickable; a recycled holder
        // is registered again on each bind.
        nativeAd.registerViewForInteraction(holder.itemView, icon, Collections.<View>singletonList(title));
    }
}
