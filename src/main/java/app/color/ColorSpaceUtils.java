package app.color;

/** sRGB and CAM16 colour-space constants; XYZ values are on a 0-100 scale (white Y = 100). */
public final class ColorSpaceUtils {
    /** Linear sRGB (D65) to XYZ. */
    public static final double[][] SRGB_TO_XYZ = {
            {0.4124564, 0.3575761, 0.1804375},
            {0.2126729, 0.7151522, 0.0721750},
            {0.0193339, 0.1191920, 0.9503041}};
    /** XYZ to the CAM16 cone space (the CAM16 M16 matrix). */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    /** The inverse of XYZ_TO_CAM16RGB. */
    public static final double[][] CAM16RGB_TO_XYZ = {
            {1.8620678551, -1.0112546305, 0.1491867754},
            {0.3875265432, 0.6214474419, -0.0089739852},
            {-0.0158414988, -0.0341229380, 1.0499644369}};

    /** An 8-bit sRGB channel (0-255) as linear light on a 0-100 scale. */
    public static float linearized(int channel) {
        double v = channel / 255.0;
        double linear = v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
        return (float) (linear * 100);
    }
}
