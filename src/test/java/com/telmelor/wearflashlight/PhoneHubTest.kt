/*
 * Robolectric tests of the phone hub, MainActivity, started from the package's launch intent, with
 * nodes registered on Wearable and the main looper's clock moved by idle() for timed steps.
 * screen() is the fragment in mainFrame, so the tests follow the hub between
 * ViewPagerFragmentCont, the status screens read through lblStatus, SettingsFragment and
 * TimerPickerFragment. Watch replies are injected with Wearable.deliverMessage and outgoing
 * requests read back by path with sent(). The statics GlobalData.currentWatchSettings and
 * SettingsFragment.timerValueHasBeenChanged outlive an activity, so they are reset before each
 * test along with the nodes, and Bluetooth is turned on.
 */
package com.telmelor.wearflashlight

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.wearable.Wearable
import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.sharedcomponents.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneHubTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cap = SharedDataLayerConstants.CAPABILITY_WEAR_APP
    private lateinit var hub: ActivityController<MainActivity>

    @Before
    fun reset() {
        Wearable.reset()
        GlobalData.currentWatchSettings = null
        SettingsFragment.timerValueHasBeenChanged = false
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    }

    /** Starts the hub as the launcher does. */
    private fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the hub to resumed; idle then runs work it posted, such as the node check.
        hub = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        idle()
    }

    /**
     * idleFor moves the main looper's clock forward and runs tasks due within that many seconds; 0
     * runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun screen(): Fragment? = hub.get().supportFragmentManager.findFragmentById(R.id.mainFrame)
    /**
     * Looks only inside the current screen, and fails if no fragment sits in mainFrame.
     */
    private fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)
    private fun status() = view<TextView>(R.id.lblStatus).text.toString()
    /**
     * The assert requires a click listener on the view; idle then lets what the click posted run.
     */
    private fun click(v: View) { assertTrue(v.performClick()); idle() }
    private fun sent(path: String) = Wearable.getSentMessages().filter { it.path == path }

    /** The pager's own button with this id (its page holds another btnOpenWatchApp). */
    private fun pagerButton(id: Int): ImageView {
        // Only the pager root's direct children are searched; single fails when none or more than
        // one matches.
        val root = (screen() as ViewPagerFragmentCont).requireView() as ViewGroup
        return (0 until root.childCount).map(root::getChildAt).single { it.id == id } as ImageView
    }

    private fun drawableId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** The import as the user makes it: settings button, then the watch's reply. */
    private fun openSettings(watch: UserSettings) {
        click(view(R.id.btnSettings))
        // The watch answers on /settings_accepted with the settings JSON; one second of idle is
        // enough for the hub to open SettingsFragment.
        Wearable.deliverMessage("w1", "/settings_accepted", watch.asJson.toByteArray())
        idle(1)
        assertTrue(screen() is SettingsFragment)
    }

    @Test
    fun j1_hubFindsTheWatchShowsThePagerAndListensWhileResumed() {
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        assertTrue(screen() is ViewPagerFragmentCont)
        // Exactly one message listener is registered while resumed, and the same ClientDataModel
        // also serves capability and data changes.
        val model = Wearable.getMessageListeners().single()
        assertTrue(model is ClientDataModel)
        assertEquals(listOf(model), Wearable.getCapabilityListeners(cap))
        assertEquals(listOf(model), Wearable.getDataListeners())
        // Pause removes all three registrations.
        hub.pause()
        assertTrue(Wearable.getMessageListeners().isEmpty())
        assertTrue(Wearable.getCapabilityListeners(cap).isEmpty())
        assertTrue(Wearable.getDataListeners().isEmpty())
    }

    @Test
    fun j2_pagerButtonSwitchesThePhoneTorchAndItsIconFollowsTheTorch() {
        val cameras = app.getSystemService(CameraManager::class.java)
        // Camera "0" gives the pager button a torch to switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        val torch = pagerButton(R.id.btnOpenWatchApp)
        // An off torch shows smartphone_flashlight; an on torch shows smartphone_flashlight_off.
        assertEquals(R.drawable.smartphone_flashlight, drawableId(torch))
        click(torch)
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(R.drawable.smartphone_flashlight_off, drawableId(torch))
        click(torch)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        assertEquals(R.drawable.smartphone_flashlight, drawableId(torch))
        cameras.setTorchMode("0", true) // switched on elsewhere (by the watch): the icon and the next tap follow
        idle()
        assertEquals(R.drawable.smartphone_flashlight_off, drawableId(torch))
        // After the outside switch-on this tap turns the torch off, so the button follows the real
        // torch rather than its own tap count.
        click(torch)
        assertFalse(shadowOf(cameras).getTorchMode("0"))
        Wearable.addNode("w2", "Watch 2", true, cap) // the re-check puts up a new pager: only it follows the torch
        idle()
        cameras.setTorchMode("0", true)
        idle()
        // The button is looked up again because the re-check replaced the pager.
        assertEquals(R.drawable.smartphone_flashlight_off, drawableId(pagerButton(R.id.btnOpenWatchApp)))
        // Back on the pager finishes the hub.
        hub.get().onBackPressed()
        assertTrue(hub.get().isFinishing)
    }

    @Test
    fun j3_watchButtonStartsTheAppOnEachWatchWithIt() {
        Wearable.addNode("w1", "Watch 1", true, cap)
        Wearable.addNode("w2", "Watch 2", true, cap)
        Wearable.addNode("w3", "Other watch", true)
        start()
        // The watch page is found among all fragments; its btnOpenWatchApp is not the pager's
        // button.
        val page = hub.get().supportFragmentManager.fragments.filterIsInstance<WatchConnectedFragment>().single()
        click(page.requireView().findViewById(R.id.btnOpenWatchApp))
        val prompt = page.requireView().findViewById<TextView>(R.id.txtPrompt)
        assertEquals("Launching app on watch...", prompt.text.toString())
        assertEquals(View.VISIBLE, prompt.visibility)
        // Only w1 and w2 have the capability; a total of two messages shows that w3 gets nothing
        // and nothing else was sent.
        assertEquals(setOf("w1", "w2"), sent(SharedDataLayerConstants.START_ACTIVITY_PATH).map { it.nodeId }.toSet())
        assertEquals(2, Wearable.getSentMessages().size)
    }

    @Test
    fun j4_firstVisitShowsBothTipsAndTheEighthStoredVisitAsksForARating() {
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        val tips = ShadowDialog.getShownDialogs()
        // Each tip is told apart by the image that is the first child of its submit button's
        // parent.
        val images = tips.map { d -> shadowOf(((d.findViewById<View>(R.id.btnSubmit).parent as ViewGroup).getChildAt(0) as ImageView).drawable).createdFromResId }
        assertEquals(setOf(R.drawable.tip1, R.drawable.tip2), images.toSet())
        tips.forEach { d -> click(d.findViewById(R.id.btnSubmit)); assertFalse(d.isShowing) }
        val prefs = app.getSharedPreferences("App_Prefs", 0)
        // The first start stores visits as 1 and shows no rate dialog.
        assertEquals(1, prefs.getInt("visits", -1))
        assertNull(hub.get().supportFragmentManager.findFragmentByTag("rate"))
        // Destroyed fully so the second start builds a new hub that reads the seeded count.
        hub.pause().stop().destroy()

        // A stored 8 makes this start ask for a rating, and the count then becomes 9.
        prefs.edit().putInt("visits", 8).commit()
        start()
        assertTrue(hub.get().supportFragmentManager.findFragmentByTag("rate") is CustomDialogFragment)
        // getShownDialogs still holds the two tips from the first start, so 3 means exactly one
        // new dialog.
        assertEquals(3, ShadowDialog.getShownDialogs().size) // the rate dialog, no tips
        assertEquals(9, prefs.getInt("visits", -1))
    }

    @Test
    fun j5_settingsButtonImportsTheWatchSettingsOrOnAnEmulatorOpensDefaults() {
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        val request = SharedDataLayerConstants.SETTINGS_REQUEST_PATH
        // The request goes out at least once right away, and one second later exactly once more.
        click(view(R.id.btnSettings))
        assertEquals(GlobalData.IMPORTING_WATCH_SETTINGS, status())
        val first = sent(request).size
        assertTrue(first >= 1)
        idle(1)
        assertEquals(first + 1, sent(request).size)
        // Six seconds in all without a reply make the hub give up with WATCH_NOT_RESPONDING and
        // show try again.
        idle(5)
        assertEquals(GlobalData.WATCH_NOT_RESPONDING, status())
        val tryAgain = view<View>(R.id.btnsettingstryagain)
        assertTrue(tryAgain.isShown)
        val asked = sent(request).size
        // Try again restarts the import and asks the watch again.
        click(tryAgain)
        assertEquals(GlobalData.IMPORTING_WATCH_SETTINGS, status())
        assertTrue(sent(request).size > asked)
        // The view checks below show the argument order: flicker on, 30 seconds, red.
        Wearable.deliverMessage("w1", "/settings_accepted", UserSettings(true, 30, ColorType.RED).asJson.toByteArray())
        idle(1)
        assertTrue(screen() is SettingsFragment)
        assertTrue(view<CompoundButton>(R.id.sw_flicker).isChecked)
        assertEquals("30 seconds", view<TextView>(R.id.txtTimerValue).text.toString())
        assertTrue(view<RadioButton>(R.id.rad_red).isChecked)

        // Back from settings returns to the pager.
        hub.get().onBackPressed()
        idle()
        assertTrue(screen() is ViewPagerFragmentCont)
        // A fingerprint starting with "generic" makes Helpers.isEmulator true, so the button opens
        // settings at once with defaults (flicker off, no timer, white) and sends no request.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AP3A/1:userdebug/dev-keys")
        val before = sent(request).size
        click(view(R.id.btnSettings))
        assertTrue(screen() is SettingsFragment)
        assertFalse(view<CompoundButton>(R.id.sw_flicker).isChecked)
        assertEquals("No Timer", view<TextView>(R.id.txtTimerValue).text.toString())
        assertTrue(view<RadioButton>(R.id.rad_white).isChecked)
        assertEquals(before, sent(request).size)
    }

    @Test
    fun j6_settingsAreEditedAndSentUntilTheWatchAnswers() {
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        openSettings(UserSettings())
        fun submitLook() = shadowOf(view<View>(R.id.btnSubmit).background).createdFromResId
        // Imported defaults: submit looks like container while the edits match them, border_button
        // once they differ, and container again when an edit is undone.
        assertEquals(R.drawable.container, submitLook())
        click(view(R.id.sw_flicker))
        assertEquals(R.drawable.border_button, submitLook())
        click(view(R.id.sw_flicker))
        assertEquals(R.drawable.container, submitLook())
        click(view(R.id.rad_green))
        assertEquals(R.drawable.border_button, submitLook())
        click(view(R.id.rad_white))
        assertEquals(R.drawable.container, submitLook())

        // The timer row opens the picker, whose rows hold radio buttons labelled with the choices.
        click(view(R.id.layout_timer))
        assertTrue(screen() is TimerPickerFragment)
        val list = view<ListView>(R.id.list_bell)
        click((0 until list.childCount).map { list.getChildAt(it).findViewById<RadioButton>(R.id.rad) }
            .single { it.text == "30 seconds" })
        // Back keeps the picked value, and that change alone marks the settings as edited.
        hub.get().onBackPressed()
        idle()
        assertTrue(screen() is SettingsFragment)
        assertEquals("30 seconds", view<TextView>(R.id.txtTimerValue).text.toString())
        assertEquals(R.drawable.border_button, submitLook())
        // Green again, so what is sent is flicker off, 30 seconds, green.
        click(view(R.id.rad_green))

        val path = "/settings_accepted"
        val json = UserSettings(false, 30, ColorType.GREEN).asJson
        // Submit sends to w1 and again a second later until the watch answers; every copy carries
        // the same JSON.
        click(view(R.id.btnSubmit))
        val first = sent(path).size
        assertTrue(first >= 1)
        idle(1)
        assertEquals(first + 1, sent(path).size)
        assertTrue(sent(path).all { it.nodeId == "w1" && String(it.data) == json })
        // The watch echoes the same JSON on the same path; the hub then toasts and returns to the
        // pager.
        Wearable.deliverMessage("w1", path, json.toByteArray())
        idle(1)
        assertEquals("Saved on watch", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is ViewPagerFragmentCont)

        openSettings(UserSettings(true, -1, ColorType.UV))
        click(view(R.id.btnSubmit))
        click(view(R.id.rad_uv)) // the controls work while it sends
        // This time there is no echo: after six seconds the sending stops with the failure toast.
        idle(6)
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())
        val tried = sent(path).size
        click(view(R.id.btnSubmit)) // as the toast says: try again
        assertTrue(sent(path).size > tried)
        // The resent body is the imported settings, since clicking UV left the colour as it was.
        assertEquals(UserSettings(true, -1, ColorType.UV).asJson, String(sent(path).last().data))
    }

    /** Rotation recreates each screen's fragments, the rate dialog too; a restored process has no watch settings. */
    @Test
    fun eachHubScreenIsRecreatedAfterRotation() {
        // A stored 8 brings up the rate dialog, which must survive every recreation below.
        app.getSharedPreferences("App_Prefs", 0).edit().putInt("visits", 8).commit()
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        val settings = { openSettings(UserSettings()) }
        val picker = { settings(); click(view(R.id.layout_timer)) }
        // Pairs of how to reach a screen and whether to drop the watch settings first: the pager,
        // an import in progress, settings, settings with no stored settings, the picker, and the
        // picker with none. Each case is back on the pager after recreation, so the next case can
        // start from it.
        for ((open, restored) in listOf({ } to false, { click(view(R.id.btnSettings)) } to false,
                settings to false, settings to true, picker to false, picker to true)) {
            open()
            // Clears the static as a restored process would have it.
            if (restored) GlobalData.currentWatchSettings = null
            hub.recreate()
            idle()
            assertTrue(screen() is ViewPagerFragmentCont)
        }
        assertTrue(hub.get().supportFragmentManager.findFragmentByTag("rate") is CustomDialogFragment)
        GlobalData.currentWatchSettings = null
        // Called directly with no watch settings, navigation to settings ends on the
        // SENDING_DATA_FAILED status screen.
        hub.get().navigateToSettingsFragment()
        idle()
        assertEquals(GlobalData.SENDING_DATA_FAILED, status())
    }

    /** An import that the user leaves asks the watch no more. */
    @Test
    fun leavingTheImportStopsAskingTheWatch() {
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        click(view(R.id.btnSettings))
        // Leaving during the import; six more seconds, past the give-up time, must send nothing
        // further.
        hub.get().onBackPressed()
        idle()
        val asked = Wearable.getSentMessages().size
        idle(6)
        assertEquals(asked, Wearable.getSentMessages().size)
        assertTrue(screen() is ViewPagerFragmentCont)
    }

    @Test
    fun bluetoothOffStopsTheCheckWithItsText() {
        // Bluetooth is off before start, so the check stops at BLUETOOTH_DISABLED even though a
        // capable node exists.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        Wearable.addNode("w1", "Watch", true, cap)
        start()
        assertEquals(GlobalData.BLUETOOTH_DISABLED, status())
    }

    @Test
    fun statusScreensFollowTheNodesAndEachCapabilityChangeChecksAgain() {
        start()
        assertEquals(GlobalData.NO_DEVICES, status())
        // Each node change below is seen through the capability listener once the looper idles.
        Wearable.addNode("w1", "Watch", false, cap)
        idle()
        assertEquals(GlobalData.WATCH_WITH_APP_IS_NOT_CONNECTED, status())
        Wearable.addNode("w1", "Watch", false) // the app removed from the watch
        idle()
        assertEquals(GlobalData.MISSING_ALL_MESSAGE, status())
        // The store button shows only on the missing-app screen here and opens the app's store
        // listing.
        val store = view<View>(R.id.btnPlayStore)
        assertTrue(store.isShown)
        click(store)
        val page = shadowOf(hub.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("market://details?id=com.telmelor.wearflashlight", page.dataString)
        // A capable node added with true brings the pager back.
        Wearable.addNode("w2", "Watch 2", true, cap)
        idle()
        assertTrue(screen() is ViewPagerFragmentCont)
    }

    /** Search again is shown only on the "sending failed" screen, which SettingsFragment asks the hub for. */
    @Test
    fun searchAgainChecksTheWatchesAgain() {
        start()
        // The status screen is set directly, as SettingsFragment would request it.
        hub.get().setConnectingWatchFragment(GlobalData.SENDING_DATA_FAILED)
        idle()
        assertEquals(GlobalData.SENDING_DATA_FAILED, status())
        Wearable.addNode("w1", "Watch", true) // no capability change: only the button can notice it
        val search = view<View>(R.id.btnSearchConnections)
        assertTrue(search.isShown)
        click(search)
        // The new search finds a node without the capability, hence MISSING_ALL_MESSAGE.
        assertEquals(GlobalData.MISSING_ALL_MESSAGE, status())
    }
}
