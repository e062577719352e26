/*
 * Robolectric tests of DataLayerListenerService on the phone: each test hands it a watch message
 * by path and checks the torch of camera "0" and the replies that Wearable records. A torch change
 * is answered with a /flashlight_state message whose body is ON or OFF. With a node added as true
 * and one as false the reply goes to the true one; with only a false node it goes there; with no
 * node nothing is sent, though the torch still switches.
 */
package com.telmelor.wearflashlight

import android.hardware.camera2.CameraManager
import com.google.android.gms.wearable.Wearable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** J8: on the phone, the watch's messages switch the torch and get the state back. */
@RunWith(RobolectricTestRunner::class)
class DataLayerListenerServiceTest {
    private val camera = shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java))
    private val service = Robolectric.buildService(DataLayerListenerService::class.java).create().get()

    @Before
    fun phone() {
        // Nodes and recorded messages from earlier tests are dropped, then camera "0" is
        // registered so the service has a torch to switch.
        Wearable.reset()
        camera.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    /** As the data layer does: on a background thread. */
    private fun receive(path: String) {
        // The sender is "watch" and the body is empty; join holds the test until the handler
        // returns, so the asserts see its effects.
        val thread = Thread { service.onMessageReceived(Wearable.newMessageEvent("watch", path, ByteArray(0))) }
        thread.start()
        thread.join()
    }

    /**
     * Each sent message as "node path body" text, for plain list compares.
     */
    private fun sent() = Wearable.getSentMessages().map { "${it.nodeId} ${it.path} ${String(it.data)}" }

    @Test
    fun j8_watchSwitchesTorchAndGetsStateOnNearbyNode() {
        // Two nodes, only the second added with true; both replies go to it alone.
        Wearable.addNode("far", "Far watch", false)
        Wearable.addNode("watch", "Watch", true)
        receive("/flashlight_on")
        assertTrue(camera.getTorchMode("0"))
        receive("/flashlight_off")
        assertFalse(camera.getTorchMode("0"))
        assertEquals(listOf("watch /flashlight_state ON", "watch /flashlight_state OFF"), sent())
    }

    @Test
    fun j8_otherPathsIgnoredAndStateGoesToAnyNodeElseNowhere() {
        // No node is known yet: the torch switches on but no state message goes out.
        receive("/flashlight_on")
        assertTrue(camera.getTorchMode("0"))
        assertEquals(emptyList<String>(), sent())
        Wearable.addNode("far", "Far watch", false)
        // Neither path acts, not even /flashlight, which begins both torch paths; the torch stays
        // on and nothing is sent.
        receive("/start-activity")
        receive("/flashlight")
        assertTrue(camera.getTorchMode("0"))
        assertEquals(emptyList<String>(), sent())
        // Only the node added with false exists now, and the OFF reply goes to it.
        receive("/flashlight_off")
        assertEquals(listOf("far /flashlight_state OFF"), sent())
    }
}
