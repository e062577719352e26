package com.telmelor.wearflashlight

import androidx.wear.ambient.AmbientModeSupport

/**
 * Top-level private values are visible only within this file.
 */
private const val TAG = "FlashLightActivity"
/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
private lateinit var ambientController: AmbientModeSupport.AmbientController
