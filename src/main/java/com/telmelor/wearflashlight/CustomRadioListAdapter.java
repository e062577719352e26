package com.telmelor.wearflashlight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * This concrete implementation of the ListView expects the items in the data object collection
 * to be ICustomRadioListItem instances, as CustomRadioListAdapter will call the item's
 * onSelected() when its radio button is clicked.
 */

public class CustomRadioListAdapter extends BaseAdapter {

    private Context context;

    //Our data.
    private ArrayList<ICustomRadioListItem> items;

    Integer selectedItem = -1;

    //Constructor to initialize values
    public CustomRadioListAdapter(Context context, ArrayList<ICustomRadioListItem> items, Integer selectedItem) {

        this.context = context;
        this.items = items;
        this.selectedItem = selectedItem;

    }

    @Override
    public int getCount() {
        // Number of times getView method call depends upon getCount
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Get the data item associated with the specified position in the data set.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        //Get the row id associated with the specified position in the list.
        return position;
    }

    /**
     * Rows are recycled, so the checked state and click listener are reset on every call for the
     * item now at this position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.radiobutton_listview_item, parent, false);

        }

        final ICustomRadioListItem currentItem = (ICustomRadioListItem) getItem(position);


        RadioButton rad = convertView.findViewById(R.id.rad);

        rad.setText(currentItem.label);

        // Integer.equals compares values, so value must be non-null; the starting -1 checks no
        // row unless an item's value is -1.
        rad.setChecked(currentItem.value.equals(selectedItem));

        // The tag carries value to the click handler, which parses it back into selectedItem.
        rad.setTag(currentItem.value);

        rad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectedItem = Integer.parseInt(view.getTag().toString());
                currentItem.onSelected();
                // Redraws every row so only the clicked one stays checked.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
}
