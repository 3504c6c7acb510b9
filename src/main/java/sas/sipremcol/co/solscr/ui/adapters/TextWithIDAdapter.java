/*
 * Spinner adapter for TextWithID items that shows each item's text, with a placeholder entry
 * "Seleccione" at position 0. The placeholder is inserted into the list handed to the constructor
 * or to setTextWithIDArrayList, so that list itself grows by one and real items start at position
 * 1. getItem, getCount and both views all read that same list.
 */
package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.TextWithID;

public class TextWithIDAdapter extends ArrayAdapter<TextWithID>  {
    private Context context;
    private ArrayList<TextWithID> textWithIDArrayList;

    public TextWithIDAdapter (Context context, ArrayList<TextWithID> elemenos) {
        super(context, R.layout.item_texto, elemenos);
        this.textWithIDArrayList = elemenos;
        // The caller's list is changed here: an input of [A, B] becomes [Seleccione, A, B], and
        // getCount then returns 3.
        this.textWithIDArrayList.add(0, new TextWithID("Seleccione"));
        this.context = context;
    }

    /**
     * The closed spinner uses the platform dropdown item layout, while the open dropdown uses
     * item_texto.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        TextView label = row.findViewById(android.R.id.text1);

        label.setText(textWithIDArrayList.get(position).getText());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(R.layout.item_texto, parent, false);
        TextView label=row.findViewById(R.id.item_texto);

        label.setText(textWithIDArrayList.get(position).getText());

        return row;
    }

    /**
     * Inserts the placeholder at index 0 of whichever list is passed, without checking its first
     * element.
     */
    public void setTextWithIDArrayList(ArrayList<TextWithID> textWithIDArrayList) {
        this.textWithIDArrayList = textWithIDArrayList;
        this.textWithIDArrayList.add(0, new TextWithID("Seleccione"));
        this.notifyDataSetChanged();
    }

    public ArrayList<TextWithID> getTextWithIDArrayList() {
        return textWithIDArrayList;
    }

    @Override
    public TextWithID getItem(int position) {
        return textWithIDArrayList.get(position);
    }

    @Override
    public int getCount() {
        return textWithIDArrayList.size();
    }
}
