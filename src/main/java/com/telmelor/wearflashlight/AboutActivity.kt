/*
 * Shows an about screen. It inflates a view binding and installs the toolbar as the action bar
 * with its title hidden. It then wires the link views and the rating button, and starts a looping
 * animation on the stars view. The link views and the contact menu item all open pages through
 * Helpers.navigateToUrl, while the home menu item starts MainActivity. initAbout must run after
 * binding is assigned in onCreate, because every listener it sets reads binding.
 */
package com.telmelor.wearflashlight

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.telmelor.wearflashlight.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    // region animation
    private var animation: Animation? = null

    // endregion
    lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // supportActionBar is non-null here only because setSupportActionBar ran just before;
        // moving this above that call would make the !! throw.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initAbout()
        binding.btnrate.setOnClickListener { v -> Helpers.askRatings(this@AboutActivity) }
    }

    private fun initAbout() {
        // Formats a fixed version string into the version_code string resource rather than reading
        // it from the package.
        binding.txtver.text = resources.getString(R.string.version_code, "97.0")
        // The contact and email views both open the same CONTACT_URL.
        binding.contact.setOnClickListener { v -> Helpers.navigateToUrl(MainActivity.CONTACT_URL, this) }
        binding.email.setOnClickListener { v -> Helpers.navigateToUrl(MainActivity.CONTACT_URL, this) }
        binding.svgrepo.setOnClickListener { v -> Helpers.navigateToUrl("https://www.svgrepo.com/", this) }
        binding.imgcodverter.setOnClickListener { v -> Helpers.navigateToUrl("https://vendor.example/watch/Apps/home.html?wearflashlight", this) }
        runAnimation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returning true for the two known ids marks the item as handled; any other id goes to the
     * superclass, which returns false unless it handles it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itemContact -> {
                Helpers.navigateToUrl(MainActivity.CONTACT_URL, this)
                true
            }
            R.id.itemHome -> {
                // This activity is not finished here, so it stays in the back stack below the
                // started MainActivity.
                startActivity(Intent(this, MainActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Loads a fresh animation on each call. INFINITE repeat keeps it looping until the view's
     * animation is cleared, and clearAnimation first drops any earlier animation on the stars
     * view.
     */
    private fun runAnimation() {
        animation = AnimationUtils.loadAnimation(applicationContext, R.anim.alpha_anim)
        animation!!.repeatCount = Animation.INFINITE
        animation!!.reset()
        binding.stars.clearAnimation()
        binding.stars.startAnimation(animation)
    }
}
