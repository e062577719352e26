/*
 * Robolectric tests, on a round watch configuration with the watch feature on, of MobileActivity,
 * which switches a phone's torch from the watch. Nodes are registered on Wearable with or without
 * CAPABILITY_WEAR_APP before the activity starts, and sent() records each outgoing message as node
 * and path. The tests check that start-up sends /flashlight_on to each node with the capability,
 * that the on/off button alternates the command, that /flashlight_state replies choose the button
 * icon, and which error text each missing condition shows.
 */
package com.telmelor.wearflashlight

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.wearable.Wearable
import com.telmelor.sharedcomponents.SharedDataLayerConstants.CAPABILITY_WEAR_APP
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J13: the watch switches the phone's torch through MobileActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
class MobileActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun watch() {
        Wearable.reset()
        // Watch feature and Bluetooth on before each test; the error test turns Bluetooth off
        // itself.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, true)
        bluetooth(true)
    }

    private fun bluetooth(on: Boolean) = shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(on)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup runs the activity to resumed, then idle lets posted work such as the node lookup
     * finish before any assert.
     */
    private fun start() = Robolectric.buildActivity(MobileActivity::class.java).setup().get().also { idle() }
    private fun sent() = Wearable.getSentMessages().map { "${it.nodeId} ${it.path}" }
    private fun MobileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MobileActivity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * The resource id the button image was created from, so icons compare against R.drawable ids.
     */
    private fun MobileActivity.icon() = shadowOf(findViewById<ImageView>(R.id.btnOnOff).drawable).createdFromResId

    @Test
    fun j13_switchesPhoneTorchOnEachNodeWithAppAndShowsItsState() {
        // The tablet is added with false and still gets the command below; "other" lacks the
        // capability and gets nothing.
        Wearable.addNode("phone", "Phone", true, CAPABILITY_WEAR_APP)
        Wearable.addNode("tablet", "Tablet", false, CAPABILITY_WEAR_APP)
        Wearable.addNode("other", "Other", true)
        val activity = start()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals("Sending to mobile...", activity.text(R.id.txtmsg))
        assertEquals(listOf("phone /flashlight_on", "tablet /flashlight_on"), sent())
        // The first tap sends off and the second on, each to both nodes, so four messages follow
        // the two start-up ones.
        activity.click(R.id.btnOnOff)
        activity.click(R.id.btnOnOff)
        assertEquals(listOf("/flashlight_off", "/flashlight_off", "/flashlight_on", "/flashlight_on"),
            sent().drop(2).map { it.substringAfter(' ') })
        // An ON state shows offbtn_mob, the button that switches it off; OFF shows onbtn.
        Wearable.deliverMessage("phone", "/flashlight_state", "ON".toByteArray())
        idle()
        assertEquals(R.drawable.offbtn_mob, activity.icon())
        Wearable.deliverMessage("phone", "/flashlight_state", "OFF".toByteArray())
        idle()
        assertEquals(R.drawable.onbtn, activity.icon())
    }

    @Test
    fun j13_errorTexts() {
        // Each call starts a new activity under the current nodes and Bluetooth state, checks that
        // the error layout is shown and returns its text.
        fun error() = start().also { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.errorLayout).visibility) }
            .text(R.id.txtError)
        // Conditions checked in turn: Bluetooth off, no node at all, a node without the
        // capability, then a capable node added with false.
        bluetooth(false)
        assertEquals("Bluetooth is disabled", error())
        bluetooth(true)
        assertEquals("No mobile devices found.\n", error())
        Wearable.addNode("phone", "Phone", true)
        assertEquals("Companion mobile app not found", error())
        Wearable.addNode("phone", "Phone", false, CAPABILITY_WEAR_APP)
        assertEquals("Mobile with app is not connected", error())
        // None of the error cases sends a message.
        assertEquals(emptyList<String>(), sent())
    }

    @Test
    fun j13_refreshClearsErrorAndChecksAgain() {
        val activity = start()
        assertEquals("No mobile devices found.\n", activity.text(R.id.txtError))
        Wearable.addNode("phone", "Phone", true, CAPABILITY_WEAR_APP)
        // Once a capable node exists, refresh hides the error, empties its text and sends the
        // start command.
        activity.click(R.id.btnRefreshConnection)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorLayout).visibility)
        assertEquals("", activity.text(R.id.txtError))
        assertEquals(listOf("phone /flashlight_on"), sent())
    }
}
