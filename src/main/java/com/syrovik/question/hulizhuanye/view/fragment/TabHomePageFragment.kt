/*
 * Builds the home study tab as one RecyclerView whose ConcatAdapter stacks four sections: a banner
 * loaded over the network, a specials block read from the local SQLite database plus six fixed
 * shortcut entries, a question-mode header row, and the chapter list. Each load is driven by a
 * second-level subject: onResume loads once while no subject code is held, and onSecondKeMuChanged
 * reloads whenever the host activity reports a new subject. In each load the banner request and
 * the specials query start together, and the chapter query runs only after the specials are built,
 * because it reads the defaultTypeId that buildSpecialData writes to PreferenceUtils. Taps route
 * to other activities through intent extras; chapter taps go through a result launcher so the rows
 * are redrawn when the answer screen returns RESULT_OK.
 */
package com.syrovik.question.hulizhuanye.view.fragment

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.databinding.FragmentTabQuestionBankBinding
import com.syrovik.question.hulizhuanye.entity.HomePageMultiItem
import com.syrovik.question.hulizhuanye.entity.KeMuBean
import com.syrovik.question.hulizhuanye.request.CommonNetworkRequestUtils
import com.syrovik.question.hulizhuanye.request.api.APIService
import com.syrovik.question.hulizhuanye.request.base.BaseObserver
import com.syrovik.question.hulizhuanye.request.entity.BannerBean
import com.syrovik.question.hulizhuanye.request.entity.base.BaseBean
import com.syrovik.question.hulizhuanye.request.exception.HandleHttpException
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.SpecialDataBaseDao
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.ListBean
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.Special
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils
import com.syrovik.question.hulizhuanye.toolutils.LogUtils
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.toolutils.toast
import com.syrovik.question.hulizhuanye.view.activity.AnswerQuestionActivity
import com.syrovik.question.hulizhuanye.view.activity.ChapterListActivity
import com.syrovik.question.hulizhuanye.view.activity.ListNumActivity
import com.syrovik.question.hulizhuanye.view.activity.MainActivity
import com.syrovik.question.hulizhuanye.view.activity.MemberCenterActivity
import com.syrovik.question.hulizhuanye.view.activity.PractiseHistoryActivity
import com.syrovik.question.hulizhuanye.view.adapter.BannerAdapter
import com.syrovik.question.hulizhuanye.view.adapter.ChapterListAdapter
import com.syrovik.question.hulizhuanye.view.adapter.HomePageSpecialAdapter
import com.syrovik.question.hulizhuanye.view.adapter.ListNumAdapter
import com.syrovik.question.hulizhuanye.view.adapter.VipChapterTitleLayoutAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseFragment
import com.syrovik.question.hulizhuanye.widget.dhkwin.QuestionModeDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @desc 学习页面
 */
