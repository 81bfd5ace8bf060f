/*
 * Adapts a list of magazine types to rows of the platform's one-line list layout, where each row's
 * text is the type's name.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdador.model.MagazineType;

import java.util.List;

/** One row per magazine type, showing its name. */
public class MagazineTypeAdapter extends ArrayAdapter<MagazineType> {
    public MagazineTypeAdapter(Context context, List<MagazineType> list) {
        // The root of simple_list_item_1 is a single TextView, which lets getView cast the row and
        // overwrite the toString() text that ArrayAdapter put there.
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getTYPE_NAME());
        return view;
    }
}
