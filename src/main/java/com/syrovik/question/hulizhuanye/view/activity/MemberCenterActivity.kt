/*
 * Shows whether the stored member flag is set and, when it is not, offers a button that runs
 * PaymentStandIn.pay. A paid result stores the flag, and the screen is redrawn after every result.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.view.LayoutInflater
import android.view.View
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.databinding.ActivityMemberCenterBinding
import com.syrovik.question.hulizhuanye.stubs.billing.PaymentStandIn
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.toolutils.toast
import com.syrovik.question.hulizhuanye.view.base.BaseActivity

/**
 * 会员中心：显示是否会员，开通会员需支付成功。
 */
class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    override fun setLayoutViewBinding(): ActivityMemberCenterBinding {
        return ActivityMemberCenterBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initTitleBar("会员中心", true, false)
        binding.btnMemberCenterOpen.setOnClickListener(this)
        showMemberState()
    }

    /**
     * The flag is read on each call, so calling this again after payment hides the button.
     */
    private fun showMemberState() {
        val isMember = PreferenceUtils.getInstance().isMember
        binding.tvMemberCenterState.text = if (isMember) "您已是会员" else "您还不是会员"
        binding.btnMemberCenterOpen.visibility = if (isMember) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btnMemberCenterOpen) {
            PaymentStandIn.pay("会员") { paid ->
                if (paid) PreferenceUtils.getInstance().isMember = true
                toast(if (paid) "开通成功" else "支付未完成")
                showMemberState()
            }
        }
    }

    override fun onBack() {
        super.onBack()
        // Back runs the base handling first and then closes this screen.
        finish()
    }
}
