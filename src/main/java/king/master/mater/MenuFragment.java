/*
 * Inflates the drawer's menu and, on a tap, starts Page3Activity in its favorites mode.
 */
package king.master.mater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import king.master.englishall.R;

/**
 * The drawer's menu: its one entry, Favorites, opens the saved favorites in Page3Activity.
 */
public class MenuFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the whole entry, so a tap anywhere on it opens the favorites.
        View favorites = inflater.inflate(R.layout.fragment_menu, container, false);
        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Page3Activity.class);
                // Any value but "main2activity" makes Page3Activity load the favorites.
                intent.putExtra("activity", "favorites");
                // Started through the fragment, which needs it to be attached to its activity when
                // the tap arrives.
                startActivity(intent);
            }
        });
        return favorites;
    }
}
