/*
 * Lists every available timer duration as a single-choice radio list with the current timer
 * preselected. Each selection vibrates briefly and writes the chosen seconds straight into the
 * shared watch settings. It also tells SettingsFragment, through its static flag, whether the
 * value now differs from the one held when this screen was created.
 */
package com.telmelor.wearflashlight

import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import com.telmelor.sharedcomponents.TimerValues
import com.telmelor.wearflashlight.databinding.FragmentTimerPickerBinding

class TimerPickerFragment : Fragment(R.layout.fragment_timer_picker) {
    val mainActivityContext get() = requireActivity() as MainActivity
    /**
     * -1 until onCreate copies the current timer, and it stays -1 if no settings exist.
     */
    var originalTimer = -1
    private lateinit var binding: FragmentTimerPickerBinding
    private val allTimerValues = TimerValues.getValuesToDisplay()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimerPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored process has no watch settings; the hub's check then replaces this screen.
        if (GlobalData.currentWatchSettings == null) return
        originalTimer = GlobalData.currentWatchSettings.timerElapsed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGUI()
    }

    private fun setGUI() {
        val listItems = arrayListOf<ICustomRadioListItem>()
        // Each entry becomes one list item, labelled by its key and carrying its value, in the
        // iteration order of the values.
        for ((key, value) in allTimerValues) {
            val item = ICustomRadioListItem()
            item.label = key
            item.value = value
            listItems.add(item)
        }
        val adapter = CustomRadioListAdapter(
            mainActivityContext,
            listItems,
            TimerValues.getIntValueFromSeconds(GlobalData.currentWatchSettings!!.timerElapsed)
        )
        binding.listBell.adapter = adapter
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                // The selected item is the key for looking up seconds; the !! throws if no seconds
                // match that key.
                val seconds = TimerValues.getValues()[adapter.selectedItem]
                Helpers.vibrateNow(50, mainActivityContext)
                GlobalData.currentWatchSettings.timerElapsed = seconds!!
                // Example: the original is 60 and 120 is picked, giving true; picking 60 again
                // gives false, so going back and forth leaves no pending change.
                SettingsFragment.timerValueHasBeenChanged = GlobalData.currentWatchSettings.timerElapsed != originalTimer
            }
        })
        binding.listBell.choiceMode = AbsListView.CHOICE_MODE_SINGLE
    }
}
