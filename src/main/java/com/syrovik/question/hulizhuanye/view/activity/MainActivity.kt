/*
 * Hosts the study and discover tabs as fragments in one container and keeps the current subject
 * for them. initData reads the subject list synchronously and restores the cached subject, or else
 * falls back to the first one. The popup lets the user pick another subject. changeKeMu then
 * stores it and tells every fragment in the manager that implements IKeMuChangedListener.
 * Fragments can read the subject through getCurrentSecondKeMu.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.databinding.ActivityMainBinding
import com.syrovik.question.hulizhuanye.entity.KeMuBean
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.KeMuDatabaseDao
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.view.adapter.KeMuSecondCategoryAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import com.syrovik.question.hulizhuanye.view.fragment.TabDiscoverFragment
import com.syrovik.question.hulizhuanye.view.fragment.TabHomePageFragment

/**
 * 首页：学习和发现两个页签，以及当前科目（可在弹窗中切换）。
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /** 科目切换后回调给实现了它的页面 */
    interface IKeMuChangedListener {
        fun onSecondKeMuChanged(keMuBean: KeMuBean)
    }

    private var keMuList: List<KeMuBean> = emptyList()
    /**
     * Null only when the subject list is empty, and then the popup does not open.
     */
    private var currentKeMu: KeMuBean? = null

    override fun setLayoutViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // blockingFirst waits on the calling thread for the first emission, so initData does not
        // go on until the list is read.
        keMuList = KeMuDatabaseDao.getInstance()
            .getKeMuList(DatabaseUtils.getInstance().getDatabase(this)).blockingFirst()
        val cached = PreferenceUtils.getInstance().cacheKeMuCode
        // A cached code that matches no subject falls back to the first one. The chosen code is
        // written back, so the cache names a listed subject. With an empty list nothing is
        // written.
        currentKeMu = (keMuList.firstOrNull { it.typeCode == cached } ?: keMuList.firstOrNull())?.also {
            PreferenceUtils.getInstance().cacheKeMuCode = it.typeCode
        }
        binding.tvMainTabStudy.setOnClickListener(this)
        binding.tvMainTabDiscover.setOnClickListener(this)
        // After a re-creation the fragment manager already holds the study tab, so no second copy
        // is added.
        if (supportFragmentManager.findFragmentByTag(TAG_STUDY) == null) showTab(TAG_STUDY)
    }

    // 功能：当前科目
    fun getCurrentSecondKeMu(): KeMuBean? = currentKeMu

    // 功能：在anchor下方弹出科目列表，选择其他科目后切换
    fun showKeMuPopup(anchor: View) {
        val current = currentKeMu ?: return
        val adapter = KeMuSecondCategoryAdapter(R.layout.item_ke_mu_category)
        adapter.setList(keMuList)
        // The selection starts with the current subject alone, which the observer below compares
        // against.
        adapter.setSelectedKeMuList(arrayListOf(current))
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            setBackgroundResource(R.color.white)
            this.adapter = adapter
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The adapter toggles a tapped subject into its selection: a subject other than the
        // current one that is selected now is the user's choice.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // If the tap only cleared the current subject and nothing else is chosen, the
                // selection is reset to it and redrawn, and the popup stays open.
                val selected = adapter.getSelectedKeMuList()
                val chosen = selected.firstOrNull { it.typeCode != current.typeCode }
                if (chosen != null) {
                    popup.dismiss()
                    changeKeMu(chosen)
                } else if (selected.none { it.typeCode == current.typeCode }) {
                    adapter.setSelectedKeMuList(arrayListOf(current))
                    adapter.notifyDataSetChanged()
                }
            }
        })
        popup.showAsDropDown(anchor)
    }

    private fun changeKeMu(keMuBean: KeMuBean) {
        currentKeMu = keMuBean
        PreferenceUtils.getInstance().cacheKeMuCode = keMuBean.typeCode
        // Only fragments now in this activity's manager are told, so a tab not yet created gets no
        // call.
        supportFragmentManager.fragments.filterIsInstance<IKeMuChangedListener>()
            .forEach { it.onSecondKeMuChanged(keMuBean) }
    }

    // 功能：显示一个页签，隐藏另一个（页签第一次显示时才创建）
    private fun showTab(tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        listOf(TAG_STUDY, TAG_DISCOVER).forEach { each ->
            val fragment = supportFragmentManager.findFragmentByTag(each)
            // The other tag's fragment is hidden if it exists. The wanted tag's fragment is shown,
            // or created and added under its tag the first time.
            when {
                each != tag -> fragment?.let { transaction.hide(it) }
                fragment != null -> transaction.show(fragment)
                else -> transaction.add(R.id.flMainContainer, newTab(each), each)
            }
        }
        // commitNow applies the change at once, so a later findFragmentByTag sees the added tab.
        transaction.commitNow()
        binding.tvMainTabStudy.isSelected = tag == TAG_STUDY
        binding.tvMainTabDiscover.isSelected = tag == TAG_DISCOVER
    }

    private fun newTab(tag: String): Fragment =
        if (tag == TAG_STUDY) TabHomePageFragment() else TabDiscoverFragment()

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvMainTabStudy -> showTab(TAG_STUDY)
            R.id.tvMainTabDiscover -> showTab(TAG_DISCOVER)
        }
    }

    companion object {
        private const val TAG_STUDY = "study"
        private const val TAG_DISCOVER = "discover"
    }
}
