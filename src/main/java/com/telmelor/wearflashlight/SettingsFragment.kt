/*
 * Shows the watch's current flashlight settings (flicker, timer, colour) and lets the user edit
 * them in place on the shared GlobalData.currentWatchSettings object. The submit button is
 * highlighted whenever the edits differ from a snapshot taken in onCreate. Timer changes happen in
 * a separate picker screen, which sets the static timerValueHasBeenChanged flag. onResume then
 * redraws from the shared object and clears that flag. Submitting sends the settings and re-sends
 * them on every timer tick until the watch replies with a new settings object or the wait runs
 * out.
 */
package com.telmelor.wearflashlight

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.sharedcomponents.TimerValues
import com.telmelor.sharedcomponents.UserSettings
import com.telmelor.wearflashlight.databinding.FragmentSettingsBinding

/**
 * Uses the hosting activity to switch fragments, open the timer picker and send messages to the
 * watch.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings) {
    /**
     * requireActivity throws when the fragment is detached, and the cast only succeeds when the
     * host is a MainActivity.
     */
    private val mainActivityContext get() = requireActivity() as MainActivity
    /**
     * Stays null when no watch settings exist at creation; isOrgSettingsEqualToGuiChanges
     * dereferences it with !!, so it must be set before any control is clicked.
     */
    private var originalUserSettings: UserSettings? = null
    private lateinit var binding: FragmentSettingsBinding
    private var animation: Animation? = null
    /**
     * Held so onDestroyView can stop the re-send loop.
     */
    private var sendTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without settings nothing can be shown, so the activity is asked to switch to the
        // connecting screen with the sending-failed code.
        if (GlobalData.currentWatchSettings == null) {
            mainActivityContext.setConnectingWatchFragment(
                GlobalData.SENDING_DATA_FAILED
            )
        }
        else {
            // The snapshot is built from the JSON form of the current settings, and every later
            // in-place edit is compared against it.
            originalUserSettings = UserSettings.getUserSettingsFromJson(GlobalData.currentWatchSettings.asJson)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickEvents()
        setCurrentSettings()
    }

    private fun setCurrentSettings() {
        // Without settings onCreate has already asked for another screen.
        if (GlobalData.currentWatchSettings == null) return
        binding.swFlicker.isChecked = GlobalData.currentWatchSettings.isFlicker
        binding.txtTimerValue.text =
            TimerValues.getDisplayTimeFromSeconds(GlobalData.currentWatchSettings.timerElapsed)

        // Any colour other than green, red or UV falls back to selecting white.
        if (GlobalData.currentWatchSettings.colorValue === ColorType.GREEN) {
            binding.radGreen.isChecked = true
        } else if (GlobalData.currentWatchSettings.colorValue === ColorType.RED) {
            binding.radRed.isChecked = true
        } else if (GlobalData.currentWatchSettings.colorValue === ColorType.UV) {
            binding.radUv.isChecked = true
        } else binding.radWhite.isChecked = true
        // The flag is set by TimerPickerFragment; re-evaluating the button here and then clearing
        // the flag means a timer change is reflected once on return from the picker.
        if (timerValueHasBeenChanged) {
            setChangeHasBeenMade(binding.btnSubmit)
            timerValueHasBeenChanged = false
        }
    }

    private fun setClickEvents() {
        binding.swFlicker.setOnClickListener { v ->
            GlobalData.currentWatchSettings.setFlicker(binding.swFlicker.isChecked)
            setChangeHasBeenMade(v)
        }
        // The button state is computed before the picker has changed anything; the actual timer
        // change is picked up by setCurrentSettings on resume.
        binding.layoutTimer.setOnClickListener { v ->
            openTimerPicker()
            setChangeHasBeenMade(v)
        }
        binding.radWhite.setOnClickListener { v ->
            GlobalData.currentWatchSettings.setColorValue(ColorType.WHITE)
            setChangeHasBeenMade(v)
        }
        binding.radRed.setOnClickListener { v ->
            GlobalData.currentWatchSettings.setColorValue(ColorType.RED)
            setChangeHasBeenMade(v)
        }
        binding.radGreen.setOnClickListener { v ->
            GlobalData.currentWatchSettings.setColorValue(ColorType.GREEN)
            setChangeHasBeenMade(v)
        }
        binding.radUv.setOnClickListener { v ->
            GlobalData.currentWatchSettings.setColorValue(ColorType.UV)
            setChangeHasBeenMade(v)
        }
        binding.btnSubmit.setOnClickListener { v -> sendToWatch() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so no later tick touches the binding or the activity after the view is
        // gone.
        sendTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        setCurrentSettings()
    }

    private fun openTimerPicker() {
        mainActivityContext.openTimerPickerFragment()
    }

    private fun sendToWatch() {
        send(GlobalData.currentWatchSettings)
    }

    /**
     * The check uses identity, not equality, so a reply with identical values still counts as
     * confirmation.
     */
    private fun send(settings: UserSettings) {
        showTransmitting(true)
        // The settings stay in place for the controls; the watch's reply replaces them with a new
        // object, so another object below means the watch has replied since this send.
        mainActivityContext.sendMessageToWatch(settings.asJson, SharedDataLayerConstants.SETTINGS_RESULT_PATH, false)
        // Keep re-sending until the watch answers with its settings or the timer runs out
        sendTimer = object : CountDownTimer(GlobalData.WAIT_FOR_DATA, 1000) {
            override fun onTick(l: Long) {
                // Logs the milliseconds left on each tick, which arrives about once a second.
                Log.d("TESTT", l.toString())
                // A different object means the watch has replied. The loop stops, the screen is
                // popped and success is reported.
                if (GlobalData.currentWatchSettings !== settings) {
                    cancel()
                    showTransmitting(false)
                    mainActivityContext.popFragment()
                    Toast.makeText(mainActivityContext, "Saved on watch", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    mainActivityContext.sendMessageToWatch(
                        settings.asJson,
                        SharedDataLayerConstants.SETTINGS_RESULT_PATH,
                        false
                    )
                }
            }

            // The final check covers a reply that arrived after the last tick. Without one, the
            // user is told to retry and the screen stays open.
            override fun onFinish() {
                cancel()
                if (GlobalData.currentWatchSettings !== settings) {
                    showTransmitting(false)
                    mainActivityContext.popFragment()
                } else {
                    showTransmitting(false)
                    Toast.makeText(
                        mainActivityContext,
                        "Something went wrong, please try again",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }.start()
    }


    /**
     * With true, shows the sending message and a spinning image. With false, clears the text,
     * stops the animation and hides the image.
     */
    fun showTransmitting(isTransmitting: Boolean) {
        if (isTransmitting) {
            binding.txtMsg.text = "Sending to Watch..."
            runAnimation()
        } else {
            binding.txtMsg.text = ""
            binding.imgTrans.clearAnimation()
            binding.imgTrans.visibility = View.GONE
        }
    }

    /**
     * Example: the original has flicker false and the user switches it on, so the comparison
     * returns false and the bordered background marks unsaved changes. Switching it back restores
     * the plain container background.
     */
    private fun setChangeHasBeenMade(view: View) {
        if (!isOrgSettingsEqualToGuiChanges) {
            binding.btnSubmit.background =
                ContextCompat.getDrawable(mainActivityContext, R.drawable.border_button)
        } else {
            binding.btnSubmit.background =
                ContextCompat.getDrawable(mainActivityContext, R.drawable.container)
        }
    }

    /**
     * Compares flicker, timer and colour between the snapshot and the live settings, and stops at
     * the first difference.
     */
    private val isOrgSettingsEqualToGuiChanges: Boolean
        get() {
            if (originalUserSettings!!.isFlicker != GlobalData.currentWatchSettings.isFlicker
            ) return false
            if (originalUserSettings!!.timerElapsed != GlobalData.currentWatchSettings.timerElapsed) return false
            return originalUserSettings!!.colorValue === GlobalData.currentWatchSettings.colorValue
        }


    private fun runAnimation() {
        binding.imgTrans.visibility = View.VISIBLE
        // The animation is loaded anew on each call and set to repeat until it is cleared in
        // showTransmitting.
        animation = AnimationUtils.loadAnimation(context, R.anim.anim)
        animation!!.setRepeatCount(Animation.INFINITE)
        animation!!.reset()
        binding.imgTrans.visibility = View.VISIBLE
        binding.imgTrans.clearAnimation()
        binding.imgTrans.startAnimation(animation)
    }

    companion object {
        /**
         * Written by TimerPickerFragment and consumed by setCurrentSettings; being static, it
         * outlives both fragment instances.
         */
        var timerValueHasBeenChanged = false
        var changesHasBeenMadeBeforeNavigatingToTimerPicker = false
    }
}
