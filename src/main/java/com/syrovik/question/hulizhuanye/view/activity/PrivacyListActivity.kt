/*
 * Displays a read-only privacy list, either personal information or third-party, chosen by an
 * integer extra. initData fills the title, the intro text and the grouped RecyclerView from
 * PrivacyDataProvider. Each part is picked by the same isPersonal flag, so all three describe the
 * same list.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.hulizhuanye.databinding.ActivityPrivacyListBinding
import com.syrovik.question.hulizhuanye.utils.PrivacyDataProvider
import com.syrovik.question.hulizhuanye.view.adapter.PrivacyListAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity

/**
 * Privacy list screen. A list type selects the content set:
 *  - [TYPE_PERSONAL_INFO] (默认): 个人信息清单
 *  - otherwise: 第三方信息清单
 */
class PrivacyListActivity : BaseActivity<ActivityPrivacyListBinding>() {

    override fun setLayoutViewBinding(): ActivityPrivacyListBinding {
        return ActivityPrivacyListBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // A missing extra defaults to the personal list. Any value other than TYPE_PERSONAL_INFO
        // shows the third-party list, not only TYPE_THIRD_PARTY, e.g. 1 or 7.
        val type = intent.getIntExtra(EXTRA_LIST_TYPE, TYPE_PERSONAL_INFO)
        val isPersonal = type == TYPE_PERSONAL_INFO

        initTitleBar(
            title = if (isPersonal) "个人信息清单" else "第三方信息清单",
            isShowBack = true,
            isShowBottomLine = false
        )

        binding.tvPrivacyIntro.text =
            if (isPersonal) PrivacyDataProvider.personalIntro(this)
            else PrivacyDataProvider.thirdPartyIntro(this)

        val groups = if (isPersonal) {
            PrivacyDataProvider.personalInfoGroups()
        } else {
            PrivacyDataProvider.thirdPartyGroups()
        }
        binding.rvPrivacyList.layoutManager = LinearLayoutManager(this)
        binding.rvPrivacyList.adapter = PrivacyListAdapter(groups)
        // no item-change animations
        binding.rvPrivacyList.itemAnimator = null
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {
        const val EXTRA_LIST_TYPE = "privacyListType"
        const val TYPE_PERSONAL_INFO = 0
        const val TYPE_THIRD_PARTY = 1
    }
}
