/*
 * Shared ids and dp sizes for the tile: string ids link Image elements in MyTileService to its
 * resource mappings, and the dp values size its images and spacers.
 */
@file:JvmName("MyTileServiceKt")

package com.telmelor.wearflashlight

import androidx.wear.tiles.DimensionBuilders.dp

/**
 * MyTileService sends this same string both with the tile and with its resources, so the two stay
 * paired.
 */
internal const val RESOURCES_VERSION = "1"
internal const val ON_BUTTON_IMAGE = "image_on_button"
internal const val OFF_BUTTON_IMAGE = "image_off_button"
internal const val ID_IMAGE_TOP = "image_top"
internal const val ID_IMAGE_TITLE = "title_image"
internal const val ID_SMARTPHONE_FLASHLIGHT = "smartphone_flashlight"
internal const val ID_IMAGE_BOTTOM = "bottom_image"
internal const val ID_IMAGE_SETTINGS_BUTTON = "image_settings"
internal const val SHOW_BUTTON_ID = "btnOnOff"
internal val TITLE_HEADER_IMAGE = dp(40f)
internal val ROW_TOP_HEADER_IMAGE = dp(36f)
internal val SPACING_TOP_HEADER = dp(14f)
internal val SPACING_HORIZONTAL_HEADER = dp(15f)
internal val MAIN_BUTTON_SIZE = dp(64f)
internal val BUTTON_PADDING = dp(0f)
