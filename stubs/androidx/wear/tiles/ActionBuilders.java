// Stand-in for androidx.wear.tiles.ActionBuilders (androidx.wear.tiles is not served by Maven
// Central): the actions a tile's clickables run, kept as plain values for a tile renderer to read.
package androidx.wear.tiles;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionBuilders {
    private ActionBuilders() {
    }

    /** Something a clickable does when tapped. */
    public interface Action {
    }

    /** A value put into the extras of the intent that launches an activity. */
    public interface AndroidExtra {
    }

    public static AndroidIntExtra intExtra(int value) {
        return new AndroidIntExtra(value);
    }

    /**
     * Only int extras exist in this stub. The library also offers string, long, double and boolean
     * extras, and each extra type there has its own Builder.
     */
    public static final class AndroidIntExtra implements AndroidExtra {
        private final int value;

        private AndroidIntExtra(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final class AndroidActivity {
        private final String packageName;
        private final String className;
        private final Map<String, AndroidExtra> keyToExtraMapping;

        private AndroidActivity(String packageName, String className, Map<String, AndroidExtra> extras) {
            this.packageName = packageName;
            this.className = className;
            this.keyToExtraMapping = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public Map<String, AndroidExtra> getKeyToExtraMapping() {
            return keyToExtraMapping;
        }

        public static final class Builder {
            private String packageName = "";
            private String className = "";
            private final Map<String, AndroidExtra> extras = new LinkedHashMap<>();

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setClassName(String className) {
                this.className = className;
                return this;
            }

            public Builder addKeyToExtraMapping(String key, AndroidExtra extra) {
                extras.put(key, extra);
                return this;
            }

            public AndroidActivity build() {
                return new AndroidActivity(packageName, className, extras);
            }
        }
    }

    /**
     * Launching an activity is the only action this stub models. The library's LoadAction, which
     * asks the host to reload the tile, has no counterpart here.
     */
    public static final class LaunchAction implements Action {
        private final AndroidActivity androidActivity;

        private LaunchAction(AndroidActivity androidActivity) {
            this.androidActivity = androidActivity;
        }

        public AndroidActivity getAndroidActivity() {
            return androidActivity;
        }

        public static final class Builder {
            private AndroidActivity androidActivity;

            public Builder setAndroidActivity(AndroidActivity androidActivity) {
                this.androidActivity = androidActivity;
                return this;
            }

            public LaunchAction build() {
                return new LaunchAction(androidActivity);
            }
        }
    }
}
