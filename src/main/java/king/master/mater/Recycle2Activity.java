/*
 * Shows the quotes of the chosen category in a list wrapped by a native-ad adapter, and can show a
 * rewarded video when the user first presses back. onCreate reads "id" and "name" from
 * MainActivity, adds 1 to the id, builds the list (which may replace the id by a lookup on the
 * name), loads a banner, and loads the rewarded ad only while the shared "score" preference is
 * "0". Back shows the ad if that score is 0 and the ad is loaded; opening the ad writes score "1",
 * and closing it finishes the activity. Pause, resume and destroy are forwarded to the rewarded
 * ad.
 */
package king.master.mater;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import king.master.englishall.R;

public class Recycle2Activity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Static so that MainActivity.animationPopUp can use the same interpolator.
     */
    public static Interpolator overshootInterpolator = new OvershootInterpolator();
    int categoryId;
    String name;
    TextView titleText;
    RecyclerView recyclerView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private QuoteListAdapter adapter;
    private List<QuoteItem> quotes = new ArrayList<>();
    private final String logTag = Recycle2Activity.class.getSimpleName();
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    private AdView adView;
    /**
     * Becomes 1 when the rewarded ad opens and is then saved as the string "1" under "score".
     */
    int score = 0;
    public static void animationPopUp(View view)
    {

        if (view != null)
        {
            view.setScaleY(0.90f);
            view.setScaleX(0.90f);
            view.animate().scaleY(1).scaleX(1).setDuration(200).setInterpolator(overshootInterpolator).start();
        }
    }

    /**
     * Called from onCreate while score is 0, and again after each failed load, using the unit id
     * from resources.
     */
    private void loadRewardedAd() {

        rewardedAd.loadAd(getString(R.string.vidio_id),
                new AdRequest.Builder().build());
    }




    /**
     * Needs name and categoryId to be set and recyclerView to be found first, which is the order
     * onCreate follows.
     */
    public void setupRecyclerView() {

        //open database, look up the category id by name and get its quotes.
        QuoteDatabase quoteDatabaseReader = QuoteDatabase.getInstance(this);
        quoteDatabaseReader.open();
        // The category is looked up by name with "'s" removed, so "Father's Day" becomes "Father
        // Day". With no match, categoryId keeps the value set in onCreate.
        Cursor cursor = quoteDatabaseReader.getCategoryCursor(name.replaceAll("'s",""));
        if(cursor.moveToFirst())
        {
            categoryId=cursor.getInt(0);
        }
        cursor.close();
        // Quotes are read only after the id has been resolved, so a name match decides which
        // category is listed.
        quotes = quoteDatabaseReader.getQuoteItems(categoryId);
        quoteDatabaseReader.close();


        adapter = new QuoteListAdapter(Recycle2Activity.this, quotes, categoryId);
        // The quote adapter is wrapped so native ads are mixed into the list; the wrapper is what
        // the RecyclerView gets, so change notifications go to mAdapter.
        NativeAdRecyclerAdapter mAdapter = NativeAdRecyclerAdapter.Builder.with(getResources().getString(R.string.main2activity_native_ad), adapter).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(Recycle2Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Recycle2Activity.this, recyclerView, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {

                // A tap only plays the pop animation on the row, and a long press does nothing.
                animationPopUp(v);

            }

            @Override
            public void onLongItemClick(View v, int position) {

            }
        }));
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(Recycle2Activity.this));
        mAdapter.notifyDataSetChanged();

    }



    @Override
    public void onBackPressed() {

        // "score" is stored as a string. Integer.valueOf throws if the key is missing.
        // MainActivity writes "0", and onRewardedVideoAdOpened writes "1", after which back always
        // leaves directly.
        if(Integer.valueOf(prefs.getString("score",null)) == 0) {
            // If the ad has not loaded, back leaves at once, so the user is never kept waiting for
            // it.
            if (rewardedAd.isLoaded()) {


                // The ad replaces leaving; the screen then finishes in onRewardedVideoAdClosed.
                rewardedAd.show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        recyclerView = findViewById(R.id.recycler_view);
        titleText = findViewById(R.id.txt_name);


        // Get selected category Id and name from bundle.

        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so this screen relies on being started with the
        // extras that MainActivity puts in.
        categoryId = extras.getInt("id");
        // Example: tapping grid position 0 ("Attitude") gives categoryId 1, which
        // setupRecyclerView keeps unless the name lookup finds a row.
        categoryId = categoryId+1;
        name = extras.getString("name");
        titleText.setText(name);

        setupRecyclerView();  //Setup Quotes RecyclerView

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        // The SDK is initialized before getRewardedVideoAdInstance asks it for the rewarded ad.
        MobileAds.initialize(this, getString(R.string.vidio_id));

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before any load, so onRewardedVideoAdFailedToLoad can retry
        // from the first request on.
        rewardedAd.setRewardedVideoAdListener(this);
        prefs = getSharedPreferences("demo", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // When score is already "1", no rewarded ad is loaded, so isLoaded stays false and back
        // leaves directly.
        if(Integer.valueOf(prefs.getString("score",null)) == 0)
            loadRewardedAd();

    }

    @Override
    public void onDestroy() {
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedAd.resume(this);
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdLoaded() { }

    @Override
    public void onRewardedVideoAdOpened() {
        // Set when the ad opens, not in onRewarded, so closing the ad early still counts as seen.
        score=1;
        prefsEditor.putString("score", String.valueOf(score));
        prefsEditor.commit();
    }

    @Override
    public void onRewardedVideoStarted() { }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the ad ends this screen, which completes the back press that showed it.
        finish();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) { }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i)
    {
        // Each failed load starts a new load at once.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    protected void onStart() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
    }



}
