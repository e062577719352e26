// Stand-in for androidx.wear.tiles.ResourceBuilders (androidx.wear.tiles is not served by Maven
// Central): the images a tile's layout names by id, mapped to Android drawable resources.
package androidx.wear.tiles;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceBuilders {
    private ResourceBuilders() {
    }

    public static final class AndroidImageResourceByResId {
        private final int resourceId;

        private AndroidImageResourceByResId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public static final class Builder {
            private int resourceId;

            public Builder setResourceId(int resourceId) {
                this.resourceId = resourceId;
                return this;
            }

            public AndroidImageResourceByResId build() {
                return new AndroidImageResourceByResId(resourceId);
            }
        }
    }

    /**
     * The library's ImageResource can also hold an inline image; this stub holds only a drawable
     * resource id.
     */
    public static final class ImageResource {
        private final AndroidImageResourceByResId androidResourceByResId;

        private ImageResource(AndroidImageResourceByResId androidResourceByResId) {
            this.androidResourceByResId = androidResourceByResId;
        }

        public AndroidImageResourceByResId getAndroidResourceByResId() {
            return androidResourceByResId;
        }

        public static final class Builder {
            private AndroidImageResourceByResId androidResourceByResId;

            public Builder setAndroidResourceByResId(AndroidImageResourceByResId resource) {
                this.androidResourceByResId = resource;
                return this;
            }

            public ImageResource build() {
                return new ImageResource(androidResourceByResId);
            }
        }
    }

    public static final class Resources {
        private final String version;
        private final Map<String, ImageResource> idToImageMapping;

        private Resources(String version, Map<String, ImageResource> idToImageMapping) {
            this.version = version;
            this.idToImageMapping = Collections.unmodifiableMap(new LinkedHashMap<>(idToImageMapping));
        }

        public String getVersion() {
            return version;
        }

        public Map<String, ImageResource> getIdToImageMapping() {
            return idToImageMapping;
        }

        public static final class Builder {
            private String version = "";
            private final Map<String, ImageResource> idToImageMapping = new LinkedHashMap<>();

            public Builder setVersion(String version) {
                this.version = version;
                return this;
            }

            public Builder addIdToImageMapping(String id, ImageResource image) {
                idToImageMapping.put(id, image);
                return this;
            }

            public Resources build() {
                return new Resources(version, idToImageMapping);
            }
        }
    }
}
