@file:JvmName("ClientDataModelKt")

package com.telmelor.wearflashlight

/**
 * This is the log tag shared by all data-layer logging in this module.
 */
internal const val TAG = "DataLayer"
/**
 * delay before start when connected to the watch
 */
const val WAIT_TO_START_MILLISECOND: Long = 4000
