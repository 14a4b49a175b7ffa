/*
 * A five-star rating dialog that is also the click listener for its five stars, its close button
 * and its star animation, so onClick tells them apart by identity. Tapping star n fills stars 1 to
 * n with all_star, resets the rest to popover_star_default, and schedules dismissal 800 ms later.
 * Stars one to three only close the dialog. Star four, star five and the animation also open the
 * app's store page through StoreRedirectRunnable. The close button dismisses at once, and a touch
 * outside cancels the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.cyneren.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends Dialog implements View.OnClickListener {
    /**
     * Dismisses immediately with no store redirect. A redirect already scheduled by an earlier
     * star tap still runs.
     */
    public ImageView closeButton;
    public ImageView fourthStar;
    public ImageView firstStar;
    /**
     * A tap here counts as a full rating. That path also forces this view to VISIBLE.
     */
    public ImageView fifthStar;
    public ImageView thirdStar;
    public ImageView secondStar;
    /**
     * A tap here is treated like tapping the fifth star. The full-rating path sets it to GONE,
     * after which it no longer receives clicks.
     */
    public LottieAnimationView starAnimation;

    public RateDialog(FragmentActivity context) {
        super(context, R.style.DialogStyle);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.dialog_rate, null)");
        setContentView(inflate);

        // Views are looked up on the inflated root, which is also the content view, so these are
        // the dialog's own views.
        View findViewById = inflate.findViewById(R.id.close_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "inflate.findViewById<ImageView>(R.id.close_btn)");
        this.closeButton = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.star_1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "inflate.findViewById<ImageView>(R.id.star_1)");
        this.firstStar = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.star_2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "inflate.findViewById<ImageView>(R.id.star_2)");
        this.secondStar = (ImageView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.star_3);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "inflate.findViewById<ImageView>(R.id.star_3)");
        this.thirdStar = (ImageView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.star_4);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "inflate.findViewById<ImageView>(R.id.star_4)");
        this.fourthStar = (ImageView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.star_5);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "inflate.findViewById<ImageView>(R.id.star_5)");
        this.fifthStar = (ImageView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.rate_star_anim);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "inflate.findViewById<Lot…iew>(R.id.rate_star_anim)");
        this.starAnimation = (LottieAnimationView) findViewById7;

        // Every field here was assigned from a lookup checked non-null above, so the nested throw
        // branches are not reached. The listeners are attached in order to stars one to five, the
        // close button and the animation.
        ImageView imageView = this.firstStar;
        if (imageView != null) {
            imageView.setOnClickListener(this);
            ImageView imageView2 = this.secondStar;
            if (imageView2 != null) {
                imageView2.setOnClickListener(this);
                ImageView imageView3 = this.thirdStar;
                if (imageView3 != null) {
                    imageView3.setOnClickListener(this);
                    ImageView imageView4 = this.fourthStar;
                    if (imageView4 != null) {
                        imageView4.setOnClickListener(this);
                        ImageView imageView5 = this.fifthStar;
                        if (imageView5 != null) {
                            imageView5.setOnClickListener(this);
                            ImageView imageView6 = this.closeButton;
                            if (imageView6 != null) {
                                imageView6.setOnClickListener(this);
                                LottieAnimationView lottieAnimationView = this.starAnimation;
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.setOnClickListener(this);
                                    // Unlike MessageDialog and IconDialog, an outside touch
                                    // cancels this dialog, and that path schedules no store
                                    // redirect.
                                    setCanceledOnTouchOutside(true);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("starAnim");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
        throw null;
    }

    /**
     * The chosen stars stay on screen for 800 ms before closing; openStore decides whether the
     * store page opens.
     */
    public final void dismissDelayed(boolean openStore) {
        // The first star only serves as the handler for posting. Each call posts its own runnable
        // and none is cancelled, so two taps within 800 ms both dismiss, and with openStore true
        // each starts the store.
        ImageView imageView = this.firstStar;
        if (imageView != null) {
            imageView.postDelayed(new StoreRedirectRunnable(this, openStore), 800);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
            throw null;
        }
    }

    // Five stars (or the animation) lead to the store page; fewer stars only close the dialog.
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Views do not override equals, so each areEqual test below compares identity against one
        // stored view.
        ImageView firstStar = this.firstStar;
        if (firstStar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
            throw null;
        }
        // The three branches that end at the shared tail (stars one, two and three) leave the
        // fifth star in this variable, so the tail can reset it.
        ImageView lastStar;
        // Star one: only the first star is filled; stars two to four are reset here and star five
        // at the tail, followed by a delayed close without the store.
        if (Intrinsics.areEqual(view, firstStar)) {
            ImageView first = this.firstStar;
            if (first == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
                throw null;
            }
            first.setImageResource(R.drawable.all_star);
            ImageView second = this.secondStar;
            if (second == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                throw null;
            }
            second.setImageResource(R.drawable.popover_star_default);
            ImageView third = this.thirdStar;
            if (third == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                throw null;
            }
            third.setImageResource(R.drawable.popover_star_default);
            ImageView fourth = this.fourthStar;
            if (fourth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                throw null;
            }
            fourth.setImageResource(R.drawable.popover_star_default);
            lastStar = this.fifthStar;
            if (lastStar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                throw null;
            }
        } else {
            ImageView secondStar = this.secondStar;
            if (secondStar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                throw null;
            }
            // Star two: stars one and two are filled, three and four are reset, and five is reset
            // at the tail. After 800 ms the dialog closes without the store.
            if (Intrinsics.areEqual(view, secondStar)) {
                ImageView first = this.firstStar;
                if (first == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
                    throw null;
                }
                first.setImageResource(R.drawable.all_star);
                ImageView second = this.secondStar;
                if (second == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                    throw null;
                }
                second.setImageResource(R.drawable.all_star);
                ImageView third = this.thirdStar;
                if (third == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                    throw null;
                }
                third.setImageResource(R.drawable.popover_star_default);
                ImageView fourth = this.fourthStar;
                if (fourth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                    throw null;
                }
                fourth.setImageResource(R.drawable.popover_star_default);
                lastStar = this.fifthStar;
                if (lastStar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                    throw null;
                }
            } else {
                ImageView thirdStar = this.thirdStar;
                if (thirdStar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                    throw null;
                }
                // The inverted test sends stars four and five, the animation, the close button and
                // any other view into this block. Star three is handled after it.
                if (!Intrinsics.areEqual(view, thirdStar)) {
                    ImageView fourthStar = this.fourthStar;
                    if (fourthStar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                        throw null;
                    }
                    // Star four: stars one to four are filled and five is reset. Control then
                    // falls through to dismissDelayed(true), so four stars also open the store.
                    if (Intrinsics.areEqual(view, fourthStar)) {
                        ImageView first = this.firstStar;
                        if (first == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
                            throw null;
                        }
                        first.setImageResource(R.drawable.all_star);
                        ImageView second = this.secondStar;
                        if (second == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                            throw null;
                        }
                        second.setImageResource(R.drawable.all_star);
                        ImageView third = this.thirdStar;
                        if (third == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                            throw null;
                        }
                        third.setImageResource(R.drawable.all_star);
                        ImageView fourth = this.fourthStar;
                        if (fourth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                            throw null;
                        }
                        fourth.setImageResource(R.drawable.all_star);
                        ImageView fifth = this.fifthStar;
                        if (fifth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                            throw null;
                        }
                        fifth.setImageResource(R.drawable.popover_star_default);
                    } else {
                        ImageView fifthStar = this.fifthStar;
                        if (fifthStar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                            throw null;
                        }
                        boolean fullRating;
                        // True for the fifth star or the animation. Any other view reaching this
                        // point is either the close button or ignored.
                        if (Intrinsics.areEqual(view, fifthStar)) {
                            fullRating = true;
                        } else {
                            LottieAnimationView starAnimation = this.starAnimation;
                            if (starAnimation == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("starAnim");
                                throw null;
                            }
                            fullRating = Intrinsics.areEqual(view, starAnimation);
                        }
                        // Not a full rating: the close button dismisses at once, and any other
                        // view does nothing. Both cases return without a delayed close.
                        if (!fullRating) {
                            ImageView closeButton = this.closeButton;
                            if (closeButton == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
                                throw null;
                            }
                            if (Intrinsics.areEqual(view, closeButton)) {
                                dismiss();
                            }
                            return;
                        }
                        // Full rating: all five stars are filled before the delayed close.
                        ImageView first = this.firstStar;
                        if (first == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
                            throw null;
                        }
                        first.setImageResource(R.drawable.all_star);
                        ImageView second = this.secondStar;
                        if (second == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                            throw null;
                        }
                        second.setImageResource(R.drawable.all_star);
                        ImageView third = this.thirdStar;
                        if (third == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                            throw null;
                        }
                        third.setImageResource(R.drawable.all_star);
                        ImageView fourth = this.fourthStar;
                        if (fourth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                            throw null;
                        }
                        fourth.setImageResource(R.drawable.all_star);
                        ImageView fifth = this.fifthStar;
                        if (fifth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                            throw null;
                        }
                        fifth.setImageResource(R.drawable.all_star);
                        // The fifth star is forced visible and the animation is set to GONE, so
                        // the animation cannot be tapped again.
                        ImageView fifthShown = this.fifthStar;
                        if (fifthShown == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                            throw null;
                        }
                        fifthShown.setVisibility(View.VISIBLE);
                        View starAnimation = this.starAnimation;
                        if (starAnimation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("starAnim");
                            throw null;
                        }
                        starAnimation.setVisibility(View.GONE);
                    }
                    // Reached only by star four and the full-rating path. Both close after 800 ms
                    // and then open the store page.
                    dismissDelayed(true);
                    return;
                }
                // Star three: stars one to three are filled and four is reset. The fifth star is
                // handed to the shared tail below.
                ImageView first = this.firstStar;
                if (first == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart1");
                    throw null;
                }
                first.setImageResource(R.drawable.all_star);
                ImageView second = this.secondStar;
                if (second == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart2");
                    throw null;
                }
                second.setImageResource(R.drawable.all_star);
                ImageView third = this.thirdStar;
                if (third == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart3");
                    throw null;
                }
                third.setImageResource(R.drawable.all_star);
                ImageView fourth = this.fourthStar;
                if (fourth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart4");
                    throw null;
                }
                fourth.setImageResource(R.drawable.popover_star_default);
                lastStar = this.fifthStar;
                if (lastStar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivStart5");
                    throw null;
                }
            }
        }
        // The shared tail for stars one to three resets the fifth star and closes after 800 ms
        // without opening the store.
        lastStar.setImageResource(R.drawable.popover_star_default);
        dismissDelayed(false);
    }
}
