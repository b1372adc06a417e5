/*
 * Home screen that shows the category names in a grid and opens the quote list for the tapped one.
 * A tap stores the position in selectedPosition, then either shows a loaded interstitial or starts
 * Recycle2Activity at once; when the interstitial closes, InterstitialListener starts the same
 * screen from that stored position. onCreate asks for permissions, starts the interstitial, banner
 * and native banner loads, resets the shared "score" preference to "0", and then wires the drawer,
 * toolbar, grid and menu fragment. Back first closes an open drawer, and otherwise needs a second
 * press within two seconds to leave.
 */
package king.master.mater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdIconView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mxn.soul.flowingdrawer_core.FlowingDrawer;

import java.util.ArrayList;
import java.util.List;

import king.master.englishall.R;

public class MainActivity extends AppCompatActivity {
    /**
     * Index of the last tapped grid cell, written by the grid click handler and read both by
     * openDetailScreen and later by InterstitialListener.onAdClosed, so both paths open the same
     * category.
     */
    int selectedPosition;
    /**
     * Time in milliseconds of the back press that showed the exit toast; starting at 0 makes the
     * first press always show the toast, because the current time minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;
    GridView gridView;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    AdRequest adRequest;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.NativeBannerAd nativeAd;
    private RelativeLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    private AdView adView;
    private FlowingDrawer drawer;

    /**
     * Category labels in grid order; a label's index is sent as "id" and the label itself as
     * "name" to Recycle2Activity, which adds 1 to the id and may replace it by a lookup on the
     * name.
     */
    String[] names = {
            "Attitude", "Beard", "Beautiful", "Birthday", "Cool", "Emotional", "Facebook",
            "Family", "Friendship", "Funny", "Good Morning",
            "Good Night", "Heart Touching", "Hindi", "Hot", "Inspirational", "Kids",
            "Life", "Love", "Romantic", "Marriage", "Motivational", "Party", "Punjabi",
            "Relationship", "Sad", "Break Up", "Miss You", "School life", "Whatsapp",
            "Best Wise", "Father's Day", "Mother's Day", "Success", };


    int[] ids = {};


    /**
     * Builds the native banner view once the ad has loaded: it inflates native_banner_ad_unit,
     * adds the AdChoices view, fills the advertiser name, social context, sponsored label and call
     * to action from the ad, and registers the view for clicks.
     */
    private void bindNativeAd(final com.facebook.ads.NativeBannerAd nativeAd) {
        // Drops any earlier view registration of this ad before it is registered again with the
        // new view at the end of this method.
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);

