package com.telmelor.wearflashlight

import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.wearable.Wearable
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start commands (not a test: surefire's default run skips this name). Each starts
 * MainActivity through the manifest's launcher intent under Robolectric, prints the texts the screen
 * shows (an image by its description, then the dialogs over it) and saves a screenshot as
 * target/<device>.png. On the phone, this host plays one watch with
 * the app, nearby, and turns Bluetooth on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun phone() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        Wearable.addNode("watch-1", "Watch", true, SharedDataLayerConstants.CAPABILITY_WEAR_APP)
        start("phone")
    }

    @Test
    @Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
    fun watch() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_WATCH, true)
        start("watch")
    }

    private fun start(device: String) {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        println("$device screen texts:")
        printTexts(root)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("dialog over it:")
            printTexts(it.window!!.decorView)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/$device.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        else if (!view.contentDescription.isNullOrBlank()) println("  [" + view.contentDescription + "]")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
