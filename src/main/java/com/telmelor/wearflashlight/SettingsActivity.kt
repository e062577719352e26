/*
 * Builds the watch settings screen as a curved, scrollable list whose rows are read from
 * GlobalData.userSettings, and turns a tap on a row into an action chosen by the row's position.
 * Flicker is flipped and saved in place. Timer, colour and about each open their own activity, so
 * onResume rebuilds every row from reloaded settings once the screen returns. The companion flags
 * isPaused and isFirstResumeCallWasInitialized are shared by every instance and decide when that
 * rebuild runs. Rotary input scrolls the list, and a layout callback shrinks rows the further they
 * sit from the vertical centre.
 */
package com.telmelor.wearflashlight

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.ViewConfigurationCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.wear.widget.WearableLinearLayoutManager

import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.TimerValues
import com.telmelor.wearflashlight.ExtensionMethods.Companion.booleanToOnOff
import com.telmelor.wearflashlight.ListAdapter.MenuItem
import com.telmelor.wearflashlight.databinding.ActivitySettingsBinding

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

private const val TAG: String = "SettingsActivity"

class SettingsActivity : FragmentActivity() {
    private lateinit var binding: ActivitySettingsBinding

    private lateinit var mAdapter: ListAdapter
    private lateinit var menuItems: ArrayList<MenuItem>

    /**
     * These flags live on the class, so they are shared by every instance and survive this
     * activity being recreated within the same process.
     */
    companion object {
        var isPaused: Boolean = false
        var isFirstResumeCallWasInitialized: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "======================================================CREATED===================")


        // finish() only asks for the activity to close, so onCreate still goes on to inflate and
        // fill the screen below.
        intent.extras?.apply {
            // a "kill" extra reloads the settings and closes this screen
            if (this.getInt("kill") == 1) {
                Log.d(TAG, "==========KILL==========")
                GlobalData.refreshSettings()

                finish()
            }
        }


        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GlobalData.appContext = this

        // Returning here leaves menuItems and mAdapter uninitialised, which is why onResume checks
        // mAdapter.isInitialized before touching the list.
        if (GlobalData.userSettings == null)
            return


        menuItems = ArrayList()
        setMenuList()

        binding.recyclerView.apply {
            setHasFixedSize(false)

            // init custom curved list of wearable recycler view
            layoutManager =
                WearableLinearLayoutManager(context, CustomScrollingLayoutCallback())
        }

        setTitle("Settings")

        val adapterCallback = object : ListAdapter.AdapterCallback {

            override fun onItemClicked(menuPosition: Int?) {
                // The positions follow the order in setMenuList: 0 is the title, 1 Flicker, 2
                // Timer, 3 Color and 4 About, so a null or 0 position does nothing.
                when (menuPosition) {
                    1 -> changeFlicker()

                    2 -> changeTimer()

                    3 -> changeColor()

                    4 -> openAboutActivity()
                }

                Log.d(TAG, "----position: $menuPosition")
            }
        }

        val switchChangeListener = object : ListAdapter.SwitchChangeListener {
            override fun onChange(switchOn: Boolean) {
                if (switchOn) Log.d(TAG, "----SWITCH: ON") else Log.d(TAG, "----SWITCH: OFF")
            }
        }

        mAdapter = ListAdapter(this, menuItems, adapterCallback, switchChangeListener)

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.requestFocus()


