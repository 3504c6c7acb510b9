/*
 * Spinner adapter for strings that draws the closed spinner with the platform's
 * simple_spinner_item layout and each dropdown entry with item_texto. It counts and reads entries
 * from its own items list rather than the base class's data, so setItems can replace the content
 * and redraw without going through the base adapter.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sas.sipremcol.co.solscr.R;

public class SpnUnaLineaAdapter extends ArrayAdapter<String> {
    private Context context;
    private List<String> items;
    private LayoutInflater inflater;

    public SpnUnaLineaAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // The array is copied element by element into a new list, so later changes to the array do
        // not show in the spinner.
        items = new ArrayList<>(objects.length);
        for (int i = 0; i < objects.length; i++) {
            items.add(objects[i]);
        }
    }

    public SpnUnaLineaAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // This list is kept as given, so changes the caller makes to it show on the next redraw.
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getDropDownCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Inflates a new row on every call; convertView is not used.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        TextView label = row.findViewById(android.R.id.text1);
        label.setText(items.get(position));
        return row;
    }

    public View getDropDownCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.item_texto, parent, false);
        TextView label = row.findViewById(R.id.item_texto);
        label.setText(items.get(position));
        return row;
    }

    /**
     * Only items changes; the base adapter's data stays as passed to the constructor, while
     * getCount and both views follow the new list.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public String obtenerItem(int posicion) {
        return items.get(posicion);
    }
}
