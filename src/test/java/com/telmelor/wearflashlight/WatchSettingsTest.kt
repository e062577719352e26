/*
 * Drives the watch settings screens under Robolectric and checks both what they show and what they
 * save. Before each test the settings file is deleted, GlobalData is reloaded and the
 * SettingsActivity flags are cleared, so the list opens on its defaults. List rows are laid out by
 * hand, read through three text ids and tapped through their container. A tap that starts another
 * screen is followed by building that screen from the intent that was started. Saved choices are
 * checked three ways: the JSON text in the file, the list after a pause and resume, and GlobalData
 * after it is set to null and reloaded.
 */
package com.telmelor.wearflashlight

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmelor.sharedcomponents.ColorType
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.sharedcomponents.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Watch settings: the list (J10), the timer picker (J11), the colour picker (J12) and the settings JSON. */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same file that GlobalData loads from, so tests can read its raw JSON or write bad text
     * into it.
     */
    private val file = File(app.filesDir, SharedDataLayerConstants.USER_SETTINGS_FILE_NAME)

    @Before
    fun reset() {
        // Deleting the file and then reloading gives the defaults that the first test expects:
        // Off, No Timer and White.
        file.delete()
        GlobalData.refreshSettings()
        // These flags are set through the class rather than an instance, so a previous test could
        // leave them set.
        SettingsActivity.isPaused = false
        SettingsActivity.isFirstResumeCallWasInitialized = false
    }

    /**
     * Runs the tasks queued on the main looper, so a click or adapter update has taken effect
     * before anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rowTexts(list: RecyclerView, pos: Int): List<String> {
        idle()
        // Forces a layout 400 wide and 2000 tall so that rows up to position 4 have bound holders;
        // without it findViewHolderForAdapterPosition can give null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        // mapNotNull drops ids that a row lacks, so the header row yields only ["Settings"] while
        // a value row yields title and value.
        return listOf(R.id.title_text, R.id.menu_item, R.id.menu_value)
            .mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    private fun tapRow(list: RecyclerView, pos: Int) {
        // Called for its layout side effect, so the holder looked up on the next line exists.
        rowTexts(list, pos)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.menu_container).performClick()
        idle()
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Building from the very intent that was started passes its extras, such as "model", on to
        // the new screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun radio(picker: Activity, label: String) =
        picker.findViewById<RadioGroup>(R.id.radGroup).let { g ->
            (0 until g.childCount).map { g.getChildAt(it) as RadioButton }.single { it.text == label }
        }

    private fun highlighted(picker: Activity) = listOf(R.id.btn_white, R.id.btn_red, R.id.btn_green, R.id.btn_uv)
        .map { ((picker.findViewById<View>(it).background as GradientDrawable).color?.defaultColor ?: 0) != 0 }

    @Test
    fun settingsListTogglesFlickerOpensThePickersAndKeepsTheirChoices() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Settings"), rowTexts(list, 0))
        assertEquals(listOf("Flicker", "Off"), rowTexts(list, 1))
        assertEquals(listOf("Flashlight Timer", "No Timer"), rowTexts(list, 2))
        assertEquals(listOf("Flashlight Color", "White"), rowTexts(list, 3))
        assertEquals("About", rowTexts(list, 4)[0])

        tapRow(list, 1)
        assertEquals(listOf("Flicker", "On"), rowTexts(list, 1))
        // A flicker tap is written to the file at once, with no later save step.
        assertTrue(file.readText().contains("\"isFlickering\":true"))

        tapRow(list, 2)
        // peek leaves the intent queued, so the follow on the next line still receives it.
        assertTrue(shadowOf(settings).peekNextStartedActivity().hasExtra("model"))
        radio(follow(settings, SettingsRadioButtonsPicker::class.java), "30 seconds").performClick()
        tapRow(list, 3)
        follow(settings, ColorPickerActivity::class.java).findViewById<View>(R.id.btn_red).performClick()
        tapRow(list, 4)
        follow(settings, AboutActivity::class.java)

        // After this pause-to-resume cycle the list shows the picker choices, as the next two
        // asserts check.
        controller.pause().stop().restart().start().resume()
        assertEquals(listOf("Flashlight Timer", "30 seconds"), rowTexts(list, 2))
        assertEquals(listOf("Flashlight Color", "Red"), rowTexts(list, 3))

        GlobalData.userSettings = null // the app restarts: its Application loads the file again
        GlobalData.refreshSettings()
        // Because the in-memory settings were dropped first, these values can only have come from
        // the file.
        GlobalData.userSettings.run { assertEquals(listOf(true, 30, ColorType.RED), listOf(isFlicker, timerElapsed, colorValue)) }
    }

    @Test
    fun timerPickerChecksTheSavedTimerSavesClicksAndBackReturnsToTheList() {
        GlobalData.userSettings.timerElapsed = 10
        GlobalData.saveCurrentSettings()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        tapRow(settings.findViewById(R.id.recycler_view), 2)
        val picker = follow(settings, SettingsRadioButtonsPicker::class.java)
        val group = picker.findViewById<RadioGroup>(R.id.radGroup)
        // Fourteen radio options, with exactly the saved one checked.
        assertEquals(14, group.childCount)
        assertEquals(listOf("10 seconds"), (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
            .filter { it.isChecked }.map { it.text.toString() })

        radio(picker, "30 seconds").performClick()
        GlobalData.refreshSettings()
        assertEquals(30, GlobalData.userSettings.timerElapsed)

        // Checking the group directly fires no click, so nothing is saved until back is pressed.
        group.check(radio(picker, "1 minute").id) // a change that no click saved
        picker.onBackPressed()
        GlobalData.refreshSettings()
        // Back saved the checked "1 minute" as 60, finished the picker and started the list again.
        assertEquals(60, GlobalData.userSettings.timerElapsed)
        assertTrue(picker.isFinishing)
        assertEquals(SettingsActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun colorPickerHighlightsTheSavedColourAndSavesATap() {
        GlobalData.userSettings.colorValue = ColorType.RED
        GlobalData.saveCurrentSettings()
        val picker = Robolectric.buildActivity(ColorPickerActivity::class.java).setup().get()
        // Order is white, red, green, UV, so the saved RED is the second entry.
        assertEquals(listOf(false, true, false, false), highlighted(picker))

        picker.findViewById<View>(R.id.btn_green).performClick()
        assertEquals(listOf(false, false, true, false), highlighted(picker))
        assertEquals(ColorType.GREEN, GlobalData.userSettings.colorValue)
        GlobalData.userSettings = null
        GlobalData.refreshSettings()
        assertEquals(ColorType.GREEN, GlobalData.userSettings.colorValue)
    }

    @Test
    fun settingsJsonRoundTripsAndOtherTextGivesTheDefaults() {
        for (color in ColorType.values()) {
            val back = UserSettings.getUserSettingsFromJson(UserSettings(true, 30, color).asJson)
            // Every ColorType survives a trip through asJson and back.
            assertEquals(listOf(true, 30, color), listOf(back.isFlicker, back.timerElapsed, back.colorValue))
        }
        // Saved text that is not such JSON loads as all defaults, never partly.
        for (text in listOf("", "not json", """{"isFlickering":true,"timer_Value":"abc","colorValue":2}""")) {
            // For example, the third text sets isFlickering to true, yet the expected isFlicker is
            // false because its timer is not a number; the text is also the assert message, so a
            // failure names its input.
            file.writeText(text)
            GlobalData.refreshSettings()
            GlobalData.userSettings.run { assertEquals(text, listOf(false, -1, ColorType.WHITE), listOf(isFlicker, timerElapsed, colorValue)) }
        }
        // Non-ASCII text must round-trip unchanged through FileSystem.
        FileSystem().writeToFile("Lumière ☀", app, file.name)
        assertEquals("Lumière ☀", FileSystem().readFromFile(app, file.name))
    }

    @Test
    fun eachSwitchRowTogglesItsOwnSwitch() {
        val changes = mutableListOf<Boolean>()
        val rows = arrayListOf(ListAdapter.MenuItem("A", "", 0, AppConstants.SWITCH, null), ListAdapter.MenuItem("B", "", 0, AppConstants.SWITCH, null))
        val adapter = ListAdapter(app, rows, null) { changes.add(it) }
        val parent = android.widget.FrameLayout(app)
        // Two holders of the same switch view type, created from one adapter.
        val (first, second) = List(2) { adapter.onCreateViewHolder(parent, AppConstants.SWITCH).itemView }
        first.performClick()
        assertEquals(listOf(true, false), listOf(first, second).map { it.findViewById<android.widget.Switch>(R.id.switch_widget).isChecked })
        // Clicking the first row toggles only its own switch and reports a single true to the
        // callback.
        assertEquals(listOf(true), changes)
    }
}
