/*
 * Supplies the category grid with one cell per entry in the names array, each inflated from the
 * cardview layout with only its Name text set from the matching position.
 */
package king.master.mater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import king.master.englishall.R;

public class CardAdapter extends BaseAdapter {

  private final String[] names;
  private final int[] ids;
  private Context context;


  public CardAdapter(Context context,  String[] names,int[] ids) {
    this.context = context;
    this.ids = ids;
    this.names = names;

  }

  @Override
  public int getCount() {
    // The cell count comes from names alone, so the grid shows exactly names.length cells; getView
    // indexes names with the same positions.
    return names.length;
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {

    // Android passes a recycled cell in view when one is free, so inflation only happens for new
    // cells; the text is set on every call because a recycled cell still shows its previous name.
    if(view == null){
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      view = inflater.inflate(R.layout.cardview,null);
    }
    TextView name=view.findViewById(R.id.Name);
    name.setText(names[i]);


    return view;
  }



}
