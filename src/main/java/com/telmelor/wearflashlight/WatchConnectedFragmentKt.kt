package com.telmelor.wearflashlight

/**
 * Log tag used by WatchConnectedFragment, visible across the whole module.
 */
internal const val TAG = "WatchConnectedFragment"
