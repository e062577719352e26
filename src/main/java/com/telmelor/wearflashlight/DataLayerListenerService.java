/*
 * Turns the phone's torch on or off when a watch asks, then reports the new state back.
 * onMessageReceived maps the message path to switchFlashLight, which sets torch mode on the first
 * camera id and, only if that did not throw, calls sendFlashLightStateToWatch. That method blocks
 * on the connected-node list, picks a nearby node if there is one, and sends "ON" or "OFF" as
 * bytes on the shared state path.
 */
package com.telmelor.wearflashlight;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.telmelor.sharedcomponents.SharedDataLayerConstants;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class DataLayerListenerService extends WearableListenerService {

    private static final String TAG = "DataLayerService";



    @Override
    public void onMessageReceived(@NonNull MessageEvent messageEvent) {
        Log.d(TAG, "onMessageReceived: " + messageEvent.getPath());

        // Paths other than the two flashlight paths are ignored, with no reply.
        if(messageEvent.getPath().equals(SharedDataLayerConstants.MOBILE_FLASHLIGHT_ON_PATH)) {
            switchFlashLight(true);
        }else if(messageEvent.getPath().equals(SharedDataLayerConstants.MOBILE_FLASHLIGHT_OFF_PATH)){
            switchFlashLight(false);
        }

    }

    private void switchFlashLight(Boolean on) {
        try {
            CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            if(camManager!=null) {
                // Takes the first camera id; an empty list throws here, which the catch below
                // logs, so no state is sent.
                String cameraId = camManager.getCameraIdList()[0];
                camManager.setTorchMode(cameraId, on);
            }
            // Also runs when camManager is null, so the reported state is the requested one, not
            // one read back from the camera.
            sendFlashLightStateToWatch(on? "ON": "OFF");
        }catch (Exception ex){
            Log.d(TAG,ex.getMessage());
        }
    }

    private void sendFlashLightStateToWatch(String msg) {
        byte[]bytes = msg.getBytes();

        Set<Node> connectedNodes = null;
        try {
            connectedNodes = getCurrentNodes();
            String nodeId = pickBestNodeId(connectedNodes);
            sendMessageToNode(nodeId, bytes);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

    }

    private Set<Node> getCurrentNodes() throws ExecutionException, InterruptedException {
        // Tasks.await blocks the calling thread until the node list arrives; a failed task
        // surfaces as ExecutionException, which the caller catches and prints.
        return new HashSet<>(Tasks.await(Wearable.getNodeClient(this).getConnectedNodes()));
    }

    /**
     * Returns the best node out of a set of nodes, where best means that any nearby node is
     * better than any remote node.
     *
     */
    private String pickBestNodeId(Set<Node> nodes) {
        // Returns the first nearby node met; otherwise the last node iterated, which depends on
        // HashSet order; null for an empty set.
        String bestNodeId = null;
        // Find a nearby node or pick one arbitrarily
        for (Node node : nodes) {
            if (node.isNearby()) {
                return node.getId();
            }
            bestNodeId = node.getId();
        }
        return bestNodeId;
    }

    /**
     * Sends the flashlight state {@code payload} to the given node.
     */
    private void sendMessageToNode(final String nodeId, final byte[] payload) {
        // A null id, as from an empty node set, sends nothing and only logs.
        if (nodeId != null) {

            Wearable.getMessageClient(DataLayerListenerService.this)
                    .sendMessage(nodeId, SharedDataLayerConstants.MOBILE_FLASH_LIGHT_STATE, payload)
                    .addOnCompleteListener(
                            new OnCompleteListener<Integer>() {
                                @Override
                                public void onComplete(@NonNull Task<Integer> task) {
                                    // Runs once the send task completes, whether it succeeded or
                                    // failed.
                                    Log.e(TAG, "SendThread: message send to "+nodeId);
                                }
                            });


        } else {
            // Unable to retrieve node with transcription capability
            Log.d(TAG,"Unable to retrieve node with transcription capability");
        }
    }
}
