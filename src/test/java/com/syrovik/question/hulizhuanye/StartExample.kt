/*
 * Runs the app end to end inside one JUnit method. A Python process serves content on a free port,
 * a system property points the app's network client at it, and the manifest's launcher activity is
 * built. The method then idles the main looper until the home list has rows, and does the same for
 * the discover tab, and show dumps each screen. The finally block stops the process and clears the
 * property even when a step fails.
 */
package com.syrovik.question.hulizhuanye

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.request.CommonNetworkRequestUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * Not a test: the README's start command. It does the host's part: starts the content-server
 * stand-in on loopback, points the app at it, starts the manifest's launcher activity under
 * Robolectric, prints the texts the screen shows and saves a PNG of it to target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {

    @Test
    fun start() {
        // Binding port 0 yields a free port; the socket is closed at once so the Python process
        // can bind that port itself.
        val port = ServerSocket(0).use { it.localPort }
        // Output and errors of the process both go to target/content-server.log.
        val server = ProcessBuilder("python3", "stubs/content-server/content_server.py", port.toString())
            .redirectErrorStream(true).redirectOutput(File("target/content-server.log")).start()
        try {
            // Retries a TCP connect until the server is listening; waitUntil fails the run after
            // ten seconds.
            waitUntil { runCatching { Socket("localhost", port).close() }.isSuccess }
            // The property is set before the activity is built, so requests sent during setup
            // already go to the local server.
            System.setProperty(CommonNetworkRequestUtils.KEY_SERVER_URL, "http://localhost:$port/")
            val app = RuntimeEnvironment.getApplication()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // single() throws unless exactly one launcher activity matches the package.
            val name = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launcher).setup().get()
            val home = activity.findViewById<RecyclerView>(R.id.rvHomePage)!!
            // Requires more than three adapter items and more than three attached children, so the
            // screenshot shows rows past the first few.
            waitUntil { home.adapter!!.itemCount > 3 && home.childCount > 3 }
            show(activity, "home", File("target/start-screen.png"))

            activity.findViewById<View>(R.id.tvMainTabDiscover).performClick()
            val discover = activity.findViewById<RecyclerView>(R.id.rvTabStudy)!!
            waitUntil { discover.childCount > 0 }
            show(activity, "discover", File("target/start-discover.png"))
        } finally {
            // Destroying the process and clearing the property here keeps both from outliving this
            // run in the same JVM.
            server.destroy()
            System.clearProperty(CommonNetworkRequestUtils.KEY_SERVER_URL)
        }
    }

    /**
     * The bitmap takes the decor view's current size, so the view must already be laid out: a zero
     * width or height makes createBitmap throw. Quality 100 has no effect on PNG, which is
     * lossless.
     */
    private fun show(activity: Activity, screen: String, png: File) {
        val root = activity.window.decorView
        println("---- $screen: texts on the screen")
        texts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- $screen: saved ${png.path}")
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE drops its whole
     * subtree, a TextView or any subclass gives its text unless it is blank, and any other leaf
     * gives nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
