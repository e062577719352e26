// Stand-in for androidx.wear.tiles.DimensionBuilders (androidx.wear.tiles is not served by Maven
// Central): sizes of tile layout elements, either a fixed dp value or "fill the parent".
package androidx.wear.tiles;

public final class DimensionBuilders {
    private DimensionBuilders() {
    }

    /** A size a container (Box, Row, Column) accepts. */
    public interface ContainerDimension {
    }

    /** A size an Image accepts. */
    public interface ImageDimension {
    }

    /** A size a Spacer accepts. */
    public interface SpacerDimension {
    }

    public static DpProp dp(float value) {
        return new DpProp(value);
    }

    public static ExpandedDimensionProp expand() {
        return new ExpandedDimensionProp();
    }

    public static final class DpProp implements ContainerDimension, ImageDimension, SpacerDimension {
        private final float value;

        private DpProp(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value + "dp";
        }
    }

    /** Fills the space the parent gives. */
    public static final class ExpandedDimensionProp implements ContainerDimension, ImageDimension {
        private ExpandedDimensionProp() {
        }

        @Override
        public String toString() {
            return "expand";
        }
    }
}
