/*
 * Lets the user pick the flashlight color from four buttons and saves the choice at once. The
 * current choice is read from GlobalData's user settings twice: into selectedValue when the
 * activity is constructed, and again in onCreate to highlight its button. Each click runs
 * setCurrentColor, which repaints all buttons and updates selectedValue, then save, which writes
 * that value back to the settings, persists them, vibrates and shows a toast. save must come
 * second, because it only reads selectedValue.
 */
package com.telmelor.wearflashlight

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.telmelor.sharedcomponents.ColorType
import com.telmelor.wearflashlight.databinding.ActivityColorPickerBinding

class ColorPickerActivity : Activity() {

    /**
     * Filled when the activity object is created, before onCreate, so GlobalData.getUserSettings()
     * must already return settings at that point or the !! throws.
     */
    private var selectedValue: ColorType = GlobalData.getUserSettings()!!.colorValue

    private lateinit var binding: ActivityColorPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityColorPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCurrentColor(GlobalData.getUserSettings()!!.colorValue)

        binding.btnWhite.setOnClickListener {
            setCurrentColor(ColorType.WHITE)
            save()
        }
        binding.btnRed.setOnClickListener {
            setCurrentColor(ColorType.RED)
            save()
        }
        binding.btnGreen.setOnClickListener {
            setCurrentColor(ColorType.GREEN)
            save()
        }
        binding.btnUv.setOnClickListener {
            setCurrentColor(ColorType.UV)
            save()
        }

    }

    /**
     * Clears every button first, so only the chosen button is highlighted after each call; a color
     * value of 0 is fully transparent, leaving no visible fill or border.
     */
    private fun setCurrentColor(c: ColorType) {
        customView(binding.btnWhite, 0, 0)
        customView(binding.btnRed, 0, 0)
        customView(binding.btnGreen, 0, 0)
        customView(binding.btnUv, 0, 0)

        when (c) {
            ColorType.WHITE -> {
                customView(
                    binding.btnWhite,
                    ContextCompat.getColor(this, R.color.c_darkgrey),
                    ContextCompat.getColor(this, R.color.grey)
                )
                selectedValue = ColorType.WHITE
            }
            ColorType.RED -> {
                customView(
                    binding.btnRed,
                    ContextCompat.getColor(this, R.color.c_darkgrey),
                    ContextCompat.getColor(this, R.color.grey)
                )
                selectedValue = ColorType.RED
            }
            ColorType.GREEN -> {
                customView(
                    binding.btnGreen,
                    ContextCompat.getColor(this, R.color.c_darkgrey),
                    ContextCompat.getColor(this, R.color.grey)
                )
                selectedValue = ColorType.GREEN
            }
            ColorType.UV -> {
                customView(
                    binding.btnUv,
                    ContextCompat.getColor(this, R.color.c_darkgrey),
                    ContextCompat.getColor(this, R.color.grey)
                )
                selectedValue = ColorType.UV
            }
            else -> {
                // Any other color falls back to white
                customView(
                    binding.btnWhite,
                    ContextCompat.getColor(this, R.color.c_darkgrey),
                    ContextCompat.getColor(this, R.color.grey)
                )
                selectedValue = ColorType.WHITE
            }
        }
    }

    /**
     * Builds a new GradientDrawable on each call instead of changing the button's existing
     * background. The eight radii are the x and y radius for each of the four corners, 8 px each,
     * and the stroke is 3 px wide.
     */
    private fun customView(v: View, backgroundColor: Int, borderColor: Int) {
        var background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
        background.setColor(backgroundColor)
        background.setStroke(3, borderColor)
        v.background = background
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Persists whatever setCurrentColor last stored, so any color outside the four buttons has
     * already become WHITE by this point.
     */
    private fun save() {
        GlobalData.getUserSettings()!!.colorValue = selectedValue
        GlobalData.saveCurrentSettings(this)
        Helpers.vibrateNow(20, this)
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
    }
}
