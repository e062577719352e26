// Stand-in for androidx.wear.tiles.LayoutElementBuilders (androidx.wear.tiles is not served by
// Maven Central): the tree of tile layout elements, kept as values for a tile renderer to walk.
package androidx.wear.tiles;

import androidx.wear.tiles.DimensionBuilders.ContainerDimension;
import androidx.wear.tiles.DimensionBuilders.ImageDimension;
import androidx.wear.tiles.DimensionBuilders.SpacerDimension;
import androidx.wear.tiles.ModifiersBuilders.Modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutElementBuilders {
    /**
     * This stub defines only top, center and bottom. The library also has VERTICAL_ALIGN_UNDEFINED
     * with the value 0.
     */
    public static final int VERTICAL_ALIGN_TOP = 1;
    public static final int VERTICAL_ALIGN_CENTER = 2;
    public static final int VERTICAL_ALIGN_BOTTOM = 3;

    private LayoutElementBuilders() {
    }

    /** Any element of a tile layout. */
    public interface LayoutElement {
    }

    private static List<LayoutElement> copy(List<LayoutElement> contents) {
        return Collections.unmodifiableList(new ArrayList<>(contents));
    }

    /** Stacks its children on top of each other. */
    public static final class Box implements LayoutElement {
        private final List<LayoutElement> contents;
        private final Modifiers modifiers;
        private final ContainerDimension width;
        private final ContainerDimension height;

        private Box(Builder b) {
            contents = copy(b.contents);
            modifiers = b.modifiers;
            width = b.width;
            height = b.height;
        }

        public List<LayoutElement> getContents() {
            return contents;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public ContainerDimension getWidth() {
            return width;
        }

        public ContainerDimension getHeight() {
            return height;
        }

        /**
         * The library's Box.Builder also has horizontal and vertical alignment setters. This stub
         * has neither.
         */
        public static final class Builder {
            private final List<LayoutElement> contents = new ArrayList<>();
            private Modifiers modifiers;
            private ContainerDimension width;
            private ContainerDimension height;

            public Builder addContent(LayoutElement content) {
                contents.add(content);
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Builder setWidth(ContainerDimension width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(ContainerDimension height) {
                this.height = height;
                return this;
            }

            public Box build() {
                return new Box(this);
            }
        }
    }

    /** Lays its children out left to right. */
    public static final class Row implements LayoutElement {
        private final List<LayoutElement> contents;
        private final Modifiers modifiers;
        private final ContainerDimension height;
        private final VerticalAlignmentProp verticalAlignment;

        private Row(Builder b) {
            contents = copy(b.contents);
            modifiers = b.modifiers;
            height = b.height;
            verticalAlignment = b.verticalAlignment;
        }

        public List<LayoutElement> getContents() {
            return contents;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        public ContainerDimension getHeight() {
            return height;
        }

        public VerticalAlignmentProp getVerticalAlignment() {
            return verticalAlignment;
        }

        /**
         * This Row takes no width, unlike the library's Row.Builder, which has setWidth.
         */
        public static final class Builder {
            private final List<LayoutElement> contents = new ArrayList<>();
            private Modifiers modifiers;
            private ContainerDimension height;
            private VerticalAlignmentProp verticalAlignment;

            public Builder addContent(LayoutElement content) {
                contents.add(content);
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Builder setHeight(ContainerDimension height) {
                this.height = height;
                return this;
            }

            public Builder setVerticalAlignment(VerticalAlignmentProp verticalAlignment) {
                this.verticalAlignment = verticalAlignment;
                return this;
            }

            public Row build() {
                return new Row(this);
            }
        }
    }

    /** Lays its children out top to bottom. */
    public static final class Column implements LayoutElement {
        private final List<LayoutElement> contents;

        private Column(Builder b) {
            contents = copy(b.contents);
        }

        public List<LayoutElement> getContents() {
            return contents;
        }

        /**
         * The library's Column.Builder also sets modifiers, width, height and horizontal
         * alignment. This stub keeps only the contents.
         */
        public static final class Builder {
            private final List<LayoutElement> contents = new ArrayList<>();

            public Builder addContent(LayoutElement content) {
                contents.add(content);
                return this;
            }

            public Column build() {
                return new Column(this);
            }
        }
    }

    /** An image drawn from the resource registered under its resource id. */
    public static final class Image implements LayoutElement {
        private final String resourceId;
        private final ImageDimension width;
        private final ImageDimension height;
        private final Modifiers modifiers;

        private Image(Builder b) {
            resourceId = b.resourceId;
            width = b.width;
            height = b.height;
            modifiers = b.modifiers;
        }

        public String getResourceId() {
            return resourceId;
        }

        public ImageDimension getWidth() {
            return width;
        }

        public ImageDimension getHeight() {
            return height;
        }

        public Modifiers getModifiers() {
            return modifiers;
        }

        /**
         * The library's Image.Builder also sets a content scale mode. This stub has no such
         * setter.
         */
        public static final class Builder {
            private String resourceId = "";
            private ImageDimension width;
            private ImageDimension height;
            private Modifiers modifiers;

            public Builder setResourceId(String resourceId) {
                this.resourceId = resourceId;
                return this;
            }

            public Builder setWidth(ImageDimension width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(ImageDimension height) {
                this.height = height;
                return this;
            }

            public Builder setModifiers(Modifiers modifiers) {
                this.modifiers = modifiers;
                return this;
            }

            public Image build() {
                return new Image(this);
            }
        }
    }

    /** Empty space. */
    public static final class Spacer implements LayoutElement {
        private final SpacerDimension width;
        private final SpacerDimension height;

        private Spacer(SpacerDimension width, SpacerDimension height) {
            this.width = width;
            this.height = height;
        }

        public SpacerDimension getWidth() {
            return width;
        }

        public SpacerDimension getHeight() {
            return height;
        }

        /**
         * The library's Spacer.Builder also takes modifiers. This one takes only a width and a
         * height.
         */
        public static final class Builder {
            private SpacerDimension width;
            private SpacerDimension height;

            public Builder setWidth(SpacerDimension width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(SpacerDimension height) {
                this.height = height;
                return this;
            }

            public Spacer build() {
                return new Spacer(width, height);
            }
        }
    }

    /** The whole layout of one timeline entry. */
    public static final class Layout {
        private final LayoutElement root;

        private Layout(LayoutElement root) {
            this.root = root;
        }

        public LayoutElement getRoot() {
            return root;
        }

        public static final class Builder {
            private LayoutElement root;

            public Builder setRoot(LayoutElement root) {
                this.root = root;
                return this;
            }

            public Layout build() {
                return new Layout(root);
            }
        }
    }

    /** One of the VERTICAL_ALIGN_* constants. */
    public static final class VerticalAlignmentProp {
        private final int value;

        private VerticalAlignmentProp(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static final class Builder {
            /**
             * An unset value gives VERTICAL_ALIGN_CENTER in this stub. The library's builder
             * leaves it at 0, VERTICAL_ALIGN_UNDEFINED.
             */
            private int value = VERTICAL_ALIGN_CENTER;

            public Builder setValue(int value) {
                this.value = value;
                return this;
            }

            public VerticalAlignmentProp build() {
                return new VerticalAlignmentProp(value);
            }
        }
    }
}
