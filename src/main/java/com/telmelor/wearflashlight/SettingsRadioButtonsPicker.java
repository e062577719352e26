/*
 * Shows one settings choice as a scrollable list of radio buttons. The buttons are built from a
 * serialized RadioPickerModel that the launching intent passes under "model". Each map entry's key
 * becomes a button's text and its integer value becomes the button's tag. The entry equal to the
 * model's checkedValue starts checked, and its value is remembered as startValue. Tapping a button
 * hands its value to the model's doSomethingOnClick. On back, the checked value goes to the
 * model's save only if it differs from startValue, and then SettingsActivity is started. Both
 * models write to GlobalData's user settings, and the timer model also saves on every tap.
 */
package com.telmelor.wearflashlight;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.telmelor.sharedcomponents.ColorType;
import com.telmelor.sharedcomponents.TimerValues;
import com.telmelor.wearflashlight.databinding.ActivitySettingsRadioButtonsPickerBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SettingsRadioButtonsPicker extends Activity {

    private ActivitySettingsRadioButtonsPickerBinding binding;
    private TextView mTextView;
    private RadioPickerModel viewModel = null;
    private Context context;
    /**
     * Stays -1 when no entry matches checkedValue. If the user then picks nothing, the saved value
     * is also -1 and no save happens.
     */
    private int startValue = -1;
    private List<RadioButton> radioButtonsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivitySettingsRadioButtonsPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The caller must put a RadioPickerModel under "model". Without one, viewModel is null and
        // the next line throws.
        viewModel = (RadioPickerModel) getIntent().getSerializableExtra("model");

        binding.radioListTitle.setText(viewModel.title);
        setRadioButtons();

        /* Scroll the list with rotary encoder input. */
        binding.scrollView.requestFocus();
        binding.scrollView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_SCROLL &&
                        ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    // The cast applies to the product before the division by 8. With an axis value
                    // of 1.0 and a scale factor of 64, this gives -64 / 8, which scrolls by -8
                    // pixels. The sign is flipped so that positive rotation scrolls up.
                    v.scrollBy(0, (int) (-ev.getAxisValue(MotionEvent.AXIS_SCROLL) *
                            ViewConfigurationCompat.getScaledVerticalScrollFactor(
                                    ViewConfiguration.get(context), context)) / 8);
                    // Returning true consumes rotary scroll events. Other generic motion is left
                    // to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void setRadioButtons() {
        // View ids count up from 1 in map order, which LinkedHashMap keeps as insertion order.
        int id = 1;
        for (Map.Entry<String, Integer> entry : viewModel.map.entrySet()) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(entry.getKey());
            rdbtn.setTag(entry.getValue());
            rdbtn.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            rdbtn.setId(id);
            rdbtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            rdbtn.setButtonTintList(SettingsRadioButtonsPicker.this.getTint());
            radioButtonsList.add(rdbtn);
            // entry.getValue() is unboxed here, so this compares the numbers and not the Integer
            // objects.
            if (viewModel.checkedValue == entry.getValue()) {
                rdbtn.setChecked(true);
                startValue = entry.getValue();
            }
            rdbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer value = (Integer) v.getTag();
                    // What a tap does depends on the model: the timer model saves at once, and the
                    // color model only vibrates.
                    viewModel.doSomethingOnClick(value, context);
                }
            });
            binding.radGroup.addView(rdbtn);
            id++;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        // finish only schedules the close, so the save and the new activity below still run.
        finish();
        saveLastSelectedValue();
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Takes the tag of the first checked button, or -1 when none is checked.
     */
    private void saveLastSelectedValue() {
        int checkedValue = -1;
        for (RadioButton rdb : radioButtonsList) {
            if (rdb.isChecked()) {
                checkedValue = (Integer) rdb.getTag();
                break;
            }
        }
        if (checkedValue != startValue)
            viewModel.save(checkedValue, this);
    }


    /**
     * Red for enabled buttons and dark grey for disabled ones. ColorStateList uses the first state
     * set that matches, and -state_enabled means not enabled.
     */
    private ColorStateList getTint() {

        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_enabled} // enabled
        };

        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.c_darkgrey),
                ContextCompat.getColor(context, R.color.red)
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Saves the picked value by looking it up in TimerValues.getValues() and storing the result as
     * the timer setting. The value is saved immediately on each tap, with a toast.
     */
    static class TimerElapsedModel extends RadioPickerModel {

        public TimerElapsedModel(String title, int checkedValue) {
            super(title, checkedValue);
        }

        @Override
        public void save(int value, Context context) {
            Log.d("GLOBAL", TimerValues.getValues().get(value).toString());
            // requireNonNull throws if GlobalData holds no user settings yet.
            Objects.requireNonNull(GlobalData.getUserSettings()).setTimerElapsed(TimerValues.getValues().get(value));
            GlobalData.saveCurrentSettings(context);
        }

        @Override
        public void doSomethingOnClick(int value, Context context) {
            Helpers.vibrateNow(20L, context);
            save(value, context);
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts the picked value with ColorType.fromInteger. Since a tap only vibrates, the color
     * is saved only from onBackPressed.
     */
    static class ColorModel extends RadioPickerModel {
        public ColorModel(String title, int checkedValue) {
            super(title, checkedValue);
        }

        @Override
        public void save(int value, Context context) {
            Objects.requireNonNull(GlobalData.getUserSettings()).setColorValue(ColorType.fromInteger(value));
            GlobalData.saveCurrentSettings(context);
        }

        @Override
        public void doSomethingOnClick(int value, Context context) {
            Helpers.vibrateNow(20L, context);
        }
    }


    /**
     * Serializable so it can travel in the intent extra, which means every field a subclass adds
     * must be serializable too. The base save and doSomethingOnClick do nothing.
     */
    abstract static class RadioPickerModel implements Serializable {
        /**
         * Filled by the caller after construction. Its order is the order of the buttons.
         */
        Map<String, Integer> map;
        private String title;
        private int checkedValue;


        public RadioPickerModel(String title, int checkedValue) {
            map = new LinkedHashMap<>();
            this.title = title;
            this.checkedValue = checkedValue;
        }

        public void save(int value, Context context) {
        }

        public void doSomethingOnClick(int value, Context context) {
        }
    }
}
