// Stand-in for Lottie's LottieAnimationView: the app only shows, hides and clicks it, so it is an
// ImageView showing its src drawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
