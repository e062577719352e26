/*
 * Runs one of two screens, chosen in onCreate by whether the device reports the watch feature. On
 * a watch it fills the screen with the saved flashlight color, can flicker and count down, and
 * starts an ongoing service; onDestroy undoes all three. On a phone it registers Wearable
 * listeners while resumed and runs two parallel node lookups, whose results meet in
 * verifyNodeAndUpdateUi to pick the first fragment. It then acts as the fragment navigator and
 * sends messages to the watches that have the app.
 */
package com.telmelor.wearflashlight

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.wear.ambient.AmbientModeSupport
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.wearflashlight.databinding.ActivityMainBinding
import com.telmelor.wearflashlight.databinding.ActivtyMainBinding
import com.telmelor.wearflashlight.databinding.FragmentTips2Binding
import com.telmelor.wearflashlight.databinding.FragmentTipsBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

private const val TAG = "FlashLightActivity"
/**
 * File-private and assigned only in showFlashlight, so it stays uninitialized on the phone path.
 */
private lateinit var ambientController: AmbientModeSupport.AmbientController

/**
 * On a watch (PackageManager.FEATURE_WATCH) this is the flashlight screen; on a phone it is the hub
 * that checks the watches, shows the pager and exchanges settings with the watch.
 */
class MainActivity : AppCompatActivity(), AmbientModeSupport.AmbientCallbackProvider {

    companion object {
        /**
         * The tile and TileMenuCopyActivity start the flashlight with this int extra, in seconds.
         */
        const val TIMER_EXTRA = "is30s"
        /**
         * Each half of the flicker lasts this long, so one light-and-dark cycle takes 200 ms, five
         * flashes a second.
         */
        private const val FLICKER_INTERVAL_MILLISECONDS = 100L
        const val CONTACT_URL = "https://vendor.example/watch/Apps/contact.html?wearflashlight"

        /**
         * Returns a color resource id, not a color; WHITE and any value not listed map to white.
         */
        fun flashlightColor(color: ColorType): Int = when (color) {
            ColorType.RED -> R.color.fl_red
            ColorType.GREEN -> R.color.fl_green
            ColorType.UV -> R.color.fl_uv
            else -> R.color.white
        }

        /**
         * The extra wins over the saved timer; -1 means no timer.
         */
        fun timerSeconds(intent: Intent, savedSeconds: Int): Int = intent.getIntExtra(TIMER_EXTRA, savedSeconds)
    }

    private lateinit var binding: ActivtyMainBinding
    /**
     * Created on first use, which on a phone is onResume; on a watch onResume and onPause return
     * early, so it is never created.
     */
    private val clientDataModel: ClientDataModel by lazy { ClientDataModel.getClientModelObject(this) }
    private var isWatch = false

    // the nearby nodes with the Wear App installed, and all connected nodes
    private var mWearNodesWithApp: Set<Node>? = null
    /**
     * null means that lookup has not finished in the current check.
     */
    private var mAllConnectedNodes: List<Node>? = null

    private val flickerHandler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null

