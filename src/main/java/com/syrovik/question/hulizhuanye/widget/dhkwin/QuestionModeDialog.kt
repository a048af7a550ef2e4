/*
 * Builds a settings dialog with two radio groups, one for the answering mode and one for the
 * questions per round, checked from the builder's fields. Callers chain create, the setters and
 * then show, because show reads the fields only once. Pressing the positive button maps the
 * checked buttons back to numbers, writes them into ConstantUtils' globals and only then calls the
 * listener, so the listener sees the new values.
 */
package com.syrovik.question.hulizhuanye.widget.dhkwin

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils

/**
 * 答题设置：选择答题模式和每轮题数，确定后写入ConstantUtils并回调。
 */
class QuestionModeDialog private constructor(private val context: Context) {

    interface IQuestionModeSelectedLister {
        fun onQuestionModeSelected()
    }

    /**
     * Both defaults are read from the globals when the builder is created, not when show runs.
     */
    private var countType = ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT
    private var modeType = ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE
    private var listener: IQuestionModeSelectedLister? = null

    fun setDefaultCountType(count: Int) = apply { countType = count }

    fun setDefaultModeType(mode: Int) = apply { modeType = mode }

    fun setSelectedListener(listener: IQuestionModeSelectedLister) = apply { this.listener = listener }

    fun show(): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_question_mode, null)
        val modeGroup = view.findViewById<RadioGroup>(R.id.rgQuestionMode)
        val countGroup = view.findViewById<RadioGroup>(R.id.rgQuestionCount)
        // Only 2 checks the recite button; 1, 0 or any other value checks practise.
        modeGroup.check(if (modeType == 2) R.id.rbQuestionModeRecite else R.id.rbQuestionModePractise)
        // Maps the count to its button by index, e.g. 20 → index 1 → rbQuestionCount20; a count
        // not in COUNTS, such as 30, gives -1, which is coerced to 0 and checks the 10 button.
        countGroup.check(COUNT_IDS[COUNTS.indexOf(countType).coerceAtLeast(0)])
        return AlertDialog.Builder(context)
            .setTitle("答题设置")
            .setView(view)
            .setPositiveButton("确定") { _, _ ->
                ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE =
                    if (modeGroup.checkedRadioButtonId == R.id.rbQuestionModeRecite) 2 else 1
                // With no count button checked the id is -1, so indexOf gives -1 and the coercion
                // stores 10.
                ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT =
                    COUNTS[COUNT_IDS.indexOf(countGroup.checkedRadioButtonId).coerceAtLeast(0)]
                listener?.onQuestionModeSelected()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        /**
         * COUNTS and COUNT_IDS are parallel: the same index pairs a count with its button, so both
         * lists must keep the same order and length.
         */
        private val COUNTS = listOf(10, 20, 50)
        private val COUNT_IDS = listOf(R.id.rbQuestionCount10, R.id.rbQuestionCount20, R.id.rbQuestionCount50)

        /**
         * The constructor is private, so this is the only way to get a builder.
         */
        fun create(context: Context) = QuestionModeDialog(context)
    }
}
