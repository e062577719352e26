/*
 * Builds a Wear OS tile whose buttons open activities of this app. When the tile host asks for
 * content, onTileRequest wraps one fixed layout in a single-entry timeline, and onResourcesRequest
 * separately maps the layout's string image ids to drawables. The two answers are tied together
 * only by RESOURCES_VERSION and the id constants from MyTileServiceKt. initLayout stacks three
 * layers in a full-screen black Box: a title image at the top, a timer button at the bottom and a
 * centered row of three buttons, each built by its own helper that attaches a LaunchAction.
 */
package com.telmelor.wearflashlight

import android.util.Log

import androidx.core.content.ContextCompat
import androidx.wear.tiles.ActionBuilders.AndroidActivity
import androidx.wear.tiles.ActionBuilders.LaunchAction
import androidx.wear.tiles.ActionBuilders.intExtra
import androidx.wear.tiles.ColorBuilders.argb
import androidx.wear.tiles.DeviceParametersBuilders.DeviceParameters
import androidx.wear.tiles.DimensionBuilders
import androidx.wear.tiles.LayoutElementBuilders.Box
import androidx.wear.tiles.LayoutElementBuilders.Column
import androidx.wear.tiles.LayoutElementBuilders.Image
import androidx.wear.tiles.LayoutElementBuilders.Layout
import androidx.wear.tiles.LayoutElementBuilders.LayoutElement
import androidx.wear.tiles.LayoutElementBuilders.Row
import androidx.wear.tiles.LayoutElementBuilders.Spacer
import androidx.wear.tiles.LayoutElementBuilders.VERTICAL_ALIGN_BOTTOM
import androidx.wear.tiles.LayoutElementBuilders.VERTICAL_ALIGN_TOP
import androidx.wear.tiles.LayoutElementBuilders.VerticalAlignmentProp
import androidx.wear.tiles.ModifiersBuilders.Background
import androidx.wear.tiles.ModifiersBuilders.Clickable
import androidx.wear.tiles.ModifiersBuilders.Modifiers
import androidx.wear.tiles.ModifiersBuilders.Padding
import androidx.wear.tiles.ModifiersBuilders.Semantics
import androidx.wear.tiles.RequestBuilders.ResourcesRequest
import androidx.wear.tiles.RequestBuilders.TileRequest
import androidx.wear.tiles.ResourceBuilders.AndroidImageResourceByResId
import androidx.wear.tiles.ResourceBuilders.ImageResource
import androidx.wear.tiles.ResourceBuilders.Resources
import androidx.wear.tiles.TileBuilders.Tile
import androidx.wear.tiles.TileService
import androidx.wear.tiles.TimelineBuilders.Timeline
import androidx.wear.tiles.TimelineBuilders.TimelineEntry

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The tile holds no fields and no state between requests, so every request rebuilds the same tree.
 * Nothing in the layout changes with the flashlight's state; each tap hands control to an
 * activity.
 */
class MyTileService : TileService() {
    /**
     * The !! throws a NullPointerException if the request carries no device parameters, so the
     * tile is built only when the host sends them. initLayout accepts them but sizes every element
     * from fixed dp constants.
     */
    override fun onTileRequest(requestParams: TileRequest): ListenableFuture<Tile> {
        Log.d(TAG, "LAUNCHED")
        // immediateFuture returns a future that is already complete, so the whole layout is built
        // on the calling thread before this method returns.
        return Futures.immediateFuture(
            Tile.Builder()
                .setResourcesVersion(RESOURCES_VERSION)
                .setTimeline(
                    Timeline.Builder().addTimelineEntry(
                        TimelineEntry.Builder()
                            .setLayout(
                                Layout.Builder().setRoot(initLayout(requestParams.deviceParameters!!))
                                    .build()
                            )
                            .build()
                    ).build()).build()
        )
    }