    /**
     * A watch returns before binding is set, so any phone-hub method that touches binding would
     * throw UninitializedPropertyAccessException there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isWatch = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
        if (isWatch) {
            showFlashlight()
            return
        }
        binding = ActivtyMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        connected()
    }

    /**
     * A stop request that reaches the already running activity finishes it, and onDestroy then
     * stops the ongoing service.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra(OnGoingActiviyService.EXTRA_STOP_FROM_NOTIFICATION, false)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isWatch) return
        // Added only while in the foreground and removed in onPause, so clientDataModel receives
        // no Wearable events in the background.
        Wearable.getMessageClient(this).addListener(clientDataModel)
        Wearable.getCapabilityClient(this).addListener(clientDataModel, SharedDataLayerConstants.CAPABILITY_WEAR_APP)
        Wearable.getDataClient(this).addListener(clientDataModel)
    }

    override fun onPause() {
        super.onPause()
        if (isWatch) return
        Wearable.getMessageClient(this).removeListener(clientDataModel)
        Wearable.getCapabilityClient(this).removeListener(clientDataModel)
        Wearable.getDataClient(this).removeListener(clientDataModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the watch path started a flicker loop, a timer and the service, so only it has
        // anything to undo.
        if (!isWatch) return
        // Drops the pending flicker post; without it the self-rescheduling loop would keep running
        // after the activity is gone.
        flickerHandler.removeCallbacksAndMessages(null)
        // Cancelling keeps onFinish from calling finish on an already destroyed activity.
        countDownTimer?.cancel()
        stopService(Intent(this, OnGoingActiviyService::class.java))
    }

    //region Watch flashlight
    private fun showFlashlight() {
        // When launched with the stop extra, the activity finishes before anything is inflated or
        // started.
        if (intent.getBooleanExtra(OnGoingActiviyService.EXTRA_STOP_FROM_NOTIFICATION, false)) {
            finish()
            return
        }
        ambientController = AmbientModeSupport.attach(this)
        val flashlight = ActivityMainBinding.inflate(layoutInflater)
        setContentView(flashlight.root)
        val settings = GlobalData.getUserSettings()
        val color = ContextCompat.getColor(this, flashlightColor(settings.colorValue))
        flashlight.cont.setBackgroundColor(color)
        // Starts on the lit frame because isDark is false; the view was already painted with the
        // same color just above.
        if (settings.isFlicker) {
            flicker(flashlight.cont, color, false)
        }
        // An extra of 30 gives 30 whatever is saved; with no extra, a saved -1 gives -1, and -1 or
        // 0 hides the timer text.
        val seconds = timerSeconds(intent, settings.timerElapsed)
        if (seconds > 0) {
            flashlight.txttimer.text = seconds.toString()
            countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up so the display starts at the full value: with 30 s the first tick
                    // reports about 29,990 ms, and (29,990 + 999) / 1000 is 30, where plain
                    // division would show 29.
                    flashlight.txttimer.text = ((millisUntilFinished + 999) / 1000).toString()
                }

                override fun onFinish() {
                    finish()
                }
            }.start()
        } else {
            flashlight.txttimer.visibility = View.GONE
        }
        // Started only after the screen is set up, and stopped in onDestroy.
        startService(Intent(this, OnGoingActiviyService::class.java))
    }

    /**
     * Each call paints one frame and posts the next call with isDark flipped, so the loop runs
     * until onDestroy clears flickerHandler.
     */
    private fun flicker(view: View, color: Int, isDark: Boolean) {
        view.setBackgroundColor(if (isDark) ContextCompat.getColor(this, R.color.black) else color)
        flickerHandler.postDelayed({ flicker(view, color, !isDark) }, FLICKER_INTERVAL_MILLISECONDS)
    }

    override fun getAmbientCallback(): AmbientModeSupport.AmbientCallback {
        return MyAmbientCallback()
    }

    private inner class MyAmbientCallback : AmbientModeSupport.AmbientCallback()
    //endregion

    //region Phone hub
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itemAbout -> {
                startActivity(Intent(this, AboutActivity::class.java))
                true
            }
            R.id.itemContact -> {
                Helpers.navigateToUrl(CONTACT_URL, this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.mainFrame)
        // The pager fragment gets the back press first; the activity handles it only when
        // onBackPress returns false.
        if (current is ViewPagerFragmentCont && current.onBackPress()) return
        super.onBackPressed()
    }

    /**
     * Replaces the set that sendMessageToWatch sends to, without running verifyNodeAndUpdateUi
     * again.
     */
    fun setMWearNodesWithApp(nodes: Set<Node>) {
        mWearNodesWithApp = nodes
    }

    /**
     * Checks Bluetooth, then the watches: the screen that fits is shown once both lookups are done.
     */
    fun connected() {
        if (!Helpers.getBlueToothOn(this)) {
            setConnectingWatchFragment(GlobalData.BLUETOOTH_DISABLED)
        } else {
            // Shows the checking screen until both lookups finish; clearing both fields makes
            // verifyNodeAndUpdateUi wait for this check's results instead of acting on an earlier
            // one.
            setConnectingWatchFragment(GlobalData.CHECKING_MESSAGE)
            mWearNodesWithApp = null
            mAllConnectedNodes = null
            checkForWearDevicesWithOurApp()
            checkForAllWearDevices()
        }
    }

    /**
     * Called after each lookup, it acts only when the second one finishes; both coroutines run on
     * the main thread, so they cannot interleave here. The first matching case wins: one connected
     * node and an empty app set gives MISSING_ALL_MESSAGE, and an app node that is not nearby
     * gives WATCH_WITH_APP_IS_NOT_CONNECTED. If a lookup throws, its field stays null and the
     * checking screen remains.
     */
    private fun verifyNodeAndUpdateUi() {
        val nodesWithApp = mWearNodesWithApp ?: return
        val allNodes = mAllConnectedNodes ?: return
        when {
            allNodes.isEmpty() -> setConnectingWatchFragment(GlobalData.NO_DEVICES)
            nodesWithApp.isEmpty() -> setConnectingWatchFragment(GlobalData.MISSING_ALL_MESSAGE)
            nodesWithApp.none { it.isNearby } -> setConnectingWatchFragment(GlobalData.WATCH_WITH_APP_IS_NOT_CONNECTED)
            else -> showFragment(ViewPagerFragmentCont(), false)
        }
    }

