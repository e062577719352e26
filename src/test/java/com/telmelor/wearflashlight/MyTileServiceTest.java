/*
 * Robolectric tests of MyTileService, called as a tile renderer would: onTileRequest with 227 by
 * 227 dp device parameters, then onResourcesRequest. walk() goes through the layout tree depth
 * first, carrying down the launch target of the nearest clickable ancestor, so each image is
 * mapped to what a tap on it starts. The first test checks the black background and the target of
 * each image; the second checks that the resource mapping covers every image id in the layout and
 * that each entry is a drawable that loads.
 */
package com.telmelor.wearflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.wear.tiles.ActionBuilders.AndroidActivity;
import androidx.wear.tiles.ActionBuilders.AndroidIntExtra;
import androidx.wear.tiles.ActionBuilders.LaunchAction;
import androidx.wear.tiles.DeviceParametersBuilders.DeviceParameters;
import androidx.wear.tiles.LayoutElementBuilders.Box;
import androidx.wear.tiles.LayoutElementBuilders.Column;
import androidx.wear.tiles.LayoutElementBuilders.Image;
import androidx.wear.tiles.LayoutElementBuilders.LayoutElement;
import androidx.wear.tiles.LayoutElementBuilders.Row;
import androidx.wear.tiles.ModifiersBuilders.Clickable;
import androidx.wear.tiles.ModifiersBuilders.Modifiers;
import androidx.wear.tiles.RequestBuilders.ResourcesRequest;
import androidx.wear.tiles.RequestBuilders.TileRequest;
import androidx.wear.tiles.ResourceBuilders.Resources;
import androidx.wear.tiles.TileBuilders.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J14: the tile, as the watch's tile renderer asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
public class MyTileServiceTest {
    private final MyTileService service = Robolectric.buildService(MyTileService.class).create().get();

    /**
     * The tile must hold exactly one timeline entry; both tests walk its layout root.
     */
    private LayoutElement layoutRoot() throws Exception {
        DeviceParameters device = new DeviceParameters.Builder().setScreenWidthDp(227).setScreenHeightDp(227).build();
        Tile tile = service.onTileRequest(new TileRequest.Builder().setDeviceParameters(device).build()).get();
        assertEquals(1, tile.getTimeline().getTimelineEntries().size());
        return tile.getTimeline().getTimelineEntries().get(0).getLayout().getRoot();
    }

    /** Each image id, with what a tap on it (or on the element around it) launches. */
    private static void walk(LayoutElement e, String launch, Map<String, String> images, List<String> clicks) {
        // Modifiers are read only from Box, Row and Image; any other element passes the inherited
        // launch label down unchanged.
        Modifiers m = e instanceof Box ? ((Box) e).getModifiers() : e instanceof Row ? ((Row) e).getModifiers()
                : e instanceof Image ? ((Image) e).getModifiers() : null;
        Clickable click = m == null ? null : m.getClickable();
        if (click != null) {
            // The casts require every click to be a LaunchAction to an Android activity with int
            // extras; any other kind throws ClassCastException and fails the test.
            AndroidActivity a = ((LaunchAction) click.getOnClick()).getAndroidActivity();
            // Label is package, slash, class without the app package prefix, then each extra as
            // key=value; the bottom image, for example, yields
            // "com.telmelor.wearflashlight/MainActivity is30s=30".
            launch = a.getPackageName() + "/" + a.getClassName().replace("com.telmelor.wearflashlight.", "");
            for (Map.Entry<String, ?> x : a.getKeyToExtraMapping().entrySet()) {
                launch += " " + x.getKey() + "=" + ((AndroidIntExtra) x.getValue()).getValue();
            }
            // One entry per clickable element, so the later count is of clickables, not of images.
            clicks.add(launch);
        }
        // Elements without contents, such as Image, yield an empty list and end the recursion.
        List<LayoutElement> children = e instanceof Box ? ((Box) e).getContents() : e instanceof Row ? ((Row) e).getContents()
                : e instanceof Column ? ((Column) e).getContents() : Collections.emptyList();
        for (LayoutElement child : children) {
            // launch is this call's own parameter, so a child's clickable changes only the label
            // passed below that child, not its siblings'.
            walk(child, launch, images, clicks);
        }
        if (e instanceof Image) {
            // Put after the children are walked; an image id met twice keeps the label from its
            // later visit.
            images.put(((Image) e).getResourceId(), launch);
        }
    }

    @Test
    public void j14_tileOnBlackLaunchesTheScreens() throws Exception {
        LayoutElement root = layoutRoot();
        // Opaque black in ARGB on the root Box's background.
        assertEquals(0xFF000000, ((Box) root).getModifiers().getBackground().getColor().getArgb());
        Map<String, String> images = new LinkedHashMap<>();
        List<String> clicks = new ArrayList<>();
        // Starting from null, an image outside any clickable would map to null.
        walk(root, null, images, clicks);
        String app = "com.telmelor.wearflashlight/";
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("title_image", app + "MainActivity");
        // Only the bottom image's launch carries an extra.
        expected.put("bottom_image", app + "MainActivity is30s=30");
        expected.put("image_settings", app + "SettingsActivity");
        expected.put("image_top", app + "MainActivity");
        expected.put("smartphone_flashlight", app + "MobileActivity");
        assertEquals(expected, images);
        // Five clickable elements in the whole tree.
        assertEquals(5, clicks.size());
    }

    @Test
    public void j14_resourcesMapEveryImageToADrawable() throws Exception {
        Map<String, String> images = new LinkedHashMap<>();
        walk(layoutRoot(), null, images, new ArrayList<>());
        // The requested version "1" must come back in the resources.
        Resources resources = service.onResourcesRequest(new ResourcesRequest.Builder().setVersion("1").build()).get();
        assertEquals("1", resources.getVersion());
        // Seven images are registered, more than the five the layout uses; only the layout's ids
        // must be among them.
        assertEquals(7, resources.getIdToImageMapping().size());
        assertTrue(resources.getIdToImageMapping().keySet().containsAll(images.keySet()));
        resources.getIdToImageMapping().forEach((id, image) -> {
            int res = image.getAndroidResourceByResId().getResourceId();
            // Each id must point at a nonzero resource of type drawable that loads; the id is the
            // assertion message, so a failure names it.
            assertNotEquals(id, 0, res);
            assertEquals(id, "drawable", service.getResources().getResourceTypeName(res));
            assertTrue(id, service.getDrawable(res) != null);
        });
    }
}