        // For example, an axis value of -1.0 with a scroll factor of 64 gives a delta of 64, and
        // the list scrolls by 32 pixels; events that are not rotary scrolls return false and are
        // left to other handlers.
        binding.recyclerView.setOnGenericMotionListener { v, ev ->

            if (ev.action == MotionEvent.ACTION_SCROLL &&
                ev.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)
            ) {
                // Don't forget the negation here
                val delta =
                    -ev.getAxisValue(MotionEvent.AXIS_SCROLL) * ViewConfigurationCompat.getScaledVerticalScrollFactor(
                        ViewConfiguration.get(this), this
                    )

                Log.d(TAG, "${binding.recyclerView.scrollDegreesPerScreen}, ${binding.recyclerView.bezelFraction}")


                // Swap these axes if you want to do horizontal scrolling instead
                v.scrollBy(0, delta.roundToInt() / 2)

                return@setOnGenericMotionListener true
            }
            false
        }
    }


    /**
     * For a 400 px list and a 100 px child at y=0, centerOffset is 0.25, the child's centre sits
     * at 0.25, and progress is 0.25, giving a scale of 0.75; at y=150 the centre is 0.5 and the
     * scale is 1.
     */
    class CustomScrollingLayoutCallback : WearableLinearLayoutManager.LayoutCallback() {
        /**
         * Recomputed from scratch on each call, so no value carries over between children.
         */
        private var progressToCenter = 0f

        override fun onLayoutFinished(child: View, parent: RecyclerView) {

            // Figure out % progress from top to bottom
            val centerOffset = child.height.toFloat() / 2.0f / parent.height.toFloat()
            val yRelativeToCenterOffset = child.y / parent.height + centerOffset

            // Normalize for center
            progressToCenter = abs(0.5f - yRelativeToCenterOffset)
            // Adjust to the maximum scale
            progressToCenter = min(progressToCenter, MAX_ICON_PROGRESS)

            child.scaleX = 1 - progressToCenter
            child.scaleY = 1 - progressToCenter
        }
    }

    /**
     * Appends a blank HEADER_FOOTER row at the end and notifies the adapter of only that new
     * index.
     */
    private fun addFooter(activity: SettingsActivity) {
        activity.menuItems.add(MenuItem(null, "", 0, AppConstants.HEADER_FOOTER, null))
        activity.mAdapter.notifyItemInserted(activity.menuItems.size - 1)
    }


    /**
     * Row 1 is the Flicker row built by setMenuList; the flag is saved first and then only that
     * row is redrawn.
     */
    private fun changeFlicker() {
        Helpers.vibrateNow(20, this)


        if (GlobalData.userSettings!!.isFlicker) {
            menuItems[1].mItemValue = "Off"
            GlobalData.userSettings!!.isFlicker = false
        } else {
            menuItems[1].mItemValue = "On"
            GlobalData.userSettings!!.isFlicker = true
        }


        GlobalData.saveCurrentSettings()

        mAdapter.notifyItemChanged(1)
    }


    private fun changeTimer() {

        // The current timer in seconds is turned into the picker's value by TimerValues, so the
        // picker opens with today's choice already selected.
        val pickerModel = SettingsRadioButtonsPicker.TimerElapsedModel(
            "Timer",
            TimerValues.getIntValueFromSeconds(GlobalData.userSettings!!.timerElapsed)
        )

        pickerModel.map = TimerValues.getValuesToDisplay()

        fun openTimerElapsedActivity() {
            Intent(this, SettingsRadioButtonsPicker::class.java).let {
                it.putExtra("model", pickerModel)
                startActivity(it)
            }
        }

        openTimerElapsedActivity()
    }

    private fun changeColor() {
        Intent(this, ColorPickerActivity::class.java).let { startActivity(it) }
    }

    private fun openAboutActivity() {
        Intent(this, AboutActivity::class.java).let { startActivity(it) }
    }


    /**
     * The first resume after a fresh start finds isFirstResumeCallWasInitialized false and skips
     * the rebuild, because onCreate has just filled the list. Later resumes rebuild it with the
     * same five rows in the same order, so notifyItemChanged on each index is enough.
     */
    override fun onResume() {
        super.onResume()

        if (::mAdapter.isInitialized) {
            if (menuItems.size > 0 && (isPaused || isFirstResumeCallWasInitialized)) {
                isPaused = false
                GlobalData.refreshSettings()

                menuItems.clear()
                setMenuList()

                for (i in menuItems.indices) {
                    mAdapter.notifyItemChanged(i)
                }
                Log.d(TAG, "======================================================RESUMED===================")
            }
        }
        isFirstResumeCallWasInitialized = true

    }

    /**
     * Starting a picker or about screen pauses this one, which makes the next onResume reload the
     * settings.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true

        Log.d(TAG, "Paused")
    }

    override fun onStop() {
        super.onStop()
        isPaused = true
        Log.d(TAG, "Stopped")
    }

    /**
     * Appends five rows in a fixed order that onItemClicked and changeFlicker rely on by index; it
     * must follow a clear(), or the rows would be duplicated.
     */
    private fun setMenuList() {

        menuItems.add(MenuItem("Settings", "", R.drawable.app_icon_watch_grey, AppConstants.TITLE, null))

        val isFlicker = GlobalData.userSettings!!.isFlicker.booleanToOnOff()
        menuItems.add(MenuItem("Flicker", isFlicker, R.drawable.flicker, null))

        val flashlightTimerTitle =
            TimerValues.getDisplayTimeFromSeconds(GlobalData.userSettings!!.timerElapsed)
        menuItems.add(MenuItem("Flashlight Timer", flashlightTimerTitle, R.drawable.timer, SettingsRadioButtonsPicker::class.java))

        val flashlightColor =
            ColorType.getColorObject(GlobalData.userSettings!!.colorValue).displayName
        menuItems.add(MenuItem("Flashlight Color", flashlightColor, R.drawable.color_plate, ColorPickerActivity::class.java))

        menuItems.add(MenuItem("About", "Version 29.0", R.drawable.app_icon_watch_grey, AboutActivity::class.java))
    }
}

/**
 * Caps the shrink so rows far from the centre never drop below a scale of 0.65.
 */
private const val MAX_ICON_PROGRESS = 0.35f
