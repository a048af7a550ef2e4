/*
 * Binds rows for saved questions, showing each item's add time, the user's answer for records
 * only, and a question title loaded in the background from the question database and decoded.
 * setReadyDeleteItems switches a delete mode in which each row's end icon acts as a checkbox,
 * toggling that item in a selection list kept across rebinds. Outside that mode the icon shows a
 * "more" image and tapping it does nothing. Each selection change calls notifyDataSetChanged so
 * every visible row redraws its icon.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.database.sqlite.SQLiteDatabase
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.CollectionEntity
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.NotesEntity
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.RecordsEntity
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.hulizhuanye.toolutils.AESUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Items are expected to be CollectionEntity, RecordsEntity or NotesEntity. Any other type gets
 * an empty time and no title query. database is passed to the question query and may be null.
 */
internal class CommonRecordListAdapter<T>(layoutId: Int, var database: SQLiteDatabase? = null) : BaseQuickAdapter<T, BaseViewHolder>(layoutId,null){

    private var isReadyDeleteItems = false // 用来标记当前是否处于删除状态
    private val listSelectedItems = ArrayList<T>() // 保存选中的列表项


    /**
     * The title query starts first; time and answer are set right away, while the title arrives
     * later when the query emits.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        getQuestionTitle(item,holder)
        var rawTime = ""
        when(item){
            is CollectionEntity -> {
                rawTime = item.rawAddTime
            }
            is RecordsEntity -> {
                rawTime = item.rawAddTime
            }
            is NotesEntity -> {
                rawTime = item.rawAddTime
            }
        }
        holder.setText(R.id.tvItemCommonRecordListTime,rawTime)
        if (item is RecordsEntity){
            holder.setText(R.id.tvItemCommonRecordListAnswer,"你的答案：${item.userAnswer}")
            holder.setGone(R.id.tvItemCommonRecordListAnswer,false)
        }else{
            holder.setGone(R.id.tvItemCommonRecordListAnswer,true)
        }
        // Example: in delete mode, a row whose item is in listSelectedItems gets ke_mu_selected,
        // otherwise ke_mu_un_selected; with delete mode off, every row gets icon_more whatever its
        // selection.
        holder.setImageResource(R.id.ivItemCommonRecordListEndIcon,if (isReadyDeleteItems) (if (listSelectedItems.contains(item)) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected) else R.mipmap.icon_more)
        val btnEndIcon = holder.getView<ImageView>(R.id.ivItemCommonRecordListEndIcon) // 获取item最后的选择框
        // The listener captures this bind's item and is replaced on each rebind, so a recycled
        // holder toggles only its current item.
        btnEndIcon.setOnClickListener {
            if (isReadyDeleteItems){
                if (listSelectedItems.contains(item)) listSelectedItems.remove(item) else listSelectedItems.add(item)
                notifyDataSetChanged()
            }
        }
    }


    // 功能：获取题目的信息
    private fun getQuestionTitle(item: T, holder: BaseViewHolder) {
        // -1 stays only for an item of none of the three types; it is still stored as the tag, but
        // no query runs, so the title view keeps any text it already had.
        var questionId:Long = -1
        when(item){
            is CollectionEntity -> {
                questionId = item.questionId
            }
            is RecordsEntity -> {
                questionId = item.questionId
            }
            is NotesEntity -> {
                questionId = item.questionId
            }
        }
        // questionId is narrowed to Int for the query. The decoded title is set on the main thread
        // once the query emits, unless the holder has since been bound to another question.
        holder.itemView.tag = questionId
        if (questionId != -1L) QuestionDatabaseDao.getInstance()
            .queryQuestionById(database, questionId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (holder.itemView.tag == questionId) holder.setText(R.id.tvItemCommonRecordListTitle, AESUtils.decode(it.question))
            })
    }


    // Mode---true:列表进入删除状态,false:正常状态(默认)
    fun setReadyDeleteItems(isDeleteItem: Boolean) {
        // Switching modes does not clear listSelectedItems, so items picked earlier show as
        // selected when delete mode is turned on again.
        this.isReadyDeleteItems = isDeleteItem
        notifyDataSetChanged() // 功能：刷新列表
    }


    // 功能：当前是否处于删除状态
    fun isReadyDeleteStatus(): Boolean {
        return isReadyDeleteItems
    }

    // 功能：添加选中的条目对象
    fun addSelectedItem(item: T) {
        listSelectedItems.add(item)
        notifyDataSetChanged()
    }

    // 功能：删除选中的条目对象
    fun removeSelectedItem(item: T) {
        listSelectedItems.remove(item)
        notifyDataSetChanged()
    }

    // 功能：判断item对象是否已经选中
    fun isItemSelected(item: T): Boolean {
        // Matched with equals(), the same check convert uses to choose the icon.
        return listSelectedItems.contains(item)
    }


    // 功能：返回已经选中的List集合
    fun getSelectedItems(): ArrayList<T> {
        // The live list is returned, not a copy, so changes made by the caller alter which rows
        // show as selected after the next refresh.
        return listSelectedItems
    }

}
