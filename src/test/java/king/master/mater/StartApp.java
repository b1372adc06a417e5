/*
 * Not a check but a runner. Under Robolectric it starts MainActivity with the launcher's MAIN and
 * LAUNCHER intent. It prints the toolbar title and every category name, numbered from 1, to
 * standard output.
 */
package king.master.mater;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import king.master.englishall.R;

/**
 * The README's start command (not one of the tests): Robolectric is the app's host here. Starts
 * the launcher activity as the launcher does and prints what the home screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        GridView grid = home.findViewById(R.id.grid);
        for (int i = 0; i < grid.getCount(); i++) {
            // Each cell is built by the adapter rather than read from the screen, so every name
            // prints whether or not it is in view.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.Name);
            System.out.println("Category " + (i + 1) + ": " + name.getText());
        }
    }
}
