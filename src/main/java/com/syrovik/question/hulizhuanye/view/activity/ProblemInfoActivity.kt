/*
 * Shows one problem whose title and content come in the launching intent, rendering the content as
 * HTML into a single text view; the toolbar back action closes the screen.
 */
package com.syrovik.question.hulizhuanye.view.activity

import com.syrovik.question.hulizhuanye.databinding.ActivityProblemInfoBinding
import com.syrovik.question.hulizhuanye.toolutils.HtmlUtils
import com.syrovik.question.hulizhuanye.view.base.BaseActivity

internal class ProblemInfoActivity: BaseActivity<ActivityProblemInfoBinding>() {


    // 功能：设置View的ViewBinding
    override fun setLayoutViewBinding(): ActivityProblemInfoBinding {
        return ActivityProblemInfoBinding.inflate(layoutInflater)
    }


    // 功能：初始化数据
    override fun initData() {
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        // The title bar is set up only when a title extra exists; a missing content extra is still
        // passed to convertHtml as null.
        if (title != null) {
            initTitleBar(title,true,false)
        }
        binding.tvProblemContent.text = HtmlUtils.convertHtml(content,this@ProblemInfoActivity,binding.tvProblemContent)
    }


    // 功能：顶部toolbar的返回事件
    override fun onBack() {
        super.onBack()
        finish()
    }
}