class TabHomePageFragment : BaseFragment<FragmentTabQuestionBankBinding>(),
    MainActivity.IKeMuChangedListener {

    /**
     * Joins the four section adapters in on-screen order; assigned in initRecyclerView, so none of
     * these lateinit adapters may be touched before that runs.
     */
    private lateinit var adapter: ConcatAdapter

    private lateinit var bannerAdapter: BannerAdapter

    /**
     * Receives a single row that carries the whole specials list, as built in buildSpecialData.
     */
    private lateinit var specialAdapter: HomePageSpecialAdapter

    /**
     * Its answerQuestionMode is kept at 1 or 2, following ConstantUtils' current mode.
     */
    private lateinit var chapterListAdapter: ChapterListAdapter

    private lateinit var vipChapterTitleAdapter: VipChapterTitleLayoutAdapter

    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabQuestionBankBinding {
        return FragmentTabQuestionBankBinding.inflate(inflater, container, false)
    }

    /**
     * Null until initData runs; both DAO queries are handed this handle.
     */
    private var database: SQLiteDatabase? = null

    /**
     * The adapters are set up before the database handle is fetched, and getHomePageListData needs
     * both the adapters and the handle.
     */
    override fun initData() {
        binding.rlTabHomeTitleBar.setOnClickListener(this)
        initRecyclerView()
        database = DatabaseUtils.getInstance().getDatabase(requireContext())
    }

    private fun initRecyclerView() {
        binding.rvHomePage.layoutManager = LinearLayoutManager(requireContext())
        //banner
        bannerAdapter = BannerAdapter(R.layout.item_home_page_type_banner)
        // Every banner tap logs the banner's params and then opens the member center, whatever
        // banner was tapped.
        bannerAdapter.setBannerClickerListener(object :
            BannerAdapter.IBannerItemClickListener {
            override fun onClickBanner(entity: BannerBean) {
                LogUtils.logInfo(entity.params)
                // context?.let drops the navigation if the fragment is no longer attached.
                context?.let { mContext ->
                    val intent = Intent(mContext, MemberCenterActivity::class.java)
                    startActivity(intent)
                }
            }

        })
        //special
        specialAdapter = HomePageSpecialAdapter(R.layout.item_home_page_type_special_layout)
        specialAdapter.setSpecialClickerListener(object :
            HomePageSpecialAdapter.ISpecialItemClickListener {
            override fun onClickSpecial(
                typeName: String?,
                entity: Special
            ) {
                // Routes by display name. The six fixed names appended in buildSpecialData open
                // their own pages, and any other name, which means a special read from the
                // database, falls to skipToChapterPage with that row.
                when (typeName) {
                    "练题历史" -> skipToPractiseHistoryPage()
                    "每日一练" -> skipToEverydayPractisePage()
                    "我的错题" -> skipToMyMistakesPage()
                    "我的笔记" -> skipToMyNotesPage()
                    "我的收藏" -> skipToMyCollectionPage()
                    "会员中心" -> skipToVipCenterPage()
                    else -> {
                        skipToChapterPage(entity)
                    }
                }
            }

        })

        //chapter list
        chapterListAdapter = ChapterListAdapter(R.layout.item_chapter_list)
        // Mode 1 stays 1 and any other current mode maps to 2, so the adapter only ever sees 1 or
        // 2.
        chapterListAdapter.answerQuestionMode =
            if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 1) 1
            else 2
        chapterListAdapter.setOnItemClickListener { _, _, position ->
            val itemData = chapterListAdapter.data[position]
            // Fields are read by constructor position, so reordering the ListBean
            // properties silently changes what is sent.
            val itemCode = itemData.component2()
            val itemName = itemData.component4()
            val totalCount = itemData.component8()
            val pageMode = itemData.component7()

            // A pageMode of 1 opens AnswerQuestionActivity directly; any other value, for example
            // 0 or 2, opens ChapterListActivity.
            val useQuestionMode: Boolean = (pageMode == 1)
            val mClass: Class<*> = if (useQuestionMode) AnswerQuestionActivity::class.java
            else ChapterListActivity::class.java

            // skipToChapterPage may have left typeId set to a special's own typeId, so it is reset
            // to the subject default before a chapter is opened.
            PreferenceUtils.getInstance().typeId = PreferenceUtils.getInstance().defaultTypeId

            val intent = Intent(requireContext(), mClass)
            intent.putExtra("topicCode", itemCode)
            intent.putExtra("topicTitle", itemName)
            intent.putExtra("questionTotalCount", totalCount)
            intent.putExtra("questionSingle", "all")
            intent.putExtra("questionRecordMode", chapterListAdapter.answerQuestionMode)
            // Launched through startToAnswerQuestion rather than startActivity so that a RESULT_OK
            // return redraws the chapter rows.
            startToAnswerQuestion.launch(intent)

        }

        //chapter title
        vipChapterTitleAdapter = VipChapterTitleLayoutAdapter(
            listOf(
                HomePageMultiItem(
                    "",
                    2
                )
            )
        )
        // Only the mode title view opens the dialog. After a selection, the chapter rows take up
        // the new mode and only the title adapter is redrawn to show it.
        vipChapterTitleAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tvItemCategoryTitleQuestionMode) {
                // The dialog opens preset to the current count and mode constants, and after a
                // selection the callback reads ConstantUtils again with the same 1-or-2 mapping
                // used at setup.
                QuestionModeDialog.create(requireContext())
                    .setDefaultCountType(ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT)
                    .setDefaultModeType(ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE)
                    .setSelectedListener(object : QuestionModeDialog.IQuestionModeSelectedLister {
                        override fun onQuestionModeSelected() {
                            chapterListAdapter.answerQuestionMode =
                                if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 1) 1 else 2
                            vipChapterTitleAdapter.notifyDataSetChanged()
                        }
                    })
                    .show()
            }
        }

        // The order of the adapters here is the vertical order of the sections on screen.
        adapter = ConcatAdapter(
            bannerAdapter,
            specialAdapter,
            vipChapterTitleAdapter,
            chapterListAdapter
        )
        binding.rvHomePage.adapter = adapter
    }

    /**
     * 跳转到章节练习列表
     *
     */
    private fun skipToChapterPage(special: Special) {
        // The special's typeId replaces the stored typeId before the chapter page starts; a later
        // chapter-row tap resets it to defaultTypeId.
        context?.let { mContext ->
            val intent = Intent(mContext, ChapterListActivity::class.java)
            intent.putExtra("topicCode", special.typeCode)
            intent.putExtra("topicTitle", special.typeName)
            PreferenceUtils.getInstance().typeId = special.typeId
            startActivity(intent)
        }
    }

    /**
     * 跳转到每日一练
     */
    private fun skipToEverydayPractisePage() {
        // Uses defaultSecondKeMuCode, the code of the most recently loaded subject, which stays
        // empty until the first load; the remaining literal arguments are passed through
        // unchanged.
        context?.let { mContext ->
            AnswerQuestionActivity.skipToAnswerQuestionPage(
                mContext,
                defaultSecondKeMuCode,
                10,
                6,
                "每日一练",
                -1,
                "a",
                0L,
                "all",
                ""
            )
        }
    }

    private fun skipToVipCenterPage() {
        context?.let { mContext ->
            val intent = Intent(mContext, MemberCenterActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The collection, mistakes and notes pages all open ListNumActivity and differ only in title
     * and typeListNum; chapterCode comes from cacheKeMuCode, which onSecondKeMuChanged writes.
     */
    private fun skipToMyCollectionPage() {
        context?.let { mContext ->
            val intent = Intent(mContext, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的收藏")
            intent.putExtra(
                "chapterCode",
                PreferenceUtils.getInstance().cacheKeMuCode
            )
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_COLLECTION)
            startActivity(intent)
        }
    }

    /**
     * Same pattern as the collection page, with the mistakes list type.
     */
    private fun skipToMyMistakesPage() {
        context?.let { mContext ->
            val intent = Intent(mContext, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的错题")
            intent.putExtra(
                "chapterCode",
                PreferenceUtils.getInstance().cacheKeMuCode
            )
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_MISTAKE)
            startActivity(intent)
        }
    }

    /**
     * Same pattern as the collection page, with the notes list type.
     */
    private fun skipToMyNotesPage() {
        context?.let { mContext ->
            val intent = Intent(mContext, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的笔记")
            intent.putExtra(
                "chapterCode",
                PreferenceUtils.getInstance().cacheKeMuCode
            )
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_NOTE)
            startActivity(intent)
        }
    }

    /**
     * 跳转到练题历史
     */
    private fun skipToPractiseHistoryPage() {
        context?.let { mContext ->
            val intent = Intent(mContext, PractiseHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    //查询首页列表数据
    @Synchronized
    private fun getHomePageListData(secondKeMu: KeMuBean) {
        // The @Synchronized lock covers only the calls that start the work; the query and request
        // results come back later on the main thread, outside the lock.
        defaultSecondKeMuCode = secondKeMu.typeCode

        binding.tvTabStudyTitle.text = secondKeMu.typeDesc

        // The banner request does not depend on the subject and is fired again on every subject
        // load.
        getHomePageBanner()

        // Specials are read on an io thread and delivered on the main thread, where the adapters
        // are updated.
        SpecialDataBaseDao.getInstance()
            .getHomPageSpecialList(database, secondKeMu.typeCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ArrayList<Special>> {
                override fun accept(t: ArrayList<Special>) {
                    buildSpecialData(t)
                    // Must run after buildSpecialData, because the chapter query reads the
                    // defaultTypeId that buildSpecialData has just stored.
                    getHomePageChapterList(secondKeMu)
                }

            })
    }

    /**
     * 获取首页专项数据
     *
     * @param t : 数据源
     */
    private fun buildSpecialData(t: ArrayList<Special>) {
        //设置科目id
        PreferenceUtils.getInstance().typeId = t.firstOrNull()?.typeId ?: ""
        // The first row's typeId (empty when the subject has no specials) becomes both the current
        // and the default type id; defaultTypeId is read later by the chapter query and the
        // chapter click.
        PreferenceUtils.getInstance().defaultTypeId = t.firstOrNull()?.typeId ?: ""
        //模拟添加额外数据
        t.add(Special(typeName = "练题历史"))
        // The six shortcuts go after the database rows, and their names must match the when
        // branches in onClickSpecial; otherwise a tap falls to skipToChapterPage.
        t.add(Special(typeName = "每日一练"))
        t.add(Special(typeName = "我的错题"))
        t.add(Special(typeName = "我的收藏"))
        t.add(Special(typeName = "我的笔记"))
        t.add(Special(typeName = "会员中心"))

        // The whole list becomes the only element, so the specials adapter shows one row: with 3
        // database specials, that row holds 3 + 6 = 9 entries.
        val listData = ArrayList<ArrayList<Special>>()
        listData.add(t)
        specialAdapter.setList(listData)
    }

    private fun getHomePageChapterList(secondKeMu: KeMuBean) {
        // Chapters are filtered by the subject code and by the defaultTypeId taken from the first
        // special.
        ListBeanDatabaseDao.getInstance()
            .getHomePageChapterList(
                database,
                secondKeMu.typeCode,
                PreferenceUtils.getInstance().defaultTypeId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<List<ListBean>> {
                override fun accept(t: List<ListBean>) {
                    // setList replaces the previous subject's chapter rows in full.
                    chapterListAdapter.setList(t)
                }
            })
    }

    /**
     * 获取首页banner
     */
    private fun getHomePageBanner() {
        // The response goes to the BaseObserver below. On a non-null successful result the banner
        // list is replaced; on failure a toast with the message is shown; a non-null result
        // without the success flag leaves the current banners in place.
        CommonNetworkRequestUtils.getInstance()
            .relationActivity(requireActivity())
            .getService(APIService::class.java)
            .getBanner("whlzyzs_home_banner")
            .compose(
                CommonNetworkRequestUtils.getInstance()
                    .schedulersTransform(object :
                        BaseObserver<BaseBean<List<BannerBean>>>() {
                        override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                            if (data != null && data.success)
                                bannerAdapter.setList(data.data)
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            toast(e.msg)
                        }

                    })
            )
    }

    /**
     * Only the title bar is registered in initData; the cast to MainActivity throws
     * ClassCastException if the fragment is hosted elsewhere.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.rlTabHomeTitleBar -> (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabHomeTitleBar)
        }
    }

    /*================================接口回调================================*/

    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        // The code is cached before loading, so the shortcut list pages opened afterwards receive
        // the new subject's code.
        PreferenceUtils.getInstance().cacheKeMuCode = keMuBean.typeCode
        getHomePageListData(keMuBean)
    }

    /**
     * 当前科目code
     */
    private var defaultSecondKeMuCode: String = ""

    /*================================生命周期================================*/

    override fun onResume() {
        super.onResume()
        // A load happens only while no subject code is held, so returning to the tab does not
        // query again; if the activity has no current subject yet, nothing loads and the check
        // repeats on the next resume.
        if (TextUtils.isEmpty(defaultSecondKeMuCode)) {
            (requireActivity() as MainActivity).getCurrentSecondKeMu().let {
                if (it != null) {
                    getHomePageListData(it)
                }
            }
        }
        // The header's mode text is refreshed on every resume, whether or not a load ran.
        updateCurrentQuestionMode()
    }

    /**
     * 更新当前答题模式
     */
    private fun updateCurrentQuestionMode() {
        vipChapterTitleAdapter.updateCurrentModeText()
    }

    /**
     * 启动练习题目
     */
    private val startToAnswerQuestion: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), object :
            ActivityResultCallback<ActivityResult> {
            // Only RESULT_OK redraws the chapter rows; any other result leaves them as they are.
            // The launcher is registered in a field initializer because the Activity Result API
            // requires registration before the fragment is started.
            override fun onActivityResult(result: ActivityResult) {
                if (result.resultCode == Activity.RESULT_OK) {
                    //刷新列表
                    chapterListAdapter.notifyDataSetChanged()
                }
            }

        })

    companion object {
        const val KEY_CODE_SECOND_KE_MU = "codeSecondKeMu"
    }
}