    private fun checkForWearDevicesWithOurApp() {
        lifecycleScope.launch {
            try {
                mWearNodesWithApp = Wearable.getCapabilityClient(this@MainActivity)
                    .getCapability(SharedDataLayerConstants.CAPABILITY_WEAR_APP, CapabilityClient.FILTER_REACHABLE)
                    .await().nodes
                verifyNodeAndUpdateUi()
            } catch (exception: Exception) {
                Log.d(TAG, "Error on checkForWearDevicesWithOurApp() ${exception.message}")
            }
        }
    }

    private fun checkForAllWearDevices() {
        lifecycleScope.launch {
            try {
                mAllConnectedNodes = Wearable.getNodeClient(this@MainActivity).connectedNodes.await()
                verifyNodeAndUpdateUi()
            } catch (exception: Exception) {
                Log.d(TAG, "Error detecting wearable devices: ${exception.message}")
            }
        }
    }

    fun setConnectingWatchFragment(message: String) {
        showFragment(connectingWatchFragment(message), false)
    }

    fun navigateToImportSettingsFragment() {
        showFragment(connectingWatchFragment(GlobalData.IMPORTING_WATCH_SETTINGS), true)
    }

    /**
     * The message reaches the fragment in its arguments, under the key VALUE1.
     */
    private fun connectingWatchFragment(message: String) =
        ConnectingWatchFragment().apply { arguments = bundleOf("VALUE1" to message) }

    /**
     * Takes the import screen off the back stack first, so going back leads to the pager.
     */
    fun navigateToSettingsFragment() {
        supportFragmentManager.popBackStack()
        showFragment(SettingsFragment(), true)
    }

    fun openTimerPickerFragment() {
        showFragment(TimerPickerFragment(), true)
    }

    fun popFragment() {
        supportFragmentManager.popBackStack()
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.mainFrame, fragment)
        // Without a back stack entry, the replaced fragment cannot be reached again with back.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Asks the watch for its current settings; it answers on SETTINGS_RESULT_PATH.
     */
    fun getCurrentWatchSettings() {
        sendMessageToWatch("", SharedDataLayerConstants.SETTINGS_REQUEST_PATH, false)
    }

    fun startWearableActivity(showResult: Boolean) {
        sendMessageToWatch("", SharedDataLayerConstants.START_ACTIVITY_PATH, showResult)
    }

    /**
     * Sends the message to each node with the app; with showResult the outcome is shown in txtMsg.
     */
    fun sendMessageToWatch(message: String, path: String, showResult: Boolean) {
        // Takes the node set as it is now; if no lookup has finished, the set is empty, nothing is
        // sent and awaitAll returns at once.
        val nodes = mWearNodesWithApp ?: emptySet()
        lifecycleScope.launch {
            try {
                // All sends run at the same time; awaitAll fails as soon as any one of them fails,
                // and that failure goes to the general catch.
                nodes.map { node ->
                    async {
                        Wearable.getMessageClient(this@MainActivity)
                            .sendMessage(node.id, path, message.toByteArray())
                            .await()
                    }
                }.awaitAll()
                if (showResult) binding.txtMsg.text = "Sent to watch"
            } catch (cancellationException: CancellationException) {
                // Rethrown so that cancelling lifecycleScope when the activity is destroyed still
                // stops the coroutine instead of being logged as a send failure.
                throw cancellationException
            } catch (exception: Exception) {
                Log.d(TAG, "Sending $path failed: $exception")
                if (showResult) binding.txtMsg.text = GlobalData.SENDING_DATA_FAILED
            }
        }
    }

    fun showTip() {
        val tip = FragmentTipsBinding.inflate(layoutInflater)
        showTipDialog(tip.root, tip.btnSubmit)
    }

    fun showTip2() {
        val tip = FragmentTips2Binding.inflate(layoutInflater)
        showTipDialog(tip.root, tip.btnSubmit)
    }

    private fun showTipDialog(content: View, closeButton: View) {
        val dialog = Dialog(this)
        dialog.setContentView(content)
        closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun askForRate() {
        CustomDialogFragment().show(supportFragmentManager, "rate")
    }
    //endregion
}
