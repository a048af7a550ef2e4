/*
 * Base screen for activities built on a view binding: onCreate gets the binding from the subclass,
 * makes it the content view, applies a white status bar with dark icons, wires the shared title
 * bar if the layout has one, then calls initData. Subclasses set up the bar through initTitleBar.
 * They react to its back arrow and end title by overriding onBack and doClickTitleBarEndTitle,
 * which onClick dispatches to by view id.
 */
package com.syrovik.question.hulizhuanye.view.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.syrovik.question.hulizhuanye.R

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    View.OnClickListener {
    /**
     * Assigned once in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: VB
        protected set

    // 通用标题栏
    private lateinit var ivTitleBarBack: ImageView
    private lateinit var tvTitleBarTitle: TextView
    /**
     * Protected so subclasses can change the end title directly; like the other bar views it stays
     * unset when the layout has no title bar.
     */
    protected lateinit var tvTitleBarEndTitle: TextView
    private lateinit var viewTitleBarBottomLine: View


    abstract fun setLayoutViewBinding(): VB

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置当前activity的View
        binding = setLayoutViewBinding()
        setContentView(binding.root)
        // 设置沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).init()
        //初始化通用标题栏
        initCommonTitleBar()
        //进行第一步的初始化数据
        initData()
    }

    /**
     * 初始化标题栏
     */
    private fun initCommonTitleBar() {
        val rootView = binding.root
        // 查找头部标题栏
        val rlTitleBarLayout =
            rootView.findViewById<RelativeLayout>(R.id.rlTitleBarLayout)
        // Layouts without rlTitleBarLayout skip this block and leave all four views unset;
        // initTitleBar then throws on such screens.
        rlTitleBarLayout?.let {
            ivTitleBarBack = it.findViewById(R.id.ivTitleBarBack)
            ivTitleBarBack.setOnClickListener(this@BaseActivity)
            tvTitleBarTitle = it.findViewById(R.id.tvTitleBarTitle)
            tvTitleBarEndTitle = it.findViewById(R.id.tvTitleBarEndTitle)
            tvTitleBarEndTitle.setOnClickListener(this@BaseActivity)
            viewTitleBarBottomLine = it.findViewById(R.id.viewTitleBarBottomLine)
        }
    }

    /**
     * 标题栏初始化
     * @param title String 标题栏文字
     * @param isShowBack Boolean 是否显示返回箭头
     * @param isShowBottomLine Boolean 是否显示底部下划线
     */
    open fun initTitleBar(
        title: String, isShowBack: Boolean, isShowBottomLine: Boolean
    ) {
        initTitleBar(title, isShowBack, isShowBottomLine, null)
    }

    /**
     * 标题栏初始化
     * @param title String 标题栏文字
     * @param isShowBack Boolean 是否显示返回箭头
     * @param isShowBottomLine Boolean 是否显示底部下划线
     * @param endTitle String? 右边的title
     */
    open fun initTitleBar(
        title: String, isShowBack: Boolean, isShowBottomLine: Boolean, endTitle: String?
    ) {
        tvTitleBarTitle.text = title
        // 设置是否显示
        viewTitleBarBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
        ivTitleBarBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
        // A null endTitle leaves the end title as it was rather than hiding it.
        if (endTitle != null) {
            tvTitleBarEndTitle.text = endTitle
            tvTitleBarEndTitle.visibility = View.VISIBLE
        }

    }

    /**
     * 监听返回
     */
    open fun onBack() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivTitleBarBack -> onBack()
            R.id.tvTitleBarEndTitle -> doClickTitleBarEndTitle()
        }
    }

    open fun doClickTitleBarEndTitle() {

    }


    /**
     * 设置状态栏背景
     */
    open fun setStatusBar(statusBarColor: Int, isStatusBarDarkFont: Boolean) {
        // 设置沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(statusBarColor).statusBarDarkFont(isStatusBarDarkFont)
            .init()
    }
}
