// Stand-in for androidx.wear.tiles.DeviceParametersBuilders (androidx.wear.tiles is not served by
// Maven Central): the screen a tile is rendered on, as the host (tile renderer) describes it.
package androidx.wear.tiles;

public final class DeviceParametersBuilders {
    private DeviceParametersBuilders() {
    }

    /**
     * This stub keeps only width and height; the library's DeviceParameters also carries screen
     * density, shape and device platform.
     */
    public static final class DeviceParameters {
        private final int screenWidthDp;
        private final int screenHeightDp;

        private DeviceParameters(int screenWidthDp, int screenHeightDp) {
            this.screenWidthDp = screenWidthDp;
            this.screenHeightDp = screenHeightDp;
        }

        public int getScreenWidthDp() {
            return screenWidthDp;
        }

        public int getScreenHeightDp() {
            return screenHeightDp;
        }

        public static final class Builder {
            private int screenWidthDp;
            private int screenHeightDp;

            public Builder setScreenWidthDp(int screenWidthDp) {
                this.screenWidthDp = screenWidthDp;
                return this;
            }

            public Builder setScreenHeightDp(int screenHeightDp) {
                this.screenHeightDp = screenHeightDp;
                return this;
            }

            public DeviceParameters build() {
                return new DeviceParameters(screenWidthDp, screenHeightDp);
            }
        }
    }
}
