// Stand-in for androidx.wear.tiles.TimelineBuilders (androidx.wear.tiles is not served by Maven
// Central): the layouts a tile shows over time.
package androidx.wear.tiles;

import androidx.wear.tiles.LayoutElementBuilders.Layout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TimelineBuilders {
    private TimelineBuilders() {
    }

    public static final class Timeline {
        private final List<TimelineEntry> timelineEntries;

        private Timeline(List<TimelineEntry> timelineEntries) {
            this.timelineEntries = Collections.unmodifiableList(new ArrayList<>(timelineEntries));
        }

        public List<TimelineEntry> getTimelineEntries() {
            return timelineEntries;
        }

        public static final class Builder {
            private final List<TimelineEntry> timelineEntries = new ArrayList<>();

            public Builder addTimelineEntry(TimelineEntry entry) {
                timelineEntries.add(entry);
                return this;
            }

            public Timeline build() {
                return new Timeline(timelineEntries);
            }
        }
    }

    /** One layout; with no validity window it shows until the next tile request. */
    public static final class TimelineEntry {
        private final Layout layout;

        private TimelineEntry(Layout layout) {
            this.layout = layout;
        }

        public Layout getLayout() {
            return layout;
        }

        /**
         * Unlike the library's builder, this stub has no setValidity, so every entry it builds has
         * no validity window.
         */
        public static final class Builder {
            private Layout layout;

            public Builder setLayout(Layout layout) {
                this.layout = layout;
                return this;
            }

            public TimelineEntry build() {
                return new TimelineEntry(layout);
            }
        }
    }
}
