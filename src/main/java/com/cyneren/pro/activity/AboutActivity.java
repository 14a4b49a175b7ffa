/*
 * Shows the about screen: it inflates the layout, sets the version label and gives the close
 * button an AboutCloseListener that receives this activity.
 */
package com.cyneren.pro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.AboutCloseListener;
import app.base.BaseActivity;
import app.databinding.AboutBinding;

import com.cyneren.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set once in onCreate; any read while it is still null ends in the Kotlin
     * uninitialized-property exception.
     */
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AboutBinding aboutBinding = AboutBinding.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(aboutBinding, "inflate(LayoutInflater.from(this))");
        this.binding = aboutBinding;
        setContentView(aboutBinding.getRoot());

        AboutBinding aboutBinding2 = this.binding;
        if (aboutBinding2 != null) {
            aboutBinding2.versionText.setText("Current Version: 1.0.5");
            AboutBinding aboutBinding3 = this.binding;
            if (aboutBinding3 != null) {
                aboutBinding3.closeButton.setOnClickListener(new AboutCloseListener(this));
                return;
            }
        }
        // Reached only if binding is null here; the intrinsic always throws, so the throw null
        // after it never runs and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("aboutBinding");
        throw null;
    }

}
