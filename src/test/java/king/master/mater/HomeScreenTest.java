/*
 * Robolectric tests of MainActivity, plus two helpers that CategoryListTest reuses. startHome
 * builds the activity and brings it to resumed. tapCategory clicks a grid cell and returns the
 * intent that click started. The tests cover the 34 category cells, the double back to exit, the
 * toast for denied permissions and the intent a cell builds. They also cover the drawer, which the
 * toolbar opens, back closes and which leads to favorites.
 */
package king.master.mater;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mxn.soul.flowingdrawer_core.FlowingDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import king.master.englishall.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static MainActivity startHome() {
        // setup runs create, start and resume, so the grid, toolbar and drawer exist when it
        // returns.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Taps a grid cell as a user does and gives the screen the tap asked for. */
    static Intent tapCategory(MainActivity home, int position) {
        GridView grid = home.findViewById(R.id.grid);
        // performItemClick runs the grid's item listener as a tap would; the cell view is built
        // fresh because it serves only as the click's view argument.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // start.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startShowsTheCategoryGrid() {
        MainActivity home = startHome();
        GridView grid = home.findViewById(R.id.grid);
        assertEquals(34, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.Name);
            // Each cell shows the name at the same index of the activity's names array.
            assertEquals(home.names[i], name.getText().toString());
        }
        assertEquals("Attitude", home.names[0]);
        assertEquals("Success", home.names[33]);
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity home = startHome();
        home.onBackPressed();
        assertEquals("Press back again to Exit ", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second press comes right after the first, well within the two seconds.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedPermissionsToast() {
        MainActivity home = startHome();
        // MainActivity asks for permissions during setup; the last request records code 112 and
        // five permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);
        // A result with a single DENIED entry is enough to show the denial toast.
        home.onRequestPermissionsResult(112, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingACellOpensItsCategory() {
        Intent opened = tapCategory(startHome(), 31);
        assertEquals(Recycle2Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("id", -1));
        assertEquals("Father's Day", opened.getStringExtra("name"));
    }

    @Test
    public void drawerOpensFromToolbarClosesOnBackAndOpensFavorites() {
        MainActivity home = startHome();
        FlowingDrawer drawer = home.findViewById(R.id.drawerlayout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation button is found as the toolbar's ImageButton child, by its type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.isMenuVisible());
        // Back while the drawer is open closes the drawer and does not finish the activity.
        home.onBackPressed();
        assertFalse(drawer.isMenuVisible());
        assertFalse(home.isFinishing());

        // The menu fragment's root view is its Favorites entry, so clicking it is the tap on
        // Favorites.
        View favorites = home.getSupportFragmentManager().findFragmentById(R.id.id_container_menu).getView();
        favorites.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Page3Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("favorites", opened.getStringExtra("activity"));
    }
}
