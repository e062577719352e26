/*
 * Provides the single page shown in the pager. Its button shows a fading prompt, launches the
 * watch app and vibrates briefly. Each time its view is created, it reads the stored visit data,
 * shows both tips for a first-visit marker, saves the current visit and may ask for a rating.
 */
package com.telmelor.wearflashlight

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telmelor.wearflashlight.databinding.FragmentWatchConnectedBinding
import kotlinx.coroutines.launch

/**
 * Log tag used by WatchConnectedFragment.
 */
private const val TAG = "WatchConnectedFragment"

class WatchConnectedFragment : Fragment(
    R.layout.fragment_watch_connected
) {
    private val mainActivityContext get() = requireActivity() as MainActivity
    private lateinit var binding: FragmentWatchConnectedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchConnectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty and hidden, so nothing shows until the first tap.
        binding.txtPrompt.text = ""
        binding.txtPrompt.visibility = View.INVISIBLE

        binding.btnOpenWatchApp.setOnClickListener {
            // The prompt fades out over 4000 ms while the launch request is sent.
            promptWithAnimation(4000, "Launching app on watch...")
            mainActivityContext.startWearableActivity(false)
            Helpers.vibrateNow(20, mainActivityContext)
        }

        handleSharedPreferences()
    }

    private fun handleSharedPreferences() {
        // Runs in the fragment's lifecycle scope, so the work is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            val sharedPrefs = SharedPreferencesInvoker(mainActivityContext)
            val lastVisit = sharedPrefs.data

            // A visit count of -1 shows both tips.
            if(lastVisit.numberOfVisits == -1) {
                mainActivityContext.showTip2()
                mainActivityContext.showTip()
            }

            // Saved after the tip check, yet the rating check below still tests lastVisit as it
            // was read before this save.
            sharedPrefs.saveCurrentVisit(lastVisit)

            if (GlobalData.isUserReadyForAppRate(lastVisit)) {
                mainActivityContext.askForRate()
            }

            // The leading empty string makes + build a String, so the count and date are joined
            // with no separator.
            Log.d(TAG, "" + lastVisit.numberOfVisits + lastVisit.lastVisitDate)
        }
    }

    private fun promptWithAnimation(_duration: Long, msg: String) {
        // Posted to the UI thread, so it can be called from any thread; it matches the prompt fade
        // in ViewPagerFragmentCont.
        mainActivityContext.runOnUiThread(Runnable {
            binding.txtPrompt.text = msg
            binding.txtPrompt.alpha = 1f
            binding.txtPrompt.visibility = View.VISIBLE

            binding.txtPrompt.animate()
                .alpha(0f)
                .setDuration(_duration)
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
