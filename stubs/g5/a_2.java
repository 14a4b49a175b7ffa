// Stand-in for the ads SDK's NativeAd.Image: b is its drawable.
package g5;

import android.graphics.drawable.Drawable;

public class a_2 {
    public Drawable b;
}
