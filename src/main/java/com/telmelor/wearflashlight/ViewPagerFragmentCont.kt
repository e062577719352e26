/*
 * Hosts a one-page ViewPager2 alongside a torch toggle button and a settings button. On view
 * creation it registers a CameraManager torch callback; each reported change updates
 * currentFlashLightStatus and swaps the button icon. The toggle only reads that flag to decide
 * whether to switch the torch on or off, so the flag and icon change only after the camera service
 * reports the change. The callback is unregistered in onDestroyView. addTabs links tab selection
 * and pager position in both directions, and onBackPress steps the pager back one page.
 */
package com.telmelor.wearflashlight

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.telmelor.sharedcomponents.UserSettings
import com.telmelor.wearflashlight.databinding.FragmentViewPagerContBinding
import com.google.android.material.tabs.TabLayout

class ViewPagerFragmentCont : Fragment(
    R.layout.fragment_view_pager_cont
) {
    /**
     * Re-resolved on every access; it throws if the fragment is not attached or the host is not a
     * MainActivity.
     */
    private val mainActivityContext get() = requireActivity() as MainActivity
    private lateinit var binding: FragmentViewPagerContBinding

    /**
     * Written only by handleStatus from the torch callback, never by the toggle itself.
     */
    private var currentFlashLightStatus: Boolean = false
    /**
     * Bound to the main looper, so torch callbacks are delivered on the main thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept in a field so onDestroyView can unregister this exact instance.
     */
    private var torchCallBack: CameraManager.TorchCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewPagerContBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the click listener so the flag follows the camera service's reports
        // from the start.
        flashStatus()
        binding.btnOpenWatchApp.setOnClickListener {
            // For example, if the torch was last reported as false, a tap requests on; the flag
            // stays false until the callback reports true.
            if(!currentFlashLightStatus){
                flashLightOn()
            }else{
                flashLightOff()
            }
        }

        binding.btnSettings.setOnClickListener {
            // On an emulator, settings are reset to a fresh UserSettings and the settings screen
            // opens directly; on a device the import-settings screen opens instead.
            if(Helpers.isEmulator()){
                GlobalData.currentWatchSettings = UserSettings()
                mainActivityContext.navigateToSettingsFragment()
            }else{
                mainActivityContext.navigateToImportSettingsFragment()
            }
        }

        createViewPager()
        // Only one page exists, so position 0 is the only valid item.
        binding.viewpager.setCurrentItem(0, true)

    }

    private fun createViewPager() {
        val listOfFragments = arrayListOf<Fragment>()

        listOfFragments.add(WatchConnectedFragment())

        val adapter = ViewPagerAdapter(listOfFragments, mainActivityContext)
        binding.viewpager.adapter = adapter
    }

    fun addTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Timers"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Selection"))


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Tab index maps directly to page index, so tabs and pages must stay in the same
                // order.
                binding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the selected tab in step when the page changes by swipe or by onBackPress.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        })
    }


    /**
     * Returns whether the back press was consumed: on page 2 it moves to page 1 and returns true;
     * on page 0 it returns false so the caller handles back.
     */
    fun onBackPress(): Boolean {
        if (binding.viewpager.currentItem > 0) {
            binding.viewpager.currentItem = binding.viewpager.currentItem - 1
            return true
        }
        return false
    }

    /**
     * Shows the prompt at full opacity, then fades it to alpha 0 over _duration milliseconds; the
     * view stays VISIBLE afterward, only transparent.
     */
    private fun promptWithAnimation(_duration: Long, msg: String) {
        mainActivityContext.runOnUiThread(Runnable {
            binding.txtPrompt.text = msg
            binding.txtPrompt.alpha = 1f
            binding.txtPrompt.visibility = View.VISIBLE

            binding.txtPrompt.animate()
                .alpha(0f)
                .setDuration(_duration)
        })
    }

    private fun flashLightOn() {
        val cameraManager = mainActivityContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // Targets the first listed camera id; a CameraAccessException is swallowed, and no
            // callback then changes the icon.
            val cameraId = cameraManager.cameraIdList[0]
            cameraManager.setTorchMode(cameraId, true)
            
        } catch (e: CameraAccessException) {
            
        }
    }

    private fun flashLightOff() {
        val cameraManager = mainActivityContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        try {
            // Same camera id choice as flashLightOn, so on and off address the same device.
            val cameraId = cameraManager.cameraIdList[0]
            cameraManager.setTorchMode(cameraId, false)
        } catch (e: CameraAccessException) {

        }
    }


    private fun handleStatus(enabled: Boolean) {
        // The flag is set on the callback thread, before the icon update is queued.
        currentFlashLightStatus = enabled
        mainActivityContext.runOnUiThread {
            // The icon is chosen inversely to the state: disabled shows smartphone_flashlight,
            // enabled shows smartphone_flashlight_off.
            if(!enabled)
            {
                binding.btnOpenWatchApp.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivityContext,
                        R.drawable.smartphone_flashlight
                    )
                )
            }else{
                binding.btnOpenWatchApp.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivityContext,
                        R.drawable.smartphone_flashlight_off
                    )
                )
            }

        }

    }

    private fun flashStatus() {
        val cameraManager = mainActivityContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        torchCallBack = object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                super.onTorchModeChanged(cameraId, enabled)
                // Fires for any camera id, not only the one the toggle controls.
                handleStatus(enabled)
            }
        }

        cameraManager.registerTorchCallback(torchCallBack!!, handler)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registered again with the next view in onViewCreated.
        val cameraManager = mainActivityContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The safe call skips unregistering if no callback was ever created.
        torchCallBack?.let { cameraManager.unregisterTorchCallback(it) }
    }

}
