package com.telmelor.wearflashlight

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.wear.ambient.AmbientModeSupport
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.wearflashlight.databinding.ActivityMobileBinding
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

/**
 * File-private, so it does not clash with the same name in MainActivity.kt. It is assigned in
 * onCreate; reading it before then throws UninitializedPropertyAccessException.
 */
private lateinit var ambientController: AmbientModeSupport.AmbientController

class MobileActivity : FragmentActivity() , MessageClient.OnMessageReceivedListener,
    AmbientModeSupport.AmbientCallbackProvider {

    companion object{
         const val MISSING_ALL_MESSAGE = "Companion mobile app not found"
        const val BLUETOOTH_DISABLED = "Bluetooth is disabled"
         const val NO_DEVICES = "No mobile devices found.\n"
        const val WATCH_WITH_APP_IS_NOT_CONNECTED = "Mobile with app is not connected"
        private const val TAG = "MobileActivity"
    }
    //region Fields
    // viewbinding
    private lateinit var binding : ActivityMobileBinding

    private val messageClient: MessageClient by lazy { Wearable.getMessageClient(this) }

    // need to store all nearby nodes. that are connected and have the Wear App installed
    var mWearNodesWithApp: Set<Node>? = null
    private var isOn : Boolean = true
    private var mAllConnectedNodes: List<Node>? = null

    //endregion


    //region Overriden Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching makes AmbientModeSupport ask this activity for getAmbientCallback().
        ambientController = AmbientModeSupport.attach(this)
        // This must be set before connected(), because checkForAllMobileDevices() and the message
        // sends read GlobalData.appContext.
        GlobalData.appContext = this
        binding = ActivityMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnOnOff.setOnClickListener {
            if(isOn){
                activateMobileFlashlight(false)
            }else{
                activateMobileFlashlight(true)
            }
        }

        binding.btnRefreshConnection.setOnClickListener {
            // The error is cleared first; the new lookups set it again if something is still
            // wrong.
            setErrorLayout(false)
            connected()
        }

       connected()


    }



    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed, so flashlight_state messages that arrive
        // while paused are not received.
        messageClient.addListener(this)
    }
    override fun onPause() {
        super.onPause()
        messageClient.removeListener(this)
    }

    //endregion



    private fun connected() {
        // With Bluetooth off neither lookup runs, so both node fields keep their previous values.
        if (!Helpers.getBlueToothOn(this)) {
            setErrorLayout(true, BLUETOOTH_DISABLED)
        } else {
            // Both results are cleared, so the UI is decided on this check's lookups alone.
            mWearNodesWithApp = null
            mAllConnectedNodes = null
            // we use this context here in order to return the result
            checkForWearDevicesWithOurApp(this)
            checkForAllMobileDevices()
        }
    }


    /**
     * Both lookups call this when they finish. Both run on lifecycleScope's main dispatcher, so
     * they never overlap, and only the second one to finish gets past the null check.
     */
    fun verifyNodeAndUpdateUi() {
        // both lookups must have finished before the UI can be updated
        if (mWearNodesWithApp ==null || mAllConnectedNodes == null) {
            Log.d(TAG,"waiting for all  the results")
            return
        }
        // no connected nodes at all
        if (mAllConnectedNodes!!.isEmpty()) {
            // ther are  "no wear  devices "
            setErrorLayout(true, NO_DEVICES)
            return
        }
        else { // there are wear devices they just dont  contain out app
            if (mWearNodesWithApp!!.isEmpty()) {
                // ther are  "no wear  devices with out app "
                setErrorLayout(true, MISSING_ALL_MESSAGE)
                return
            }
        }
        // all the devices after this have our target app
        // we now need to know if our app is working or dont
        var counter = 0
        // One nearby node with the app is enough to continue.
        for (node in mWearNodesWithApp!!)
            if (node.isNearby) {
                counter++
            }
        if (counter>0)
        {
            //there are nearby devices with app that is connected !
            activateMobileFlashlight(true)
            Log.d(TAG,"We are good to go")
            return
        }else{
            // this means there are no nearby and connected nodes installed with our app !
            setErrorLayout(true, WATCH_WITH_APP_IS_NOT_CONNECTED)

        }
    }



    //region Helpers

    // looks up the reachable nodes that have the app installed
    private fun checkForWearDevicesWithOurApp(context: Context) {
        lifecycleScope.launch {
            try {
                // FILTER_REACHABLE limits the result to nodes that are currently reachable and
                // advertise the capability.
                Wearable.getCapabilityClient(context)
                    .getCapability(SharedDataLayerConstants.CAPABILITY_WEAR_APP, CapabilityClient.FILTER_REACHABLE)
                    .await()
                    .also {
                        mWearNodesWithApp = it.nodes
                        verifyNodeAndUpdateUi()
                    }
            } catch (exception: Exception) {
                Log.d(TAG,"Error on checkForWearDevicesWithOurApp() ${exception.message}")

            }
        }
    }


    // we use this to check for all connected nodes
    private fun checkForAllMobileDevices() {
        lifecycleScope.launch {
            try {
                Wearable.getNodeClient(GlobalData.appContext).connectedNodes.await().also {
                    mAllConnectedNodes = it
                    // This branch only logs. The error layout is decided in
                    // verifyNodeAndUpdateUi().
                    if (it.size > 0) {
                        // this means we have a wear node but it may be disconnected
                        val nodesNearBy=it.filter {
                                node -> node.isNearby
                        }
                        if(nodesNearBy.isNotEmpty()){
                            // this means if we have a near by device then display its names
                            for (w in mAllConnectedNodes!!) {
                                Log.d(TAG,"Wear devices: ${w.displayName}")
                            }
                        }else{
                            // this error shows up if there is no near by wearble connected devices
                            Log.d(TAG,"there are paired devices but they are not near by or not connected...")
                        }
                    } else {
                        Log.d(TAG,"no wear devices was found )-: ")
                    }
                    verifyNodeAndUpdateUi()
                }
            } catch (exception: Exception) {
                Log.d(TAG,"Error detecting wearable devices: ${exception.message}")
            }
        }
    }





    /**
     * isOn is updated before any message is sent, so the next tap toggles from the requested state
     * even if the send fails.
     */
    private fun activateMobileFlashlight(_isOn: Boolean) {
        var path  : String=""
        isOn =_isOn

        if (_isOn) {
            path = SharedDataLayerConstants.MOBILE_FLASHLIGHT_ON_PATH
            prompt("Sending to mobile...")
        } else {
            path = SharedDataLayerConstants.MOBILE_FLASHLIGHT_OFF_PATH
            prompt("Sending to mobile...")
        }

lifecycleScope.launch {
    try {
        // Use CoroutineScope and map to send a message to each mobile node
        mWearNodesWithApp!!.map { node ->
            async {
                Wearable.getMessageClient(GlobalData.appContext)
                    .sendMessage(node.id, path, "".toByteArray())
                    .await()
            }
        }.awaitAll() // Wait for all messages to be sent
        Log.d("TAG", "Starting activity requests sent successfully")

    } catch (cancellationException: CancellationException) {
        // Request cancellation normally
        throw cancellationException
    } catch (exception: Exception) {
        // Log exceptions thrown by either sendMessage()
       Log.d("TAG", "Starting activity failed: $exception")
    }
}
    }

    private fun promptWithAnimation(_duration: Long,msg:String) {
        runOnUiThread {
            binding.txtmsg.text = msg
            binding.txtmsg.alpha=1.0f
            binding.txtmsg.visibility = View.VISIBLE
            binding.txtmsg.animate().alpha(0.0f).setDuration(_duration)
        }

    }

    private fun prompt(msg: String) {
        runOnUiThread {
            binding.txtmsg.text = msg
            binding.txtmsg.alpha=1.0f
            binding.txtmsg.visibility = View.VISIBLE
        }

    }

    /**
     * When hiding, msg is ignored and the error text is cleared.
     */
    private fun setErrorLayout(isVisible: Boolean, msg: String = "") {
        if (!isVisible) {
            binding.errorLayout.visibility = View.GONE
            binding.txtError.text = ""
            return
        } else {
            binding.errorLayout.visibility = View.VISIBLE
            binding.txtError.text = msg
        }
    }
    //endregion



    //region Overriden Message received
    override fun onMessageReceived(messageEvent: MessageEvent) {
        val msgArray = messageEvent.data
        Log.d(TAG,String(msgArray))
        when (messageEvent.path) {
            SharedDataLayerConstants.MOBILE_FLASH_LIGHT_STATE->{
                // This shows the current text again at full opacity and fades it out over 500 ms.
                promptWithAnimation(500,binding.txtmsg.text.toString())
                setImage(String(msgArray))
            }
                }

    }

    // call on the main ui  thread to set the right img
    private fun setImage(msg: String) {
        runOnUiThread {
            // The payload "ON" shows offbtn_mob; any other payload, an empty one included, shows
            // onbtn.
            if (msg == "ON"){
                binding.btnOnOff.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.offbtn_mob))
            }else{
                binding.btnOnOff.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.onbtn
                    )
                )
            }
        }
    }

    //endregion
    override fun getAmbientCallback(): AmbientModeSupport.AmbientCallback {
       // Every call returns a new callback instance.
       return MyAmbientCallback()
    }

    private inner class MyAmbientCallback : AmbientModeSupport.AmbientCallback()
}