    /**
     * Only delegates to TileService; this class holds nothing that needs releasing.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The host asks for these resources under the version set by setResourcesVersion in
     * onTileRequest. Changing any drawable mapping without changing RESOURCES_VERSION can leave
     * the host showing cached images.
     */
    @Deprecated("Deprecated in Java")
    override fun onResourcesRequest(requestParams: ResourcesRequest): ListenableFuture<Resources> {
        // Each addIdToImageMapping key must equal the string passed to Image.setResourceId in the
        // layout helpers. An id used in the layout but absent here has no image to draw.
        // ON_BUTTON_IMAGE and OFF_BUTTON_IMAGE are registered here but no helper in this class
        // places them.
        return Futures.immediateFuture(
            Resources.Builder().setVersion(RESOURCES_VERSION)
                .addIdToImageMapping(
                    ON_BUTTON_IMAGE, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.onbtn).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    OFF_BUTTON_IMAGE, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.offbtn).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    ID_IMAGE_TOP, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.app_icon_watch_grey).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    ID_IMAGE_TITLE, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.title_tile).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    ID_SMARTPHONE_FLASHLIGHT, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.smartphone_flashlight).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    ID_IMAGE_BOTTOM, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.custom_timer_icon).build()
                        )
                        .build()
                )
                .addIdToImageMapping(
                    ID_IMAGE_SETTINGS_BUTTON, ImageResource.Builder()
                        .setAndroidResourceByResId(
                            AndroidImageResourceByResId.Builder()
                                .setResourceId(R.drawable.ic_baseline_settings_24).build()
                        )
                        .build()
                )
                .build()
        )
    }

    /**
     * Builds the 40dp title image at the top of the tile. Tapping it launches MainActivity with no
     * extras, the same target as the center button.
     */
    private fun setTopButton(): Row {
        // The activity is named by its class name plus this service's packageName, so the launch
        // resolves to this app's own MainActivity.
        return Row.Builder().addContent(
            Image.Builder()
                .setWidth(TITLE_HEADER_IMAGE)
                .setHeight(TITLE_HEADER_IMAGE)
                .setResourceId(ID_IMAGE_TITLE).build()
        )
            .setModifiers(
                Modifiers.Builder()
                    .setSemantics(
                        Semantics.Builder()
                            .setContentDescription("Activate flashlight").build()
                    )
                    .setClickable(
                        Clickable.Builder()
                            .setId(SHOW_BUTTON_ID)
                            .setOnClick(
                                LaunchAction.Builder()
                                    .setAndroidActivity(
                                        AndroidActivity.Builder()
                                            .setClassName(MainActivity::class.java.name)
                                            .setPackageName(packageName)
                                            .build()
                                    ).build()
                            ).build()
                    ).build()
            ).build()
    }

    /**
     * The three children are added in this order: top row, bottom row, center column. A Box draws
     * later children over earlier ones, so the center column sits above the two full-height rows.
     */
    private fun initLayout(deviceParameters: DeviceParameters?): LayoutElement {
        // Both expand() calls make the Box fill the tile. The black background is read from
        // R.color.black through ContextCompat, so it needs this service as its Context.
        return Box.Builder().setHeight(DimensionBuilders.expand())
            .setWidth(DimensionBuilders.expand())
            .setModifiers(
                Modifiers.Builder()
                    .setBackground(
                        Background.Builder()
                            .setColor(
                                argb(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.black
                                    )
                                )
                            ).build()
                    ).build()
            )
            .addContent(
                Row.Builder()
                    .setModifiers(
                        Modifiers.Builder()
                            .setPadding(
                                Padding.Builder()
                                    .setTop(DimensionBuilders.dp(5f)).build()
                            ).build()

                    )
                    .setHeight(DimensionBuilders.expand())
                    .setVerticalAlignment(
                        VerticalAlignmentProp.Builder()
                            .setValue(VERTICAL_ALIGN_TOP).build()
                    )
                    .addContent(
                        setTopButton()
                    )
                    .build()
            )
            .addContent(
                Row.Builder()
                    .setModifiers(
                        Modifiers.Builder()
                            .setPadding(
                                Padding.Builder()
                                    .setBottom(DimensionBuilders.dp(15f)).build()
                            )
                            .build()
                    )
                    .setHeight(DimensionBuilders.expand())
                    .setVerticalAlignment(
                        VerticalAlignmentProp.Builder()
                            .setValue(VERTICAL_ALIGN_BOTTOM).build()
                    )
                    .addContent(
                        init30SecButton()
                    )
                    .build()
            )
            .addContent(
                Column.Builder()
                    .addContent(
                        Spacer.Builder()
                            .setHeight(SPACING_TOP_HEADER)
                            .build()
                    )
                    .addContent(initButton())
                    .addContent(
                        Spacer.Builder()
                            .setHeight(SPACING_TOP_HEADER)
                            .build()
                    )
                    .build()
            )

            .build()
    }

    /**
     * Builds the center row: settings button, 15dp spacer, 64dp main button, 15dp spacer, phone
     * button. With zero padding its width is 36 + 15 + 64 + 15 + 36 = 166dp. Its height follows
     * the 64dp main image, so the enclosing column is 14 + 64 + 14 = 92dp tall.
     */
    private fun initButton(): Row {
        // Children of a Row are laid out left to right in insertion order, so reordering these
        // calls moves the buttons on screen.
        return Row.Builder().addContent(
            /* SETTINGS BUTTON */
            initSettingsButton()
        ).addContent(
            Spacer.Builder()
                .setWidth(SPACING_HORIZONTAL_HEADER)
                .build()
        ).addContent(
            Image.Builder().setHeight(MAIN_BUTTON_SIZE).setWidth(MAIN_BUTTON_SIZE)
                .setResourceId(ID_IMAGE_TOP)
                .setModifiers(
                    Modifiers.Builder().setPadding(
                        Padding.Builder()
                            .setAll(BUTTON_PADDING).build()
                    )
                        .setSemantics(
                            Semantics.Builder()
                                .setContentDescription("On/Off Button").build()
                        )
                        .setClickable(
                            Clickable.Builder()
                                .setId(SHOW_BUTTON_ID)
                                .setOnClick(
                                    LaunchAction.Builder()
                                        .setAndroidActivity(
                                            AndroidActivity.Builder()
                                                .setClassName(
                                                    MainActivity::class.java.name
                                                )
                                                .setPackageName(
                                                    packageName
                                                )
                                                .build()
                                        )
                                        .build()
                                ).build()
                        ).build()
                ).build()
        ).addContent(
            Spacer.Builder()
                .setWidth(SPACING_HORIZONTAL_HEADER)
                .build()
        ).addContent(
            initMobileButton()
        ).build()
    }

    /**
     * The 36dp settings image launches SettingsActivity, with no extras.
     */
    private fun initSettingsButton(): Row {
        return Row.Builder().addContent(
            Image.Builder().setHeight(ROW_TOP_HEADER_IMAGE).setWidth(ROW_TOP_HEADER_IMAGE)
                .setResourceId(
                    ID_IMAGE_SETTINGS_BUTTON
                )
                .setModifiers(
                    Modifiers.Builder().setPadding(
                        Padding.Builder()
                            .setAll(BUTTON_PADDING).build()
                    )
                        .setSemantics(
                            Semantics.Builder()
                                .setContentDescription("Settings").build()
                        )
                        .setClickable(
                            Clickable.Builder()
                                .setId(SHOW_BUTTON_ID)
                                .setOnClick(
                                    LaunchAction.Builder()
                                        .setAndroidActivity(
                                            AndroidActivity.Builder()
                                                .setClassName(
                                                    SettingsActivity::class.java.name
                                                )
                                                .setPackageName(
                                                    packageName
                                                )
                                                .build()
                                        )
                                        .build()
                                ).build()
                        ).build()
                ).build()
        ).build()
    }

    /**
     * The 36dp phone image launches MobileActivity, with no extras.
     */
    private fun initMobileButton(): Row {
        return Row.Builder().addContent(
            Image.Builder().setHeight(ROW_TOP_HEADER_IMAGE).setWidth(ROW_TOP_HEADER_IMAGE)
                .setResourceId(
                    ID_SMARTPHONE_FLASHLIGHT
                )
                .setModifiers(
                    Modifiers.Builder().setPadding(
                        Padding.Builder()
                            .setAll(BUTTON_PADDING).build()
                    )
                        .setSemantics(
                            Semantics.Builder()
                                .setContentDescription("Phone flashlight").build()
                        )
                        .setClickable(
                            Clickable.Builder()
                                .setId(SHOW_BUTTON_ID)
                                .setOnClick(
                                    LaunchAction.Builder()
                                        .setAndroidActivity(
                                            AndroidActivity.Builder()
                                                .setClassName(
                                                    MobileActivity::class.java.name
                                                )
                                                .setPackageName(
                                                    packageName
                                                )
                                                .build()
                                        )
                                        .build()
                                ).build()
                        ).build()
                ).build()
        ).build()
    }

    /**
     * Same MainActivity target as the center button, but the launch carries an int extra of 30
     * under MainActivity.TIMER_EXTRA. This extra is the only thing that tells the two launches
     * apart.
     */
    private fun init30SecButton(): Row {
        // Placed in the bottom-aligned row of initLayout, which adds 15dp of bottom padding
        // beneath it.
        return Row.Builder().addContent(
            Image.Builder().setHeight(ROW_TOP_HEADER_IMAGE).setWidth(ROW_TOP_HEADER_IMAGE)
                .setResourceId(
                    ID_IMAGE_BOTTOM
                )
                .setModifiers(
                    Modifiers.Builder().setPadding(
                        Padding.Builder()
                            .setAll(BUTTON_PADDING).build()
                    )
                        .setSemantics(
                            Semantics.Builder()
                                .setContentDescription("On/Off Button").build()
                        )
                        .setClickable(
                            Clickable.Builder()
                                .setId(SHOW_BUTTON_ID)
                                .setOnClick(
                                    LaunchAction.Builder()
                                        .setAndroidActivity(
                                            AndroidActivity.Builder()
                                                .setClassName(
                                                    MainActivity::class.java.name
                                                )
                                                .setPackageName(
                                                    packageName
                                                )
                                                .addKeyToExtraMapping(
                                                    MainActivity.TIMER_EXTRA,
                                                    intExtra(30)
                                                )
                                                .build()
                                        )
                                        .build()
                                ).build()
                        ).build()
                ).build()
        ).build()
    }

    /**
     * TAG is read only by the log call at the start of onTileRequest.
     */
    companion object {
        /**
         * Log tag for the tile.
         */
        private const val TAG = "MyTileService"
    }
}
