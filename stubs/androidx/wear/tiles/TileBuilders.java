// Stand-in for androidx.wear.tiles.TileBuilders (androidx.wear.tiles is not served by Maven
// Central): the tile a TileService answers with.
package androidx.wear.tiles;

import androidx.wear.tiles.TimelineBuilders.Timeline;

public final class TileBuilders {
    private TileBuilders() {
    }

    public static final class Tile {
        private final String resourcesVersion;
        private final Timeline timeline;

        private Tile(String resourcesVersion, Timeline timeline) {
            this.resourcesVersion = resourcesVersion;
            this.timeline = timeline;
        }

        /** The version the host passes back in its resources request. */
        public String getResourcesVersion() {
            return resourcesVersion;
        }

        public Timeline getTimeline() {
            return timeline;
        }

        public static final class Builder {
            private String resourcesVersion = "";
            private Timeline timeline;

            public Builder setResourcesVersion(String resourcesVersion) {
                this.resourcesVersion = resourcesVersion;
                return this;
            }

            public Builder setTimeline(Timeline timeline) {
                this.timeline = timeline;
                return this;
            }

            public Tile build() {
                return new Tile(resourcesVersion, timeline);
            }
        }
    }
}
