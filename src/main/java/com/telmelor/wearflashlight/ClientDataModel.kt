/*
 * Receives Wearable data-layer callbacks on behalf of a MainActivity. Data changes are only
 * logged. Messages on the settings-result path are decoded from JSON into
 * GlobalData.currentWatchSettings. Capability changes pass the reachable nodes to the activity and
 * then call its connected method on the UI thread. The activity reference is kept for as long as
 * this object lives.
 */
package com.telmelor.wearflashlight

import android.os.CountDownTimer
import android.util.Log
import com.telmelor.sharedcomponents.SharedDataLayerConstants
import com.telmelor.sharedcomponents.UserSettings
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent

class ClientDataModel(handler: MainActivity) : DataClient.OnDataChangedListener, MessageClient.OnMessageReceivedListener, CapabilityClient.OnCapabilityChangedListener
{
    private var waitTimer: CountDownTimer? = null
    private val _handler: MainActivity

    override fun onDataChanged(dataEvent: DataEventBuffer) {
        Log.d(TAG, dataEvent.toString())
    }

    // Any exception thrown while reading or parsing is caught and logged. Because the assignment
    // never runs after a failed parse, the previous GlobalData.currentWatchSettings stays in
    // place.
    override fun onMessageReceived(message: MessageEvent) {
        try {
            Log.d(TAG, message.path)
            // the watch answers with the settings it has applied
            if (SharedDataLayerConstants.SETTINGS_RESULT_PATH == message.path) {
                // Kotlin's String(ByteArray) decodes the payload as UTF-8.
                val json = String(message.data)
                Log.d(TAG, json)
                GlobalData.currentWatchSettings = UserSettings.getUserSettingsFromJson(json)
            }
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        Log.d(TAG, capabilityInfo.name)
        // The node set is stored before connected is posted, so connected sees the updated nodes.
        // runOnUiThread makes connected run on the UI thread whichever thread delivers this
        // callback.
        _handler.setMWearNodesWithApp(capabilityInfo.nodes)
        _handler.runOnUiThread { _handler.connected() }
    }

    companion object {
        /**
         * The log tag of all data-layer logging in this class.
         */
        private const val TAG = "DataLayer"

        /**
         * Each call builds a new instance bound to the given activity.
         */
        fun getClientModelObject(main: MainActivity): ClientDataModel {
            return ClientDataModel(main)
        }
    }

    init {
        _handler = handler
    }
}
