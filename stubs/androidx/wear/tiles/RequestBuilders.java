// Stand-in for androidx.wear.tiles.RequestBuilders (androidx.wear.tiles is not served by Maven
// Central): what the host (tile renderer) passes with a tile or resources request.
package androidx.wear.tiles;

import androidx.wear.tiles.DeviceParametersBuilders.DeviceParameters;

public final class RequestBuilders {
    private RequestBuilders() {
    }

    public static final class TileRequest {
        private final DeviceParameters deviceParameters;

        private TileRequest(DeviceParameters deviceParameters) {
            this.deviceParameters = deviceParameters;
        }

        /** Null when the host set none. */
        public DeviceParameters getDeviceParameters() {
            return deviceParameters;
        }

        public static final class Builder {
            private DeviceParameters deviceParameters;

            public Builder setDeviceParameters(DeviceParameters deviceParameters) {
                this.deviceParameters = deviceParameters;
                return this;
            }

            public TileRequest build() {
                return new TileRequest(deviceParameters);
            }
        }
    }

    public static final class ResourcesRequest {
        private final String version;

        private ResourcesRequest(String version) {
            this.version = version;
        }

        /** The resources version of the tile the host is rendering. */
        public String getVersion() {
            return version;
        }

        public static final class Builder {
            private String version = "";

            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            public ResourcesRequest build() {
                return new ResourcesRequest(version);
            }
        }
    }
}
