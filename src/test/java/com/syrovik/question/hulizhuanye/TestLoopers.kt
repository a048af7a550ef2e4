package com.syrovik.question.hulizhuanye

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds: the app's database and network work runs on RxJava's
 * background schedulers and delivers on the main thread.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        assertTrue("timed out waiting on the main looper", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** Runs [block] on another thread: Room refuses queries on the main thread. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start() }.join()
    return result!!.getOrThrow()
}

/** Waits for the app's database writes, which run in order on RxJava's single scheduler. */
fun flushWrites() {
    io.reactivex.rxjava3.core.Completable.complete()
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single()).blockingAwait()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text each row of [list] shows in its view [id], bound the way the RecyclerView binds it. */
fun rowTexts(list: androidx.recyclerview.widget.RecyclerView, id: Int): List<String> {
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<android.widget.TextView>(id).text.toString()
    }
}

/** Practises a chapter in the app's answering screen, tapping the option of each index in turn. */
fun practise(chapterCode: String, title: String, taps: List<Int>, collectFirst: Boolean = false) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val intent = android.content.Intent(app, com.syrovik.question.hulizhuanye.view.activity.AnswerQuestionActivity::class.java)
        .putExtra("topicCode", chapterCode).putExtra("topicTitle", title)
    val activity = org.robolectric.Robolectric.buildActivity(
        com.syrovik.question.hulizhuanye.view.activity.AnswerQuestionActivity::class.java, intent).setup().get()
    val progress = activity.findViewById<android.widget.TextView>(com.syrovik.question.hulizhuanye.R.id.tvAnswerQuestionProgress)
    waitUntil { progress.text.isNotEmpty() }
    if (collectFirst) activity.findViewById<android.view.View>(com.syrovik.question.hulizhuanye.R.id.tvAnswerQuestionCollect).performClick()
    val options = activity.findViewById<android.widget.LinearLayout>(com.syrovik.question.hulizhuanye.R.id.llAnswerQuestionOptions)
    taps.forEach {
        options.getChildAt(it).performClick()
        activity.findViewById<android.view.View>(com.syrovik.question.hulizhuanye.R.id.tvAnswerQuestionNext).performClick()
    }
    flushWrites()
    shadowOf(app).clearNextStartedActivities()
}
