/*
 * Feeds a RecyclerView from a list of MenuItem entries and picks one of five row layouts for each
 * entry from its view type. getItemViewType reads each item's type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills only NORMAL rows with name, icon and value.
 * Clicks on NORMAL rows go to AdapterCallback by position. The switch row is wired once, when it
 * is created, and reports its new state through SwitchChangeListener instead. The caller's list
 * object is stored, not copied, so its size and order drive every position lookup.
 */
package com.telmelor.wearflashlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * The empty list here is replaced in the constructor by the caller's own list object.
     */
    private ArrayList<MenuItem> dataSource = new ArrayList<>();
    private AdapterCallback callback;
    private String drawableIcon;
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private final LayoutInflater mInflater;
    private final SwitchChangeListener mSwitchChangeListener;

    public ListAdapter(Context context, ArrayList<MenuItem> arrayList, AdapterCallback callback, SwitchChangeListener switchChangeListener) {
        this.context = context;
        this.dataSource = arrayList;
        this.callback = callback;
        mSwitchChangeListener = switchChangeListener;
        mInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // viewType comes from getItemViewType. Any code not listed, as well as NORMAL, falls
        // through to the plain list item layout.
        switch (viewType) {
            case AppConstants.HEADER_FOOTER:
                view = mInflater.inflate(R.layout.header_footer_layout, parent, false);
                break;
            case AppConstants.PROGRESS_BAR:
                view = mInflater.inflate(R.layout.progress_bar_layout, parent, false);
                break;

            // The title text is set here because onBindViewHolder binds nothing for TITLE rows.
            case AppConstants.TITLE:
                view = mInflater.inflate(R.layout.title_layout, parent, false);
                TextView textViewTitle  = view.findViewById(R.id.title_text);
                textViewTitle.setText(R.string.title_activity_settings);
                break;

            // The switch's checked state lives only in the Switch widget and not in any MenuItem,
            // so the listener is the only way callers learn of a change.
            case AppConstants.SWITCH:
                final View switchView = mInflater.inflate(R.layout.list_switch, parent, false);
                TextView textView = switchView.findViewById(R.id.switch_text);
                textView.setText("SWITCH");
                // Each row's click listener toggles the switch of its own row.
                final Switch switchWidget = switchView.findViewById(R.id.switch_widget);
                // The contentDescription of the view is set to a string describing its state.
                switchView.setContentDescription(context.getResources().getString(
                        R.string.switch_bottom_action_drawer,
                        getSwitchToggleString(switchWidget.isChecked())));

                switchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles first, then reports the new state, then rebuilds the description
                        // so it matches. For example, an unchecked switch becomes checked, the
                        // listener gets true, and the description is built with R.string.on.
                        switchWidget.setChecked(!switchWidget.isChecked());
                        // The listener is optional. A null listener still lets the row toggle and
                        // update its description.
                        if (mSwitchChangeListener != null) {
                            mSwitchChangeListener.onChange(switchWidget.isChecked());
                        }
                        switchView.setContentDescription(context.getResources().getString(
                                R.string.switch_bottom_action_drawer,
                                getSwitchToggleString(switchWidget.isChecked())));
                    }
                });
                view = switchView;
                break;
            case AppConstants.NORMAL:
            default:
                view = mInflater.inflate(R.layout.list_item_layout, parent, false);
                break;
        }

        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        // Returns before dataSource.get so an empty list never reaches an index lookup.
        if (dataSource.isEmpty())
            return;

        final MenuItem item = dataSource.get(position);

        // Only NORMAL rows are bound. Rows of every other type keep whatever onCreateViewHolder
        // set up.
        switch (item.getViewType()) {
            case AppConstants.NORMAL:
                holder.menuItem.setText(item.getItemName());
                holder.menuIcon.setImageResource(item.getImageId());
                holder.menuValue.setText(item.getItemValue());

                // The listener is replaced on every bind. It captures the position from this bind,
                // so tapping the third row reports 2, boxed to Integer.
                holder.menuContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.onItemClicked(position);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with the type switched on in onBindViewHolder, so that the fields being
        // filled belong to the layout that was inflated for that type.
        return dataSource.get(position).getViewType();
    }

    /**
     * Used to fill the switch row's content description with the localized on or off text.
     */
    public String getSwitchToggleString(boolean checked) {
        return context.getString(checked ? R.string.on : R.string.off);
    }

    /**
     * Looks up the four NORMAL-row views by id. When the inflated layout has no view with one of
     * these ids, findViewById leaves that field null, and only NORMAL rows read the fields.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout menuContainer;
        TextView menuItem, menuValue;
        ImageView menuIcon;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            menuContainer = itemView.findViewById(R.id.menu_container);
            menuItem = itemView.findViewById(R.id.menu_item);
            menuIcon = itemView.findViewById(R.id.menu_icon);
            menuValue = itemView.findViewById(R.id.menu_value);
        }
    }

    /**
     * Inner class to for creating Elements for cards details
     */
    static class MenuItem {

        public String mItemName;
        public String mItemValue;
        public int mViewType;
        public int mImageId;
        /**
         * The activity that launchActivity opens for this item.
         */
        public Class mClass;

        /**
         * Create Item with specified view type
         * @param itemName Menu name (PropertyChanged on View)
         * @param itemValue Menu Value (Values from Properties)
         * @param mImageId Image from drawable folder
         * @param viewType view type
         */
        public MenuItem(String itemName, String itemValue, int mImageId, int viewType, Class<? extends Activity> clazz) {
            // Used for rows other than NORMAL, where viewType selects the layout.
            mItemName = itemName;
            mItemValue = itemValue;
            this.mImageId = mImageId;
            this.mViewType = viewType;
            mClass = clazz;
        }

        /**
         * Create Item with Normal view type
         *
         * @param itemName  Menu name (PropertyChanged on View)
         * @param itemValue Menu Value (Values from Properties)
         * @param mImageId  Image from drawable folder
         */
        public MenuItem(String itemName, String itemValue, int mImageId, Class<? extends Activity> clazz) {
            mItemName = itemName;
            mItemValue = itemValue;
            this.mImageId = mImageId;
            // This shorter constructor always produces a NORMAL row.
            this.mViewType = AppConstants.NORMAL;
            mClass = clazz;

        }

        public String getItemName() {
            return mItemName;
        }

        public String getItemValue() {
            return mItemValue;
        }

        public int getImageId() {
            return mImageId;
        }

        public int getViewType() {
            return mViewType;
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
         * Activity.
         */
        public void launchActivity(Context context){
            Intent intent = new Intent(context,mClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Define Callback function for items so sub activities
     * can know which item position in recycler view was clicked
     */
    public interface AdapterCallback {
        /**
         * Receives the adapter position captured when the clicked row was last bound.
         */
        void onItemClicked(Integer position);
    }
    /**
     * Receives the switch's checked state after it has been toggled.
     */
    public interface SwitchChangeListener {
        void onChange(boolean check);
    }
}
