/*
 * Lets the user pick one feedback category, type a description and submit both. The three category
 * labels, the back icon and the send button all share onClick, which tells them apart by comparing
 * the tapped view with the binding's views. Picking a label highlights it, resets the other two,
 * enables send and records the label text in feedbackType. Send then builds a request map from
 * that type, the typed text and the package name, and hands the result to a FeedBackObserver.
 * onCreate must run first, since getBinding throws while binding is unset.
 */
package com.cyneren.pro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;
import app.base.FeedBackObserver;
import app.databinding.FeedbackBindingBase;

import io.reactivex.Observable;

import com.cyneren.pro.R;
import com.cyneren.pro.entity.ResultData;
import com.cyneren.pro.network.request.NetWorkRequest;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;


public final class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    public FeedbackBindingBase binding;
    /**
     * The empty string means no category has been chosen; send refuses to submit until a label tap
     * replaces it.
     */
    public String feedbackType = "";

    @Override // android.view.View.OnClickListener
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onClick(View view) {
        String feedBackLabel;
        // Each label branch sets all three backgrounds so exactly one label shows the selected
        // drawable. For example, tapping Slow Speed after Connection Issue moves the highlight and
        // changes feedbackType from "Connection Issue" to "Slow Speed".
        if (Intrinsics.areEqual(view, getBinding().issueLabel)) {
            feedBackLabel = "Connection Issue";
            getBinding().issueLabel.setBackground(getResources().getDrawable(R.drawable.feedback_select_item_bg));
            getBinding().slowSpeedLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().othersLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().sendButton.setEnabled(true);
        } else if (Intrinsics.areEqual(view, getBinding().slowSpeedLabel)) {
            feedBackLabel = "Slow Speed";
            getBinding().issueLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().slowSpeedLabel.setBackground(getResources().getDrawable(R.drawable.feedback_select_item_bg));
            getBinding().othersLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().sendButton.setEnabled(true);
        } else if (Intrinsics.areEqual(view, getBinding().othersLabel)) {
            feedBackLabel = "Others";
            getBinding().issueLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().slowSpeedLabel.setBackground(getResources().getDrawable(R.drawable.feedback_item_bg));
            getBinding().othersLabel.setBackground(getResources().getDrawable(R.drawable.feedback_select_item_bg));
            getBinding().sendButton.setEnabled(true);
        } else if (Intrinsics.areEqual(view, getBinding().backIcon)) {
            // Back and send return early, so feedbackType is left as it was.
            finish();
            return;
        } else if (Intrinsics.areEqual(view, getBinding().sendButton)) {
            // This holds only before any label has been tapped.
            if (Intrinsics.areEqual(this.feedbackType, "")) {
                Toast.makeText(this, "Please select feedback type first", Toast.LENGTH_SHORT).show();
                return;
            }
            showLoading();
            // These keys form the body passed to sendFeedBack: national is fixed to US, and
            // addressMail is sent empty.
            HashMap<String, Object> desMap = new HashMap<>();
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "this.packageName");
            desMap.put("projectName", packageName);
            desMap.put("national", "US");
            desMap.put("feedTitle", this.feedbackType);
            desMap.put("description", getBinding().feedbackText.getText().toString());
            desMap.put("addressMail", "");
            Observable<ResultData> feedbackCall = NetWorkRequest.getInstance().sendFeedBack(ResultData.class, desMap);
            // The request runs only once subscribed; the observer gets this activity for handling
            // the result.
            feedbackCall.subscribe(new FeedBackObserver(this));
            return;
        } else {
            // Taps on any other view change nothing.
            return;
        }
        // Reached only from the three label branches, which are the only ones that assign
        // feedBackLabel.
        this.feedbackType = feedBackLabel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackBindingBase feedBackBinding = FeedbackBindingBase.inflate(LayoutInflater.from(this));
        Intrinsics.checkNotNullExpressionValue(feedBackBinding, "inflate(LayoutInflater.from(this))");
        this.binding = feedBackBinding;
        setContentView(getBinding().getRoot());
        getBinding().issueLabel.setOnClickListener(this);
        getBinding().slowSpeedLabel.setOnClickListener(this);
        getBinding().othersLabel.setOnClickListener(this);
        getBinding().backIcon.setOnClickListener(this);
        getBinding().sendButton.setOnClickListener(this);
    }

    /**
     * Returns the binding or throws through the Kotlin intrinsic, so every caller relies on
     * onCreate having run.
     */
    public final FeedbackBindingBase getBinding() {
        FeedbackBindingBase feedbackBindingBase = this.binding;
        if (feedbackBindingBase != null) {
            return feedbackBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feedBackBinding");
        throw null;
    }
}
