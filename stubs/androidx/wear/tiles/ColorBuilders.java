// Stand-in for androidx.wear.tiles.ColorBuilders (androidx.wear.tiles is not served by Maven
// Central): an ARGB colour value for tile layouts.
package androidx.wear.tiles;

public final class ColorBuilders {
    private ColorBuilders() {
    }

    public static ColorProp argb(int argb) {
        return new ColorProp(argb);
    }

    public static final class ColorProp {
        private final int argb;

        private ColorProp(int argb) {
            this.argb = argb;
        }

        public int getArgb() {
            return argb;
        }
    }
}
