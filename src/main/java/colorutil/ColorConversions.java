package colorutil;

public final class ColorConversions {
    /** XYZ to linear sRGB (D65), the inverse of app.color.ColorSpaceUtils.SRGB_TO_XYZ. */
    private static final double[][] XYZ_TO_SRGB = {
            {3.2404548360, -1.5371388501, -0.4985315469},
            {-0.9692663899, 1.8760109288, 0.0415560823},
            {0.0556434196, -0.2040258543, 1.0572251625}};

    /** An XYZ colour (0-100 scale) as an opaque ARGB int; channels outside sRGB are clamped. */
    public static int xyzToColor(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int i = 0; i < 3; i++) {
            double linear = (XYZ_TO_SRGB[i][0] * x + XYZ_TO_SRGB[i][1] * y + XYZ_TO_SRGB[i][2] * z) / 100;
            double v = linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            int channel = (int) Math.max(0, Math.min(255, Math.round(v * 255)));
            argb |= channel << (16 - 8 * i);
        }
        return argb;
    }
}
