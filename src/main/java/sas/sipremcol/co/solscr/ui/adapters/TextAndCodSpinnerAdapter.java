package sas.sipremcol.co.solscr.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import sas.sipremcol.co.solscr.R;
import sas.sipremcol.co.solscr.domain.models.TextAndCod;

/**
 * Spinner adapter showing the text of each TextAndCod; the code stays with the item, which callers
 * read by position. The list is shown as given: callers put their own placeholder at index 0.
 */
public class TextAndCodSpinnerAdapter extends ArrayAdapter<TextAndCod> {
    private Context context;
    private List<TextAndCod> items;

    public TextAndCodSpinnerAdapter(Context context, List<TextAndCod> items) {
        super(context, R.layout.item_texto, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        TextView label = row.findViewById(android.R.id.text1);
        label.setText(items.get(position).getText());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.item_texto, parent, false);
        TextView label = row.findViewById(R.id.item_texto);
        label.setText(items.get(position).getText());
        return row;
    }
}
