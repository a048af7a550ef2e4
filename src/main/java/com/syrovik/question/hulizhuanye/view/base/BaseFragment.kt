/*
 * Base fragment that creates its view binding in onCreateView, wires the optional shared title
 * bar, runs initData and returns the binding root. The binding lives only between onCreateView and
 * onDestroyView, so initData runs again whenever the view is recreated. Subclasses set the bar
 * through initTitleBar and handle the back arrow by overriding onBack.
 */
package com.syrovik.question.hulizhuanye.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.syrovik.question.hulizhuanye.R

abstract class BaseFragment<VB : ViewBinding> : Fragment(),
    View.OnClickListener {
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    val binding: VB get() = _binding!!

    private var _binding: VB? = null


    //通用的标题栏
    // 通用标题栏
    //标题
    private lateinit var tvTitleBarTitle: TextView

    //返回箭头
    private lateinit var ivTitleBarBack: ImageView

    //标题栏下面小短线
    private lateinit var viewTitleBarBottomLine: View


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = setLayoutViewBinding(inflater, container)
        //通用标题栏
        //初始化通用标题栏
        initTitleBar()
        //第一次页面显示
        initData()
        return binding.root
    }

    abstract fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** 初始化标题栏 */
    private fun initTitleBar() {
        val rlTitleBarLayout = binding.root.findViewById<RelativeLayout>(R.id.rlTitleBarLayout)
        // 查找头部标题栏
        rlTitleBarLayout?.apply {
            ivTitleBarBack = binding.root.findViewById(R.id.ivTitleBarBack)
            ivTitleBarBack.setOnClickListener(this@BaseFragment)
            tvTitleBarTitle = binding.root.findViewById(R.id.tvTitleBarTitle)
            viewTitleBarBottomLine = binding.root.findViewById(R.id.viewTitleBarBottomLine)
        }

    }

    /**
     * 标题栏初始化
     * @param title String 标题栏文字
     * @param isShowBack Boolean 是否显示返回箭头
     * @param isShowBottomLine Boolean 是否显示底部下划线
     */
    open fun initTitleBar(
        title: String,
        isShowBack: Boolean,
        isShowBottomLine: Boolean
    ) {
        tvTitleBarTitle.text = title
        // 设置是否显示
        viewTitleBarBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
        ivTitleBarBack.visibility = if (isShowBack) View.VISIBLE else View.GONE
    }


    /**
     * 监听返回
     */
    open fun onBack() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivTitleBarBack -> onBack()
        }
    }


    abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
    }


}
