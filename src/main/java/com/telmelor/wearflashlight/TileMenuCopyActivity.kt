/*
 * Shows a menu of four buttons, each of which starts an activity in a new task: MainActivity with
 * a preset timer, MainActivity on its own, the settings screen, or the smartphone screen. No state
 * is kept between clicks.
 */
package com.telmelor.wearflashlight

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.telmelor.wearflashlight.databinding.ActivityTileMenuCopyBinding

class TileMenuCopyActivity:Activity() {
    private lateinit var binding: ActivityTileMenuCopyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTileMenuCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)



        binding.btnCustomTimer.setOnClickListener {

            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Only this button passes TIMER_EXTRA, with the value 30; the plain launch button
                // below sends MainActivity no timer extra at all.
                putExtra(MainActivity.TIMER_EXTRA, 30)
                startActivity(this)
            }


        }


        binding.btnLaunch.setOnClickListener {

            Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }

        }

        binding.btnSettings.setOnClickListener {

            Intent(this, SettingsActivity::class.java).apply {

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }

        }

        binding.btnSmartphone.setOnClickListener {
            Intent(this, MobileActivity::class.java).apply {

                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }

        }
    }
}
