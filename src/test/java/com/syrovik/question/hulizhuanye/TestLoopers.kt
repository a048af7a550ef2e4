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
