/*
 * Runs a full launch of the app inside one Robolectric test. launch builds the first intent from
 * system properties and starts it, then keeps running the main looper and starting whichever
 * explicit intent the app started most recently, until no new intent arrives within the wait. Only
 * the last controller is inspected; earlier activities stay in the state setup() left them in.
 * dump and screenshot then read that activity's decor view, and LaunchMain runs the class through
 * JUnitCore so the process exit code carries the result.
 */
package com.evvatia.w

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start under Robolectric (its host): starts the local replacement server, then the activity -Dlaunch.activity (default the
 * launcher, SplashActivity) with the manifest's EvvatiaApplication and the extras -Dlaunch.extras
 * ("key=text,key:i=1,key:l=2,key:b=true"), follows each activity it starts, then prints the view tree
 * of the screen it ends on and writes target/screenshots/launch.png. LaunchMain.main runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Reading baseUrl here, before any test method, makes the server object exist and
            // prints the address the app will be given.
            println("local server: " + TestServer.server.baseUrl())
        }
    }

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Class.forName throws if the property names no class, so a mistyped activity fails the
        // test before anything starts.
        val first = Intent(context, Class.forName(System.getProperty("launch.activity", "com.evvatia.w.activities.SplashActivity")))
        // Each comma-separated item is split at the first '=' only, so values may contain '='. An
        // item without '=' yields one part, and the destructuring then throws
        // IndexOutOfBoundsException.
        System.getProperty("launch.extras")?.split(',')?.filter { it.isNotBlank() }?.forEach { kv ->
            val (key, value) = kv.split('=', limit = 2)
            // With no ':' the suffix is "", so "title=Hi" goes to the else branch with key
            // "title". "id:i=5" becomes putExtra("id", 5). An unknown suffix such as "x:q=1" is
            // also stored as a String, under the whole key "x:q".
            when (key.substringAfter(':', "")) {
                "i" -> first.putExtra(key.substringBefore(':'), value.toInt())
                "l" -> first.putExtra(key.substringBefore(':'), value.toLong())
                "b" -> first.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> first.putExtra(key, value)
            }
        }
        // Each newly started activity replaces controller. The loop ends only when a wait passes
        // with no new explicit intent, so an app that keeps starting activities never leaves it.
        var controller = start(first)
        while (true) {
            val next = waitForNextActivity(context) ?: break
            controller = start(next)
        }
        // The decor view includes the window frame, so both the dump and the screenshot cover the
        // whole window.
        val root = controller.get().window.decorView
        dump(root, 0)
        println("screen: ${controller.get().javaClass.name}")
        println("screenshot: " + screenshot(root, "launch").absolutePath)
    }

    private fun start(intent: Intent): ActivityController<out Activity> {
        println("starting ${intent.component?.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, resume and visible, so its first
        // layout and posted work have run before the next wait.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper (with real time for network calls) until an activity is started, or gives up. */
    private fun waitForNextActivity(context: android.app.Application): Intent? {
        // The wait defaults to 8000 ms and can be changed with -Dlaunch.waitMillis.
        val deadline = System.currentTimeMillis() + java.lang.Long.getLong("launch.waitMillis", 8000)
        while (System.currentTimeMillis() < deadline) {
            // idleFor advances the looper's clock by 100 ms, and the sleep below gives background
            // threads such as network calls real time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // nextStartedActivity removes the intent from the shadow's queue, so implicit intents
            // without a component are dropped rather than seen again.
            shadowOf(context).nextStartedActivity?.let { if (it.component != null) return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun dump(v: View, depth: Int) {
        // A GONE view is skipped together with its whole subtree. INVISIBLE views are still
        // listed.
        if (v.visibility == View.GONE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Ids that have no resource entry make getResourceEntryName throw, and these print with no
        // id suffix.
        val id = if (v.id != View.NO_ID) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        // Each level of depth indents by two spaces, following child order.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun screenshot(view: View, name: String): File {
        // createBitmap throws on a zero width or height, so a view that was never laid out still
        // yields a 1x1 image.
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        // The path is relative to the process's working directory. mkdirs creates
        // target/screenshots if it is missing.
        val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}

object LaunchMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // Every failure's stack trace is printed, and the exit code is 1 if any test failed.
        val r = JUnitCore.runClasses(Launch::class.java)
        r.failures.forEach { println(it.trace) }
        exitProcess(if (r.wasSuccessful()) 0 else 1)
    }
}
