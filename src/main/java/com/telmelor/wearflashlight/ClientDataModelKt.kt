@file:JvmName("ClientDataModelKt")

package com.telmelor.wearflashlight

/**
 * delay before start when connected to the watch
 */
const val WAIT_TO_START_MILLISECOND: Long = 4000
