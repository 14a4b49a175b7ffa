package app.color;

/**
 * CAM16 viewing conditions: the model's constants for a white point, an adapting luminance and a
 * background, under an average surround.
 */
public final class ColorEnvironment {
    /** D65 white, display white 200/π cd/m² (a 200 lux room), background L* 50, average surround. */
    public static final ColorEnvironment DEFAULT = new ColorEnvironment(new float[] {95.047f, 100f, 108.883f}, 200 / Math.PI, 50);

    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float nbb;
    public final float ncb;
    public final float nc;
    public final float aw;
    /** The surround's exponent factor c. */
    public final float surround;
    public final float z;
    /** n: background luminance over white luminance. */
    public final float backgroundRatio;

    public ColorEnvironment(float[] whiteXyz, double whiteLuminance, double backgroundLstar) {
        double f = 1.0;
        surround = 0.69f;
        nc = 1.0f;
        double fy = (backgroundLstar + 16) / 116;
        double backgroundY = 100 * fy * fy * fy;
        double la = whiteLuminance * backgroundY / 100;
        backgroundRatio = (float) (backgroundY / whiteXyz[1]);
        z = (float) (1.48 + Math.sqrt(backgroundRatio));
        nbb = (float) (0.725 / Math.pow(backgroundRatio, 0.2));
        ncb = nbb;
        double d = Math.max(0, Math.min(1, f * (1 - Math.exp((-la - 42) / 92) / 3.6)));
        double k = 1 / (5 * la + 1);
        double k4 = k * k * k * k;
        fl = (float) (k4 * la + 0.1 * (1 - k4) * (1 - k4) * Math.cbrt(5 * la));
        flRoot = (float) Math.pow(fl, 0.25);
        rgbD = new float[3];
        float[] adapted = new float[3];
        for (int i = 0; i < 3; i++) {
            float[] row = ColorSpaceUtils.XYZ_TO_CAM16RGB[i];
            float white = row[0] * whiteXyz[0] + row[1] * whiteXyz[1] + row[2] * whiteXyz[2];
            rgbD[i] = (float) (d * whiteXyz[1] / white + 1 - d);
            double p = Math.pow(fl * rgbD[i] * white / 100, 0.42);
            adapted[i] = (float) (400 * p / (p + 27.13));
        }
        aw = (2 * adapted[0] + adapted[1] + 0.05f * adapted[2]) * nbb;
    }
}
