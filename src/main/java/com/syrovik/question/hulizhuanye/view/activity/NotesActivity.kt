/*
 * Lets the user write a new note for a question or edit an existing one, saves it to the business
 * database and hands the outcome back to the caller through setResult. initData reads the launch
 * extras: the earlier note text fills the editor, and a note id switches saving from insert to
 * update. The submit button runs submitNotes, which rejects empty text and then calls
 * updateQuestionNote or addQuestionNote. Both run the DAO Completable on the IO scheduler, report
 * back on the main thread, and finish only on success, so the screen stays open after an error.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.database.business.room.entity.Note
import com.syrovik.question.hulizhuanye.databinding.ActivityAddNotesBinding
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.toolutils.toast
import com.syrovik.question.hulizhuanye.utils.TimeUtils
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 功能：添加笔记
 */
class NotesActivity : BaseActivity<ActivityAddNotesBinding>() {

    /**
     * Set in initData from KEY_QUESTION_NOTE_ID. submitNotes treats null and the empty string
     * alike as no id, so an empty extra leads to an insert.
     */
    private var noteId: String? = null//笔记id，不为空则表示修改笔记

    override fun setLayoutViewBinding(): ActivityAddNotesBinding {
        return ActivityAddNotesBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val lastQuestionNote = intent.getStringExtra(KEY_QUESTION_NOTE)
        // The title depends only on whether earlier note text was passed. Null and empty text both
        // give the add title.
        initTitleBar(
            if (TextUtils.isEmpty(lastQuestionNote)) "添加笔记" else "修改笔记",
            isShowBack = true, isShowBottomLine = false
        )
        if (lastQuestionNote != null) {
            binding.etAddNotesContent.setText(lastQuestionNote)
            // Puts the cursor after the last character, e.g. index 5 for a five-character note, so
            // typing continues at the end.
            binding.etAddNotesContent.setSelection(lastQuestionNote.length)
        }
        noteId = intent.getStringExtra(KEY_QUESTION_NOTE_ID)
        binding.btnAddNotesSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btnAddNotesSubmit -> {
                submitNotes()
            }
        }
    }

    /**
     * 提交笔记到本地数据库
     */
    private fun submitNotes() {
        val note = binding.etAddNotesContent.text.toString()
        // Only a fully empty field is rejected. Text made only of spaces passes and is saved.
        if (TextUtils.isEmpty(note)) {
            toast("请输入笔记内容")
            return
        }
        if (!TextUtils.isEmpty(noteId)) {
            //更新笔记
            updateQuestionNote(note)
        } else {
            //添加笔记
            addQuestionNote(note)
        }
    }

    /**
     * 更新笔记
     */
    private fun updateQuestionNote(note: String) {
        val notesDatabaseDao = BusinessDatabase.getInstance(this).getNotesDao()
        // noteId!! holds because this method is reached only when submitNotes found noteId
        // non-empty. The result carries only the type "update", not the edited text.
        notesDatabaseDao.updateNote(noteId!!, note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    toast("保存成功")
                    setResult(RESULT_OK, Intent().putExtra(KEY_TYPE_QUESTION_NOTE, "update"))
                    finish()
                }

                override fun onError(e: Throwable) {
                    // An error with a null message shows nothing. The activity stays open so the
                    // user can submit again.
                    e.message?.let { toast(it) }
                }
            })
    }

    /**
     * 添加笔记
     */
    private fun addQuestionNote(note: String) {
        //获取问题id
        val questionId = intent.getLongExtra(KEY_QUESTION_ID, 0)
        val chapterCode = intent.getStringExtra(KEY_CHAPTER_CODE)
        // The question id defaults to 0 when its extra is missing. The user id is kept as a string
        // in preferences and turned into a number with toLong, which throws if the string is not
        // numeric. rawAddTime is the current time formatted by TimeUtils.
        val noteBean = Note().apply {
            this.questionId = questionId
            this.code = chapterCode
            this.userId = PreferenceUtils.getInstance().userId.toLong()
            this.content = note
            this.rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
            // This reads a literal key, not a companion constant, so callers must send exactly
            // "parentIdAll".
            this.parentIdAll = intent.getStringExtra("parentIdAll")
        }

        //插入数据库
        val notesDatabaseDao = BusinessDatabase.getInstance(this).getNotesDao()
        notesDatabaseDao.addNote(noteBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {
                    toast("添加成功")
                    //跳转回原来的页面，刷新笔记内容
                    val intent = Intent()
                    // Unlike the update path, the add result sends back the note text, so the
                    // caller can show it without reloading.
                    intent.putExtra(KEY_QUESTION_NOTE, note)
                    intent.putExtra(KEY_TYPE_QUESTION_NOTE, "add")
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onError(e: Throwable) {
                    e.message?.let { toast(it) }
                }
            })
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {

        /**
         * KEY_QUESTION_NOTE is read on launch and written back after an add.
         * KEY_TYPE_QUESTION_NOTE is only written into the result. The other keys are only read on
         * launch.
         */
        public const val KEY_QUESTION_NOTE = "questionNote"//笔记内容
        public const val KEY_QUESTION_NOTE_ID = "questionNoteId"//笔记id，不为空则表示修改笔记
        public const val KEY_TYPE_QUESTION_NOTE = "typeQuestionNote"//笔记类型，添加或更新
        public const val KEY_QUESTION_ID = "questionId"//问题id
        public const val KEY_CHAPTER_CODE = "chapterCode"//章节code
    }
}
