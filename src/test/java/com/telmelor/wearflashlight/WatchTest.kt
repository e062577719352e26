/*
 * Runs MainActivity as a watch flashlight on a round watch configuration, with the watch feature
 * switched on before each test. start puts the settings straight into GlobalData and builds the
 * activity with an optional "is30s" extra. Tests then advance the main looper clock and read the
 * background colour, the countdown text and whether the screen is finishing. The notification test
 * follows the service that the activity starts, runs that service, and checks the notification's
 * actions and its removal. The last test checks which screen and extra each button of the tile
 * menu copy starts.
 */
package com.telmelor.wearflashlight

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.wear.ambient.AmbientModeSupport
import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.UserSettings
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** J9 (MainActivity as the watch flashlight and its ongoing notification) and J15 (tile menu copy). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
class WatchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * idleFor advances the fake clock and runs every task due by then; flicker and countdown
     * timing are measured by this clock.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun watch() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, true)
    }

    /** Starts the screen as the tile does: saved settings, optionally the tile's is30s extra. */
    private fun start(settings: UserSettings, is30s: Boolean = false): ActivityController<MainActivity> {
        GlobalData.userSettings = settings
        val intent = Intent(app, MainActivity::class.java)
        // The key is "is30s", but the value is the countdown start itself: 30, which the tests
        // then see as "30".
        if (is30s) intent.putExtra("is30s", 30)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * The cast assumes a plain ColorDrawable background and fails on any other drawable.
     */
    private fun MainActivity.color() = (findViewById<View>(R.id.cont).background as ColorDrawable).color
    private fun MainActivity.timer() = findViewById<TextView>(R.id.txttimer)
    private fun color(res: Int) = ContextCompat.getColor(app, res)

    @Test
    fun j9_tileStartsFlickeringScreenThatCountsDownAndCloses() {
        val controller = start(UserSettings(true, -1, ColorType.RED), is30s = true)
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.fragments.any { it is AmbientModeSupport })
        // flicker: red and black alternate, each change after the same interval
        val changes = mutableListOf<Pair<Long, Int>>()
        var last = activity.color()
        assertEquals(color(R.color.fl_red), last)
        // Samples every 10 ms for one second and records the time and the new colour at each
        // change.
        for (ms in 10L..1000L step 10) {
            looper.idleFor(Duration.ofMillis(10))
            if (activity.color() != last) { last = activity.color(); changes += ms to last }
        }
        assertTrue("flickers: $changes", changes.size >= 4)
        // The colour starts red, so the first change is to black and the changes then alternate.
        changes.forEachIndexed { i, (_, c) -> assertEquals(color(if (i % 2 == 0) R.color.black else R.color.fl_red), c) }
        // Equal gaps show a steady period; for example, changes at 100, 200 and 300 ms give gaps
        // [100, 100], and distinct() leaves one value.
        assertEquals(1, changes.zipWithNext { a, b -> b.first - a.first }.distinct().size)
        // countdown from the extra's 30 s, one step each second, the screen ends at zero
        assertEquals("29", activity.timer().text.toString())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("28", activity.timer().text.toString())
        looper.idleFor(Duration.ofSeconds(27))
        // From 28, a further 27 seconds leaves 1, and the next second reaches zero and finishes
        // the screen.
        assertEquals("1", activity.timer().text.toString())
        assertFalse(activity.isFinishing)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j9_ongoingNotificationWhileShowingLaunchesAndStops() {
        val controller = start(UserSettings())
        // Setting up the activity started this service; reading it here takes it off the queue.
        val started = shadowOf(app).nextStartedService
        assertEquals(OnGoingActiviyService::class.java.name, started.component!!.className)
        // The service is run from the same intent, with flags 0 and start id 1, and that run posts
        // the notification.
        val service = Robolectric.buildService(OnGoingActiviyService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // Actions are keyed by title; getValue throws if "Launch Activity" or "Stop" is missing.
        val actions = notification.actions.associateBy { it.title.toString() }
        val launch = shadowOf(actions.getValue("Launch Activity").actionIntent)
        assertTrue(launch.isActivityIntent)
        assertEquals(MainActivity::class.java.name, launch.savedIntent.component!!.className)
        val stop = shadowOf(actions.getValue("Stop").actionIntent)
        assertTrue(stop.isActivityIntent)
        assertEquals(MainActivity::class.java.name, stop.savedIntent.component!!.className)
        assertFalse(controller.get().isFinishing)
        // Delivering the Stop action's intent to the running screen is enough to finish it.
        controller.newIntent(stop.savedIntent)
        assertTrue(controller.get().isFinishing)
        // the screen closes: the service is stopped and its notification goes
        controller.pause().stop().destroy()
        assertEquals(OnGoingActiviyService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service.destroy()
        // The notification is gone only once the stopped service has itself been destroyed.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun j9_colourForEachSetting() {
        mapOf(ColorType.WHITE to R.color.white, ColorType.RED to R.color.fl_red,
            ColorType.GREEN to R.color.fl_green, ColorType.UV to R.color.fl_uv).forEach { (type, res) ->
            val activity = start(UserSettings(false, -1, type)).get()
            // Without flicker, the colour after a second must still be the setting's colour.
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals(type.name, color(res), activity.color())
        }
    }

    @Test
    fun j9_timerFromExtraOverSavedAndNoneForMinusOne() {
        // saved 5 s alone: counts down from 5 and ends
        val saved = start(UserSettings(false, 5, ColorType.WHITE)).get()
        // The start value shows at once, before the first one-second step.
        assertEquals("5", saved.timer().text.toString())
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(saved.isFinishing)
        // the extra's 30 s wins over saved 5 s
        val extra = start(UserSettings(false, 5, ColorType.WHITE), is30s = true).get()
        assertEquals("30", extra.timer().text.toString())
        looper.idleFor(Duration.ofSeconds(5))
        // After 5 seconds the screen is still open, so the saved 5 was not used.
        assertFalse(extra.isFinishing)
        // -1: no countdown shown, the screen stays
        val none = start(UserSettings(false, -1, ColorType.WHITE)).get()
        looper.idleFor(Duration.ofMinutes(5))
        // With -1 there is no countdown: the text is hidden and five minutes pass without the
        // screen closing.
        assertFalse(none.timer().isShown)
        assertFalse(none.isFinishing)
    }

    @Test
    fun j15_tileMenuCopyButtonsStartTheirScreens() {
        val activity = Robolectric.buildActivity(TileMenuCopyActivity::class.java).setup().get()
        val expected = listOf(R.id.btnCustomTimer to MainActivity::class.java, R.id.btnLaunch to MainActivity::class.java,
            R.id.btnSettings to SettingsActivity::class.java, R.id.btnSmartphone to MobileActivity::class.java)
        expected.forEach { (button, screen) ->
            activity.findViewById<View>(button).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // getIntExtra's default of -1 also covers buttons that add no extra, so only the
            // custom timer must carry 30.
            assertEquals(if (button == R.id.btnCustomTimer) 30 else -1, intent.getIntExtra("is30s", -1))
        }
    }
}
