/*
 * Shows a discover list fetched from the info-list endpoint under a fixed key, and opens
 * ProblemInfoActivity with an item's title and content when it is tapped. initData builds a fresh
 * adapter and then issues the request. It runs both from BaseFragment.onCreateView and from every
 * onResume. Responses pass through setDiscoverList, which fills whatever adapter the field holds
 * at that moment, and pending requests sit in a CompositeDisposable that is cleared in onDestroy.
 */
package com.syrovik.question.hulizhuanye.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.databinding.FragmentTabDiscoverBinding
import com.syrovik.question.hulizhuanye.entity.KeMuBean
import com.syrovik.question.hulizhuanye.request.CommonNetworkRequestUtils
import com.syrovik.question.hulizhuanye.request.api.APIService
import com.syrovik.question.hulizhuanye.request.entity.ProblemBean
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean
import com.syrovik.question.hulizhuanye.toolutils.LogUtils
import com.syrovik.question.hulizhuanye.view.activity.MainActivity
import com.syrovik.question.hulizhuanye.view.activity.ProblemInfoActivity
import com.syrovik.question.hulizhuanye.view.adapter.DiscoverListAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class TabDiscoverFragment : BaseFragment<FragmentTabDiscoverBinding>(),
    MainActivity.IKeMuChangedListener {
    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabDiscoverBinding {
        return FragmentTabDiscoverBinding.inflate(inflater, container, false)
    }

    /**
     * Nullable because it is only created in initRecyclerView; it is replaced each time initData
     * runs.
     */
    private var adapter: DiscoverListAdapter? = null

    private val disposables = CompositeDisposable()


    override fun initData() {
        // The adapter must be set before the request starts; otherwise the safe calls in
        // setDiscoverList would drop the response.
        initRecyclerView()
        getDiscoverList()
    }

    private fun getDiscoverList() {
                    // The request runs on the io scheduler and the result arrives on the main
                    // thread, where the adapter may be touched. It is disposed when the fragment is
                    // destroyed.
                    disposables.add(CommonNetworkRequestUtils
                .getInstance()
                .getService(APIService::class.java)
                .getInfoList("whlzyzs_fx_zx")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object :
                        Consumer<BaseBean<List<ProblemBean>?>> {
                        override fun accept(bean: BaseBean<List<ProblemBean>?>) {
                            setDiscoverList(bean)
                        }
                    },
                    // 请求失败时保留当前列表
                    { LogUtils.logInfo(it.message) }
        ))
    }

    private fun setDiscoverList(result: BaseBean<List<ProblemBean>?>) {
        // Responses with success false are ignored, leaving the list as it was.
        if (result.success) {
            adapter?.setList(result.data)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        binding.rvTabStudy.layoutManager = LinearLayoutManager(activity)
        adapter = DiscoverListAdapter(R.layout.item_discover_list)

        binding.rvTabStudy.adapter = adapter
        // The listener is attached to each new adapter, since initRecyclerView creates one per
        // initData call.
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes adapter.data directly, and the cast assumes every item is a
                // ProblemBean.
                val item = adapter.data[position] as ProblemBean
                // No activity is started once the fragment has no context.
                context?.let {
                    val intent = Intent(it, ProblemInfoActivity::class.java)
                    intent.putExtra("title", item.title)
                    intent.putExtra("content", item.content)
                    startActivity(intent)
                }

            }
        })
    }

    /**
     * 课目二改变了，该方法会被回调
     * @param keMuBean
     */
    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        // 发现列表与科目无关，无需刷新
    }
    override fun onResume() {
        super.onResume()
        // On first display this follows the call from onCreateView, so two adapters are built and
        // two requests run; both responses land in the second adapter because setDiscoverList
        // reads the field when each one arrives.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending requests but keeps the container usable, so requests added
        // later are still tracked.
        disposables.clear()

    }

}