        // Add the Ad view into the ad container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        // The unit was inflated with attachToRoot false, so it gets the container's layout params
        // but only joins the container here.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoicesView
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adOptionsView = new com.facebook.ads.AdChoicesView(MainActivity.this, nativeAd, true);
        // Index 0 places the AdChoices view first among the container's children.
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction()?View.VISIBLE:View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to taps; the icon view is handed over
        // for the SDK to fill with the ad's icon.
        nativeAd.registerViewForInteraction(nativeAdView,nativeAdIconView, clickableViews);
    }

    private final String logTag = MainActivity.class.getSimpleName();



    /**
     * Returns false at the first permission that is not granted and true otherwise; below API 23,
     * or with a null context or array, it returns true without checking, and an empty list also
     * gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shrinks the view to 90% and springs it back to full size over 200 ms with the overshoot
     * interpolator shared from Recycle2Activity; a null view is ignored.
     */
    public static void animationPopUp (View view)
    {
        if (view != null)
        {
            view.setScaleY(0.90f);
            view.setScaleX(0.90f);
            view.animate().scaleY(1).scaleX(1).setDuration(200).setInterpolator(Recycle2Activity.overshootInterpolator).start();
        }

    }

    private void addMenuFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looks for an existing fragment first because the fragment manager restores added
        // fragments when the activity is recreated, and adding again would stack a second
        // MenuFragment.
        MenuFragment mFragment = (MenuFragment) fragmentManager.findFragmentById(R.id.id_container_menu);
        if (mFragment == null)
        {
            mFragment = new MenuFragment();
            fragmentManager.beginTransaction().add(R.id.id_container_menu, mFragment).commit();
        }
    }

    /**
     * Opens the quote list for selectedPosition. With a loaded interstitial it only shows the ad,
     * and InterstitialListener.onAdClosed does the navigation; otherwise it builds the same intent
     * here, with "id" as the position and "name" as names[position].
     */
    private void openDetailScreen()
    {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {


            Intent intent = new Intent(MainActivity.this, Recycle2Activity.class);
            Bundle extras = new Bundle();
            extras.putInt("id", selectedPosition);
            extras.putString("name", names[selectedPosition]);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * On API 23 and up, if any of the five permissions is missing, all of them are requested in
     * one dialog and false is returned; the answer arrives later in onRequestPermissionsResult.
     * onCreate does not wait for that answer and goes on loading.
     */
    private boolean checkPermissions()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Log.d("TAG","@@@ IN IF Build.VERSION.SDK_INT >= 23");
            String[] PERMISSIONS =
                    { android.Manifest.permission.INTERNET,
                            android.Manifest.permission.ACCESS_WIFI_STATE,
                            android.Manifest.permission.ACCESS_NETWORK_STATE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE  };

            if (!hasPermissions(this, PERMISSIONS))
            {
                Log.d("TAG","@@@ IN IF hasPermissions");
                // Request code 112 must match the case in onRequestPermissionsResult, or the
                // result is not handled there.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 112 );
                return false;
            }
            else
            {

                Log.d("TAG","@@@ IN ELSE hasPermissions");

            }
        }
        return  true;
    }

    /**
     * The navigation icon opens the drawer; the listener reads the drawer field only at click
     * time, and onCreate assigns that field before calling this method.
     */
    protected void setupToolbar() {
        // tell the Activity to use the created toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openMenu();
            }
        });
    }

    /**
     * The adapter gets the same names array that openDetailScreen indexes, so a tapped position
     * always maps back to its label.
     */
    public void setupGrid() {
        CardAdapter adapter = new CardAdapter(MainActivity.this, names, ids);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int i, long id) {
                // Stored before openDetailScreen runs, because both it and the interstitial's
                // close callback read this field rather than the click arguments.
                selectedPosition = i;
                animationPopUp(v);
                openDetailScreen();
            }
        });
    }


    /**
     * Creates a native banner with the unit id from resources and starts loading it; the view is
     * built in onAdLoaded, and the remaining callbacks only log.
     */
    public void loadNativeAd() {

        nativeAd = new com.facebook.ads.NativeBannerAd(this, getString(R.string.mainactivity_native_banner));
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignores a callback for an ad that is no longer the one held in nativeAd, so only
                // the current ad gets bound.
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

    /**
     * Creates a new interstitial and keeps its request in the adRequest field, so
     * InterstitialListener can reload with the same request after a failure or a close.
     */
    public void loadInterstitial() {

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialListener(MainActivity.this));
    }

    /**
     * Keeps an interstitial ready by loading it again after every failure and after every close,
     * and on close opens the quote list that the tap asked for.
     */
    class InterstitialListener extends com.google.android.gms.ads.AdListener {
        final MainActivity activity;

        public InterstitialListener(MainActivity activity) {
            this.activity = activity;
        }


        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            // Retries straight away with the stored request on each failed load.
            activity.interstitialAd.loadAd(activity.adRequest);
        }



        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Reads the outer activity's selectedPosition, which the grid click set before the ad
            // was shown.
            Intent intent = new Intent(MainActivity.this, Recycle2Activity.class);
            Bundle extras = new Bundle();
            extras.putInt("id", selectedPosition);
            extras.putString("name", names[selectedPosition]);
            intent.putExtras(extras);
            startActivity(intent);
            // Loads the next ad after this one closes, so a later tap can show an interstitial
            // again.
            activity.interstitialAd.loadAd(activity.adRequest);


        }


    }


    @Override
    public void onBackPressed() {

        // An open drawer takes priority: back only closes it, and the exit timer is neither
        // checked nor reset.
        if (drawer.isMenuVisible()) {
            drawer.closeMenu();
        } else {

            long t = System.currentTimeMillis();
            // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500
            // differs by 1500 (not above 2000) and exits, while a press at 12500 differs by 2500,
            // so it shows the toast again and stores 12500.
            if (t - lastBackPressTime > 2000) {    // 2 secs
                lastBackPressTime = t;
                Toast.makeText(MainActivity.this, "Press back again to Exit ", Toast.LENGTH_SHORT).show();
            } else {
                super.onBackPressed();
            }


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The boolean result is not used; if permissions are missing, only the request dialog is
        // triggered here.
        checkPermissions();
        loadInterstitial();


        adView = findViewById(R.id.adView);
        // This local request shadows the adRequest field, so the banner and the interstitial use
        // separate requests.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Registered before loadNativeAd so that it already applies when the native banner request
        // is made.
        com.facebook.ads.AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        loadNativeAd();


        // Recycle2Activity reads "score" from this same "demo" file.
        prefs = getSharedPreferences("demo", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Each time this screen is created, "score" is reset to "0", which lets Recycle2Activity
        // load and offer the rewarded ad on back again; commit writes the value synchronously,
        // before the grid can be tapped.
        prefsEditor.putString("score", String.valueOf(0));
        prefsEditor.commit();


        // The drawer must be assigned before setupToolbar's click listener or onBackPressed can
        // use it.
        drawer = findViewById(R.id.drawerlayout);
        drawer.setTouchMode(1);
        setupToolbar();
        setupGrid();
        addMenuFragment();


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Every requested permission must be granted. An empty result, as on a cancelled
            // dialog, counts as denied.
            case 112:
                // Example: results {GRANTED, DENIED} start from true, stay true after the first
                // and become false after the second, so the denial toast shows.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    granted &= result == PackageManager.PERMISSION_GRANTED;
                }
                if (granted) {
                    Log.d("TAG","@@@ PERMISSIONS grant");
                } else {
                    Log.d("TAG","@@@ PERMISSIONS Denied");
                    Toast.makeText(this,"PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                }
        }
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
