// Stand-in for androidx.wear.tiles.ModifiersBuilders (androidx.wear.tiles is not served by Maven
// Central): background, tap action, padding and accessibility text of tile layout elements.
package androidx.wear.tiles;

import androidx.wear.tiles.ActionBuilders.Action;
import androidx.wear.tiles.ColorBuilders.ColorProp;
import androidx.wear.tiles.DimensionBuilders.DpProp;

public final class ModifiersBuilders {
    private ModifiersBuilders() {
    }

    /**
     * Unlike the library's Modifiers, which can also carry a border and metadata, this stub holds
     * only background, clickable, padding and semantics.
     */
    public static final class Modifiers {
        private final Background background;
        private final Clickable clickable;
        private final Padding padding;
        private final Semantics semantics;

        private Modifiers(Builder b) {
            background = b.background;
            clickable = b.clickable;
            padding = b.padding;
            semantics = b.semantics;
        }

        public Background getBackground() {
            return background;
        }

        public Clickable getClickable() {
            return clickable;
        }

        public Padding getPadding() {
            return padding;
        }

        public Semantics getSemantics() {
            return semantics;
        }

        public static final class Builder {
            private Background background;
            private Clickable clickable;
            private Padding padding;
            private Semantics semantics;

            public Builder setBackground(Background background) {
                this.background = background;
                return this;
            }

            public Builder setClickable(Clickable clickable) {
                this.clickable = clickable;
                return this;
            }

            public Builder setPadding(Padding padding) {
                this.padding = padding;
                return this;
            }

            public Builder setSemantics(Semantics semantics) {
                this.semantics = semantics;
                return this;
            }

            public Modifiers build() {
                return new Modifiers(this);
            }
        }
    }

    /**
     * The library's Background can also set a corner radius; this stub keeps only the color.
     */
    public static final class Background {
        private final ColorProp color;

        private Background(ColorProp color) {
            this.color = color;
        }

        public ColorProp getColor() {
            return color;
        }

        public static final class Builder {
            private ColorProp color;

            public Builder setColor(ColorProp color) {
                this.color = color;
                return this;
            }

            public Background build() {
                return new Background(color);
            }
        }
    }

    public static final class Clickable {
        private final String id;
        private final Action onClick;

        private Clickable(String id, Action onClick) {
            this.id = id;
            this.onClick = onClick;
        }

        public String getId() {
            return id;
        }

        public Action getOnClick() {
            return onClick;
        }

        public static final class Builder {
            private String id = "";
            private Action onClick;

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public Builder setOnClick(Action onClick) {
                this.onClick = onClick;
                return this;
            }

            public Clickable build() {
                return new Clickable(id, onClick);
            }
        }
    }

    /** Space inside an element's edges; an unset side is null (no padding). */
    public static final class Padding {
        private final DpProp start;
        private final DpProp end;
        private final DpProp top;
        private final DpProp bottom;

        private Padding(Builder b) {
            start = b.start;
            end = b.end;
            top = b.top;
            bottom = b.bottom;
        }

        public DpProp getStart() {
            return start;
        }

        public DpProp getEnd() {
            return end;
        }

        public DpProp getTop() {
            return top;
        }

        public DpProp getBottom() {
            return bottom;
        }

        /**
         * Unlike the library's Padding.Builder, this stub has no setStart, setEnd or setRtlAware,
         * so the start and end sides can be set only through setAll.
         */
        public static final class Builder {
            private DpProp start;
            private DpProp end;
            private DpProp top;
            private DpProp bottom;

            public Builder setTop(DpProp top) {
                this.top = top;
                return this;
            }

            public Builder setBottom(DpProp bottom) {
                this.bottom = bottom;
                return this;
            }

            public Builder setAll(DpProp value) {
                start = value;
                end = value;
                top = value;
                bottom = value;
                return this;
            }

            public Padding build() {
                return new Padding(this);
            }
        }
    }

    public static final class Semantics {
        private final String contentDescription;

        private Semantics(String contentDescription) {
            this.contentDescription = contentDescription;
        }

        public String getContentDescription() {
            return contentDescription;
        }

        public static final class Builder {
            private String contentDescription = "";

            public Builder setContentDescription(String contentDescription) {
                this.contentDescription = contentDescription;
                return this;
            }

            public Semantics build() {
                return new Semantics(contentDescription);
            }
        }
    }
}
