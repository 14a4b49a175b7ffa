/*
 * Converts between packed ARGB colors and the CAM16 color appearance model, holding hue, chroma
 * and lightness J together with the uniform coordinates J*, a* and b*. fromInt runs a color
 * forward: it linearizes the sRGB channels, takes them to XYZ and then to the model's RGB space,
 * adapts and compresses each channel, and combines them into opponent signals that give hue, J and
 * chroma. fromJch skips the color and derives the uniform coordinates from a given J, C and h.
 * toInt runs the forward steps in reverse under the environment passed to it, but both factories
 * use ColorEnvironment.DEFAULT, so a round trip needs DEFAULT passed to toInt.
 */
package app.color;

import android.graphics.Color;

import colorutil.ColorConversions;

/**
 * Immutable value: only the constructor sets the fields, and it does not check that the JCh fields
 * and the J*, a*, b* fields agree.
 */
public final class Cam16 {
    /**
     * Hue in degrees; fromInt keeps it in [0, 360), while fromJch stores whatever h it is given.
     */
    public final float hue;
    public final float chroma;
    /**
     * Lightness J on a 0 to 100 scale, where 100 is reached when the achromatic response equals
     * the environment's aw.
     */
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    /**
     * The alpha channel is ignored because only the red, green and blue bytes are read.
     */
    public static Cam16 fromInt(int argb__) {
        ColorEnvironment viewingConditions__ = ColorEnvironment.DEFAULT;
        float red__ = ColorSpaceUtils.linearized(Color.red(argb__));
        float green__ = ColorSpaceUtils.linearized(Color.green(argb__));
        float blue__ = ColorSpaceUtils.linearized(Color.blue(argb__));
        float x__ =
                (float) (red__ * ColorSpaceUtils.SRGB_TO_XYZ[0][0] + green__ * ColorSpaceUtils.SRGB_TO_XYZ[0][1] + blue__ * ColorSpaceUtils.SRGB_TO_XYZ[0][2]);
        float y__ =
                (float) (red__ * ColorSpaceUtils.SRGB_TO_XYZ[1][0] + green__ * ColorSpaceUtils.SRGB_TO_XYZ[1][1] + blue__ * ColorSpaceUtils.SRGB_TO_XYZ[1][2]);
        float z__ =
                (float) (red__ * ColorSpaceUtils.SRGB_TO_XYZ[2][0] + green__ * ColorSpaceUtils.SRGB_TO_XYZ[2][1] + blue__ * ColorSpaceUtils.SRGB_TO_XYZ[2][2]);
        float rT__ =
                (x__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[0][0] + y__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[0][1] + z__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[0][2]);
        float gT__ =
                (x__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[1][0] + y__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[1][1] + z__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[1][2]);
        float bT__ =
                (x__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[2][0] + y__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[2][1] + z__ * ColorSpaceUtils.XYZ_TO_CAM16RGB[2][2]);
        // Chromatic adaptation scales each channel by its own factor from the environment.
        float rD__ = viewingConditions__.rgbD[0] * rT__;
        float gD__ = viewingConditions__.rgbD[1] * gT__;
        float bD__ = viewingConditions__.rgbD[2] * bT__;
        float rAF__ =
                (float)
                        Math.pow(
                                viewingConditions__.fl * Math.abs(rD__) / 100.0, 0.42);
        float gAF__ =
                (float)
                        Math.pow(
                                viewingConditions__.fl * Math.abs(gD__) / 100.0, 0.42);
        float bAF__ =
                (float)
                        Math.pow(
                                viewingConditions__.fl * Math.abs(bD__) / 100.0, 0.42);
        // Hyperbolic compression 400x/(x+27.13) keeps each response below 400 in magnitude, for
        // example x = 27.13 gives 200; toInt inverts exactly this step.
        float rA__ = (float) (Math.signum(rD__) * 400 * rAF__ / (rAF__ + 27.13f));
        float gA__ = (float) (Math.signum(gD__) * 400 * gAF__ / (gAF__ + 27.13f));
        float bA__ = (float) (Math.signum(bD__) * 400 * bAF__ / (bAF__ + 27.13f));
        // a and b are the red-green and yellow-blue opponent signals; u and p2 are weighted sums
        // used for the chroma denominator and the achromatic response.
        float a__ = (float) (11.0 * rA__ + -12.0 * gA__ + bA__) / 11;
        float b__ = (float) (rA__ + gA__ - 2.0 * bA__) / 9;
        float u__ = (20 * rA__ + 20 * gA__ + 21 * bA__) / 20;
        float p2__ = (40 * rA__ + 20 * gA__ + bA__) / 20;
        float atan2__ = (float) Math.atan2(b__, a__);
        float atanDegrees__ = atan2__ * 180 / (float) Math.PI;
        // atan2 returns values in (-180, 180], so a negative angle is moved up by 360, for example
        // -90 becomes 270.
        float huei__ =
                atanDegrees__ < 0
                        ? atanDegrees__ + 360
                        : atanDegrees__ >= 360 ? atanDegrees__ - 360 : atanDegrees__;
        float hueRadians___ = huei__ * (float) Math.PI / 180;
        float ac___ = p2__ * viewingConditions__.nbb;
        // J = 100 * (A / aw)^(surround * z), so an achromatic response equal to aw gives J = 100.
        float j___ =
                (float)
                        Math.pow(
                                ac___ / viewingConditions__.aw,
                                viewingConditions__.surround * viewingConditions__.z)
                        * 100;
        // result unused
        Math.sqrt(j___ / 100);
        // Adding 360 to hues below 20.14 changes the cosine's argument by 2π, which leaves eHue
        // unchanged.
        float huePrime__ = (huei__ < 20.14 ? huei__ + 360 : huei__);
        float eHue__ = (float) (0.25 * (Math.cos(Math.PI * huePrime__ / 180 + 2) + 3.8));
        float p1__ = (50000 / 13f) * eHue__ * viewingConditions__.nc * viewingConditions__.ncb;
        // t grows with the opponent magnitude sqrt(a² + b²) scaled by eccentricity and divided by
        // u + 0.305.
        float t__ = p1__ * (float) Math.sqrt(a__ * a__ + b__ * b__) / (u__ + 0.305f);
        float alpha__ =
                (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions__.backgroundRatio), 0.73) * (float) Math.pow(t__, 0.9);
        // C = alpha * sqrt(J / 100), so black (J = 0) always has zero chroma; M is C times flRoot.
        float c__ = alpha__ * (float) Math.sqrt(j___ / 100.0);
        float m__ = c__ * viewingConditions__.flRoot;
        // result unused
        Math.sqrt(alpha__ * viewingConditions__.surround / (viewingConditions__.aw + 4));
        // J* = 1.7J / (0.007J + 1) maps J = 100 to exactly 100; M* = 43.85965 * ln(1 + 0.0228M),
        // where 43.85965 is about 1/0.0228.
        float jstar__ = 1.7f * j___ / (0.007f * j___ + 1);
        float mstar__ = (float) Math.log(m__ * 0.0228f + 1) * 43.85965f;
        return new Cam16(huei__, c__, j___, jstar__, mstar__ * (float) Math.cos(hueRadians___), mstar__ * (float) Math.sin(hueRadians___));
    }

    /**
     * Uses the same M, J* and M* formulas as fromInt under DEFAULT, so the uniform coordinates
     * match those that fromInt gives for the same J, C and h.
     */
    public static Cam16 fromJch(float j, float c, float h) {
        ColorEnvironment viewingConditions__ = ColorEnvironment.DEFAULT;
        // result unused
        Math.sqrt(j / 100.0);
        float m__ = c * viewingConditions__.flRoot;
        // result unused
        Math.sqrt(c / (float) Math.sqrt(j / 100.0) * viewingConditions__.surround / (viewingConditions__.aw + 4));
        float hueRadians__ = h * (float) Math.PI / 180f;
        float jStar__ = 1.7f * j / (0.007f * j + 1);
        float mStar__ = (float) Math.log(m__ * 0.0228 + 1) * 43.85965f;
        float aStar__ = mStar__ * (float) Math.cos(hueRadians__);
        float bStar__ = mStar__ * (float) Math.sin(hueRadians__);
        return new Cam16(h, c, j, jStar__, aStar__, bStar__);
    }

    /**
     * Inverts fromInt under the given environment; an environment other than DEFAULT turns the
     * same appearance values into a different ARGB color.
     */
    public int toInt(ColorEnvironment viewingConditions) {
        // The guard avoids 0/0; with zero chroma or lightness, t and gamma become 0, so a and b
        // vanish and the result is achromatic.
        float alpha__ =
                (chroma == 0f || lightness == 0f)
                        ? 0f
                        : chroma / (float) Math.sqrt(lightness / 100.0);
        // Inverts the alpha formula in fromInt: t = (alpha / (1.64 - 0.29^n)^0.73)^(1/0.9).
        float t__ =
                (float)
                        Math.pow(
                                alpha__
                                        / Math.pow(
                                        1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73),
                                1.0 / 0.9);
        float hRad__ = hue * (float) Math.PI / 180f;
        // This skips fromInt's 20.14-degree shift, which has no effect because cosine has period
        // 2π.
        float eHue__ =
                0.25f * (float) (Math.cos(hRad__ + 2) + 3.8);
        // Inverts J = 100 * (A / aw)^(surround * z) to get the achromatic response from lightness.
        float ac__ =
                viewingConditions.aw
                        * (float)
                        Math.pow(
                                lightness / 100.0,
                                1.0 / viewingConditions.surround / viewingConditions.z);
        float p1__ = eHue__ * (50000 / 13f) * viewingConditions.nc * viewingConditions.ncb;
        float p2__ = (ac__ / viewingConditions.nbb);
        // Solves fromInt's definitions of t and u together for the opponent magnitude gamma at
        // this hue.
        float gamma__ =
                23
                        * (p2__ + 0.305f)
                        * t__
                        / (23 * p1__ + 11 * t__ * (float) Math.cos(hRad__) + 108 * t__ * (float) Math.sin(hRad__));
        float a__ = gamma__ * (float) Math.cos(hRad__);
        float b__ = gamma__ * (float) Math.sin(hRad__);
        // Linear inverse of the opponent and achromatic combinations, giving the three compressed
        // channel responses.
        float rA__ = (460 * p2__ + 451 * a__ + 288 * b__) / 1403;
        float gA__ = (460 * p2__ - 891 * a__ - 261 * b__) / 1403;
        float bA__ = (460 * p2__ - 220 * a__ - 6300 * b__) / 1403;
        // Inverts 400x/(x+27.13): a response of 200 gives a base of 27.13; a magnitude of 400 or
        // more makes the denominator non-positive, and Math.max clamps the base to 0.
        float rCBase__ = (float) Math.max(0, (27.13 * Math.abs(rA__)) / (400.0 - Math.abs(rA__)));
        float rC__ = 100 / viewingConditions.fl * Math.signum(rA__) * (float) Math.pow(rCBase__, 1.0 / 0.42);
        float gCBase__ = (float) Math.max(0, (27.13 * Math.abs(gA__)) / (400.0 - Math.abs(gA__)));
        float gC__ = 100 / viewingConditions.fl * Math.signum(gA__) * (float) Math.pow(gCBase__, 1.0 / 0.42);
        float bCBase__ = (float) Math.max(0, (27.13 * Math.abs(bA__)) / (400.0 - Math.abs(bA__)));
        float bC__ = 100 / viewingConditions.fl * Math.signum(bA__) * (float) Math.pow(bCBase__, 1.0 / 0.42);
        // Dividing by rgbD undoes the chromatic adaptation before the matrix back to XYZ.
        float rF__ = rC__ / viewingConditions.rgbD[0];
        float gF__ = gC__ / viewingConditions.rgbD[1];
        float bF__ = bC__ / viewingConditions.rgbD[2];
        float x__ = (float) (rF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[0][0] + gF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[0][1] + bF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[0][2]);
        float y__ = (float) (rF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[1][0] + gF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[1][1] + bF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[1][2]);
        float z__ = (float) (rF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[2][0] + gF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[2][1] + bF__ * ColorSpaceUtils.CAM16RGB_TO_XYZ[2][2]);

        return ColorConversions.xyzToColor(x__, y__, z__);
    }

    public Cam16(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }
}
