package king.master.mater;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pager.transforms.PageTransition;

import java.util.ArrayList;
import java.util.List;

import king.master.englishall.R;

/**
 * Swipeable pager of quotes. It loads from a category or from favorites depending on the
 * "activity" extra. Copy, share and favorite act on the quote currently shown.
 */
public class Page3Activity extends AppCompatActivity {


    public String currentPosition;
    /**
     * The text of the page shown: set by the pager's page-change callback, and in onCreate for
     * page 0, which gets no callback.
     */
    String currentText;
    String firstText;
    String activityName;
    private ViewPager viewPager;
    List<Quote> quotes;
    Context context;
    int categoryId;
    /**
     * Starts as the requested page, then follows the current page. A value of 0 makes the favorite
     * button use quotes.get(0) rather than currentText.
     */
    int startPosition;
    FavoritesDatabase favorites;
    ImageView copyButton;
    ImageView favoriteButton;
    ImageView shareButton;


    private AdView adView;
    private final boolean isEnabled = false;
    private final String logTag = MainActivity.class.getSimpleName();
    private com.facebook.ads.NativeBannerAd nativeAd;
    private RelativeLayout nativeAdContainer;
    private LinearLayout nativeAdView;



    /**
     * Same binding as in MainActivity, but into native_banner_ad_container3.
     */
    private void bindNativeAd(final com.facebook.ads.NativeBannerAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container3);
        LayoutInflater inflater = LayoutInflater.from(Page3Activity.this);

