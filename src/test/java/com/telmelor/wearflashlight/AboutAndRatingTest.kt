/*
 * Robolectric tests that drive AboutActivity and CustomDialogFragment by clicks and check two
 * things: the intent each click starts, read back through opened(), and the flags left in the
 * App_Prefs preferences. Each test starts from cleared preferences and a newly set-up activity, so
 * a rating flag or visit count never carries over from one test to the next. The last test calls
 * GlobalData.isUserReadyForAppRate directly with LastVisit values to pin down when the app asks
 * for a rating.
 */
package com.telmelor.wearflashlight

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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

/** The About screen (J7), the rate dialog (dialog part of J4) and the rule that decides when to ask. */
@RunWith(RobolectricTestRunner::class)
class AboutAndRatingTest {
    private val contact = "https://vendor.example/watch/Apps/contact.html?wearflashlight"
    private val store = "market://details?id=com.telmelor.wearflashlight"
    /**
     * Same file the app reads through SharedPreferencesInvoker, as the second test shows, so tests
     * can seed visits and read back the rating flags directly.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("App_Prefs", Context.MODE_PRIVATE)
    private lateinit var about: AboutActivity

    @Before
    fun start() {
        // commit writes synchronously, so the cleared file is in place before the activity below
        // is built and reads it.
        prefs.edit().clear().commit()
        about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one; it gives
     * the URI for ACTION_VIEW links, the target class for explicit intents, and null when nothing
     * was started.
     */
    private fun opened(): String? = shadowOf(about).nextStartedActivity?.let {
        if (it.action == Intent.ACTION_VIEW) it.dataString else it.component!!.className
    }

    private fun tap(id: Int): String? {
        about.findViewById<View>(id).performClick()
        return opened()
    }

    /**
     * Shows a new rate dialog on the About activity and idles so it is laid out, then clicks and
     * idles again so the dismissal runs; the assert requires every button to close the dialog.
     */
    private fun dialogTap(id: Int): String? {
        val dialog = CustomDialogFragment()
        dialog.show(about.supportFragmentManager, "rate")
        idle()
        dialog.requireView().findViewById<View>(id).performClick()
        idle()
        assertFalse(dialog.isAdded)
        return opened()
    }

    @Test
    fun aboutShowsTheVersionOpensTheLinksRatesAndHasTheMenu() {
        assertEquals("Version 97.0", about.findViewById<TextView>(R.id.txtver).text.toString())
        assertEquals(contact, tap(R.id.contact))
        assertEquals(contact, tap(R.id.email))
        assertEquals("https://www.svgrepo.com/", tap(R.id.svgrepo))
        assertEquals("https://vendor.example/watch/Apps/home.html?wearflashlight", tap(R.id.imgcodverter))
        assertEquals(store, tap(R.id.btnrate))
        assertTrue(prefs.getBoolean("isRatingDone", false))

        // Menu items are fired by id without a click; performIdentifierAction returns true only
        // when the item was handled.
        val menu = about.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.performIdentifierAction(R.id.itemContact, 0))
        assertEquals(contact, opened())
        assertTrue(menu.performIdentifierAction(R.id.itemHome, 0))
        assertEquals(MainActivity::class.java.name, opened())
    }

    @Test
    fun rateDialogRatesOnlyOnRateAndNeverStopsTheAsking() {
        // A stored count of 8 is one the rule asks on, so ready() starts true and only the dialog
        // buttons can turn it off.
        prefs.edit().putInt("visits", 8).commit()
        val ready = { GlobalData.isUserReadyForAppRate(SharedPreferencesInvoker(about).data) }
        assertNull(dialogTap(R.id.btnCancel))
        assertNull(dialogTap(R.id.btnClose))
        assertTrue(ready())

        // Never stores isRatingAllowed as false, which turns the rule off although the visit count
        // is still 8.
        assertNull(dialogTap(R.id.btnNever))
        assertFalse(prefs.getBoolean("isRatingAllowed", true))
        assertFalse(ready())

        // Rate still opens the store after Never and records isRatingDone.
        assertEquals(store, dialogTap(R.id.btnRate))
        assertTrue(prefs.getBoolean("isRatingDone", false))
    }

    @Test
    fun appRateIsAskedOnEveryEighthVisitUpTo80UntilRated() {
        // The cases are one multiple of 8, a count just past it, 88, which lies above 80, and a
        // user who already rated at 8; only the first asks.
        val ask = { visits: Int, rated: Boolean -> GlobalData.isUserReadyForAppRate(LastVisit(visits, 0, true, rated)) }
        assertEquals(listOf(true, false, false, false), listOf(ask(8, false), ask(9, false), ask(88, false), ask(8, true)))
    }
}
