/*
 * Defers loading to lazyLoad, run once on the fragment instance's first onResume; initData is left
 * empty, so recreating the view never reloads.
 */
package com.syrovik.question.hulizhuanye.view.base

import androidx.viewbinding.ViewBinding

abstract class BaseLazyFragment<VB : ViewBinding> : BaseFragment<VB>() {
    //是否第一次加载数据
    private var firstLoadData = true

    override fun initData(){
    }

    abstract fun lazyLoad()


    /**
     * 第一次执行onResume时进行懒加载，之后不再重复加载
     */
    override fun onResume() {
        super.onResume()
        if (firstLoadData) {

            lazyLoad()


            firstLoadData = false

        }
    }


}