        // Add the Ad view into the ad container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adOptionsView = new com.facebook.ads.AdChoicesView(Page3Activity.this, nativeAd, true);
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView,nativeAdIconView, clickableViews);
    }

    /**
     * Appends rows to the list onCreate created, in cursor order, with column 0 as id and column 1
     * as text. An empty cursor leaves the pager with no pages.
     */
    private void loadFavoriteQuotes() {
        //read favorite quotes from database
        Cursor cursor = favorites.getFavorites();
        while (cursor.moveToNext()) {
            Quote quote = new Quote(cursor.getInt(0), cursor.getString(1));
            quotes.add(quote);
        }
        cursor.close();

        //set favorite quotes and page adapter to view pager
        viewPager.setAdapter(new QuotePagerAdapter(context, quotes));
        // true draws pages from last to first, which the transformer's overlap relies on.
        viewPager.setPageTransformer(true, new PageTransition());
        // ViewPager clamps an out-of-range startPosition to the last page.
        viewPager.setCurrentItem(startPosition);


    }

    /**
     * Replaces quotes with the category's list. The database is closed right after reading.
     */
    private void loadQuotesByCategory() {

        //open database and get quotes according to category Id.
        QuoteDatabase categories = QuoteDatabase.getInstance(this);
        categories.open();
        quotes = categories.getQuotes(categoryId);
        categories.close();


        //set quotes list and page adapter to view pager
        viewPager.setAdapter(new QuotePagerAdapter(context, quotes));
        viewPager.setPageTransformer(true, new PageTransition());
        viewPager.setCurrentItem(startPosition);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        context = this;
        // The list must exist before loadFavoriteQuotes appends to it.
        quotes = new ArrayList<>();

        loadNativeAd();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        favorites = new FavoritesDatabase(context);
        viewPager = findViewById(R.id.vpJox);
        favoriteButton = findViewById(R.id.imgFav);


        // Get category id from bundle.
        categoryId = getIntent().getIntExtra("id", 0);
        // activityName is dereferenced below, so a launch without the "activity" extra throws.
        activityName = getIntent().getStringExtra("activity");
        startPosition = getIntent().getIntExtra("position", 0);

        //Get copy button object from layout and setup click listener on it.
        copyButton = findViewById(R.id.imgCopy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get system clip board service and copy current quote text to clip board.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                // Copies currentText, the text of the page shown.
                ClipData clip = ClipData.newPlainText("TextScanner", currentText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copy Sucess..!!", Toast.LENGTH_LONG).show();

            }
        });

        // Setup the click listener to save quote text to "Favorites" database.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String favQuote;


                // On page 0 the text comes from quotes.get(0), because currentText may not be set
                // yet there.
                if (startPosition != 0) {
                    // Apostrophes become spaces, so "don't" is stored as "don t". isFavorite,
                    // addFavorite and removeFavorite must all get the same replaced text for the
                    // keys to match.
                    favQuote = currentText.replaceAll("'", " ");
                    //checks, if Favorite is already added. Do not add to the database.
                    if (!favorites.isFavorite(favQuote)) {
                        //add favorite.
                        boolean result = favorites.addFavorite(favQuote);
                        // The icon switches only when the insert reports success. ic_unfav marks a
                        // quote that is already a favorite.
                        if (result) {
                            favoriteButton.setImageResource(R.mipmap.ic_unfav);
                            Toast.makeText(context, "Favorite", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //remove favorite.
                        favoriteButton.setImageResource(R.mipmap.ic_fav);
                        // The icon has already switched back; the removal result is not checked.
                        favorites.removeFavorite(favQuote);
                        Toast.makeText(context, "Unfavorite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Quote quote = quotes.get(0);
                    firstText = quote.getText();
                    favQuote = firstText.replaceAll("'", " ");
                    //checks, if Favorite is already added. Do not add to the database.
                    if (!favorites.isFavorite(favQuote)) {
                        //add favorite.
                        boolean result = favorites.addFavorite(favQuote);
                        if (result) {
                            favoriteButton.setImageResource(R.mipmap.ic_unfav);
                            Toast.makeText(context, "Favorite", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //remove favorite.
                        favoriteButton.setImageResource(R.mipmap.ic_fav);
                        favorites.removeFavorite(favQuote);
                        Toast.makeText(context, "Unfavorite", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        //get share button object from layout and setup click listener to it.
        shareButton = findViewById(R.id.imgShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //share current quote text to other apps.
                String shareText = '\n' + currentText + '\n';
                Intent textShareIntent = new Intent();
                textShareIntent.setAction(Intent.ACTION_SEND);
                textShareIntent.setType("text/plain");
                textShareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser lets the user pick the target app every time.
                context.startActivity(Intent.createChooser(textShareIntent, "Share using"));
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps currentText and startPosition on the page now shown, and sets the favorite
            // icon to match.
            @Override
            public void onPageSelected(int position) {
                currentPosition = String.valueOf(position);
                Quote quote = quotes.get(position);
                currentText = quote.getText();
                startPosition = position;

                if (position != 0) {
                    String favQuote = currentText.replaceAll("'", " ");
                    //if favorite is marked, mark this in layout.
                    if (favorites.isFavorite(favQuote)) {
                        favoriteButton.setImageResource(R.mipmap.ic_unfav);

                    } else {
                        favoriteButton.setImageResource(R.mipmap.ic_fav);
                    }
                } else {
                    Quote quote1 = quotes.get(0);
                    firstText = quote1.getText();
                    // Looked up with apostrophes replaced, as the favorite is stored.
                    if (favorites.isFavorite(firstText.replaceAll("'", " "))) {
                        favoriteButton.setImageResource(R.mipmap.ic_unfav);

                    } else {
                        favoriteButton.setImageResource(R.mipmap.ic_fav);
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        //check from where this activity is launched
        //if 1st activity, load quotes by category.
        //if "Favorites" activity, load quotes stored in the database
        if (activityName.equals("main2activity")) {
            // "main2activity" loads the category given by categoryId; any other value loads the
            // favorites.
            loadQuotesByCategory();
        } else {
            loadFavoriteQuotes();
        }

        // Page 0 gets no page-change callback from setCurrentItem(0), so its text and icon are
        // set here. With no quotes there is no page to set them for.
        if (startPosition == 0 && !quotes.isEmpty()) {
            firstText = quotes.get(0).getText();
            currentText = firstText;
            //if favorite is marked, mark this in layout.
            if (favorites.isFavorite(firstText.replaceAll("'", " "))) {
                favoriteButton.setImageResource(R.mipmap.ic_unfav);

            } else {
                favoriteButton.setImageResource(R.mipmap.ic_fav);
            }
        }


    }


    public void loadNativeAd() {

        nativeAd = new com.facebook.ads.NativeBannerAd(this, getString(R.string.main3activity_native_banner));
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignores callbacks for any ad other than the one currently held.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAd(nativeAd);

                Log.d(logTag, "Native ad is loaded and ready to be displayed!");



            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                Log.d(logTag, "Native ad impression logged!");
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
            }
        });

        // Load the Native Ad
        nativeAd.loadAd();


    }

    // hide the status bar
    @SuppressLint("NewApi")
    @Override
    protected void onStart() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
    }

}
