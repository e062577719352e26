/*
 * Shows the watch-connection status screen picked by the "VALUE1" argument, and for one case runs
 * the watch-settings import. onCreate reads the arguments, then onViewCreated resets every
 * optional view through setDefaults and turns on only the views and click handlers that case
 * needs. For the import case, getWatchSetting clears GlobalData.currentWatchSettings, asks
 * MainActivity for the settings, and starts a CountDownTimer that asks again on each tick until
 * that shared field becomes non-null. It then hands navigation to MainActivity. If time runs out
 * it shows a retry button instead, and onDestroyView stops any running timer.
 */
package com.telmelor.wearflashlight

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telmelor.wearflashlight.databinding.FragmentConnectingWatchBinding

class ConnectingWatchFragment : Fragment(R.layout.fragment_connecting_watch) {
    /**
     * The cast runs on every access, so it throws if the fragment is detached or hosted by another
     * activity; use it only while attached.
     */
    private val mainActivityContext get() = requireActivity() as MainActivity

    private lateinit var animation: Animation
    private lateinit var binding: FragmentConnectingWatchBinding
    /**
     * Filled only for the SENDING_DATA_FAILED case, where it is shown under the status label.
     */
    private var exceptionMessage: String = ""

    /**
     * Chooses the branch in onViewCreated; it stays "" when there are no arguments, which falls to
     * the else branch.
     */
    private var connectionCase: String = ""
    /**
     * Null until the import runs; kept so onDestroyView can reach the most recent timer.
     */
    private var importTimer: CountDownTimer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here, before onViewCreated and every method it calls, all of which go through
        // binding.
        binding = FragmentConnectingWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundleValue = arguments
        if (bundleValue != null) {
            connectionCase = bundleValue.getString(
                "VALUE1", "")
            // "VALUE2" is read only for this case, the one that shows it. For every other case
            // exceptionMessage stays "".
            if(connectionCase == GlobalData.SENDING_DATA_FAILED)
            {
                exceptionMessage = bundleValue.getString(
                    "VALUE2", "")

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDefaults()
        // Each case only adds text and visibility on top of the defaults just set, so any view a
        // case doesn't name stays hidden.
        when (connectionCase) {
            GlobalData.BLUETOOTH_DISABLED -> {
                binding.imgSmartWatch.visibility = View.VISIBLE
                binding.lblStatus.text =
                    GlobalData.BLUETOOTH_DISABLED
            }
            GlobalData.WATCH_WITH_APP_IS_NOT_CONNECTED -> {
                binding.imgSmartWatch.visibility = View.VISIBLE
                binding.lblStatus.text =
                    GlobalData.WATCH_WITH_APP_IS_NOT_CONNECTED
            }
            GlobalData.NO_DEVICES -> {
                binding.lblStatus.text =
                    GlobalData.NO_DEVICES
                binding.imgSmartWatch.visibility = View.VISIBLE
            }
            GlobalData.MISSING_ALL_MESSAGE -> {
                binding.lblStatus.text =
                    GlobalData.MISSING_ALL_MESSAGE
                binding.layoutGooglePlay.visibility = View.VISIBLE
                setPlayButtonClickEvent()
            }

            GlobalData.SENDING_DATA_FAILED -> {
                binding.lblStatus.text = connectionCase
                binding.lblErrorDescription.setText(exceptionMessage)
                binding.btnSearchConnections.visibility = View.VISIBLE
                binding.btnSearchConnections.setOnClickListener {
                    mainActivityContext.connected()
                }
            }

            GlobalData.IMPORTING_WATCH_SETTINGS -> {
                // A retry takes the same path as the first try; the button is shown only after a
                // timer has finished, so two timers don't run at once.
                binding. btnsettingstryagain.setOnClickListener {
                    getWatchSetting()
                }
                getWatchSetting()
            }
            else -> {
                binding.imgSmartWatch.visibility = View.VISIBLE
                binding.lblStatus.text =
                    GlobalData.CHECKING_MESSAGE
                runAnimation()

            }
        }

    }

    private fun getWatchSetting() {
        binding.lblStatus.textSize = 25f
        binding.lblStatus.text =
            GlobalData.IMPORTING_WATCH_SETTINGS
        binding.lblStatus.setTextColor(ContextCompat.getColor(mainActivityContext, R.color.white))
        binding.btnsettingstryagain.visibility = View.GONE
        binding.imgAnim.visibility = View.VISIBLE
        runAnimation()
        binding.lblErrorDescription.setText("")
        // Cleared first so settings left from an earlier import aren't taken as the reply to this
        // request, because the timer below treats any non-null value as success.
        GlobalData.currentWatchSettings = null
        mainActivityContext.getCurrentWatchSettings()
        // onTick fires right at start and then about once a second, so the request is re-sent each
        // second; for example, a WAIT_FOR_DATA of 5000 gives about five checks before onFinish.
        importTimer = object :
            CountDownTimer(GlobalData.WAIT_FOR_DATA, 1000) {

            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                Log.d("TESTT",millisUntilFinished.toString())
                if (GlobalData.currentWatchSettings != null) {
                    // Stops later ticks and onFinish, so navigation happens only once.
                    cancel()
                    navigateToSettingsFragment()
                } else {
                    mainActivityContext.getCurrentWatchSettings()
                }
            }


            // Callback function, fired
            // when the time is up
            override fun onFinish() {
                cancel()
                // One last check catches settings that arrived after the final tick.
                if (GlobalData.currentWatchSettings != null) {
                    navigateToSettingsFragment()
                } else {

                    // Returns the label to the 20f size and secondary color that setDefaults uses,
                    // undoing the larger white import style.
                    binding.lblStatus.textSize = 20f
                    binding.lblStatus.setTextColor(
                        ContextCompat.getColor(
                            mainActivityContext,
                            R.color.secondary_color
                        )
                    )
                    binding. btnsettingstryagain.visibility = View.VISIBLE
                    binding.lblStatus.text =
                        GlobalData.WATCH_NOT_RESPONDING
                    binding.lblErrorDescription.setText("Couldn't get the current settings from the watch")
                    binding.imgAnim.clearAnimation()
                    binding.imgAnim.visibility = View.GONE
                }

            }

            private fun navigateToSettingsFragment () {
                mainActivityContext.navigateToSettingsFragment()
            }

        }.start()
    }

