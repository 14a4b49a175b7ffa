package com.cyneren.pro.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.base.BaseActivity
import app.base.PolicyAcceptListener
import app.base.PolicyPrivacyListener
import app.databinding.PolicyBindingBase
import app.ui.listener.PolicyCloseListener

/**
 * Privacy policy screen, shown on the first open before the main screen: accept opens the main
 * screen, the link opens the policy page, close leaves.
 */
class PolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val policyBinding = PolicyBindingBase.inflate(LayoutInflater.from(this))
        setContentView(policyBinding.root)
        policyBinding.agreeButton.setOnClickListener(PolicyAcceptListener(this))
        policyBinding.policyLink.setOnClickListener(PolicyPrivacyListener(this))
        policyBinding.closeIcon.setOnClickListener(PolicyCloseListener(this))
    }
}
