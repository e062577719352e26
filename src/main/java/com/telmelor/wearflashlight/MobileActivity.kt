package com.telmelor.wearflashlight

import androidx.wear.ambient.AmbientModeSupport

/**
 * File-private, so it does not clash with the same name in MainActivity.kt.
 */
private lateinit var ambientController: AmbientModeSupport.AmbientController