    /**
     * Stops the timer so its callbacks don't keep writing to a binding whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // A new view starts the import again in onViewCreated.
        importTimer?.cancel()
    }

    private fun setPlayButtonClickEvent() {
        binding.btnPlayStore.setOnClickListener {
            // Falls back to "" when the fragment has no context.
            val appPackageName: String = context?.packageName ?: ""
            // The market: scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException and the store web page is opened instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Runs before every case, so each case starts from hidden views, a 20f label in the secondary
     * color, and a search button that is already wired.
     */
    private fun setDefaults() {
        binding.imgSmartWatch.visibility = View.GONE
        binding.layoutGooglePlay.visibility = View.GONE
        binding.btnSearchConnections.visibility = View.GONE
        binding.btnsettingstryagain.visibility = View.GONE
        binding.imgAnim.visibility = View.GONE
        binding.lblStatus.setTextColor(
            ContextCompat.getColor(
                mainActivityContext,
                R.color.secondary_color
            )
        )
        binding.lblStatus.textSize = 20f
        setSearchConnectionsButtonClickEvent()
    }

    private fun setSearchConnectionsButtonClickEvent() {
        binding.btnSearchConnections.setOnClickListener {
            mainActivityContext.connected()
        }
    }

    /**
     * Runs the animation on the animated imageView in xml
     */
    private fun runAnimation() {
        binding.imgAnim.visibility = View .VISIBLE
        // A fresh Animation is loaded on each call, and the old one is cleared before starting, so
        // a retry restarts the spin; it loops until cleared, as the failed import does in
        // onFinish.
        animation = AnimationUtils.loadAnimation(context, R.anim.anim)
        animation.repeatCount = Animation.INFINITE
        animation.reset()
        binding.imgAnim.visibility = View.VISIBLE
        binding.imgAnim.clearAnimation()
        binding.imgAnim.startAnimation(animation)
    }

}
