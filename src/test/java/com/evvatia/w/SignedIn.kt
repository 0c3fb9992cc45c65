package com.evvatia.w

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.LoginActivity
import com.evvatia.w.activities.outings.AddOutingActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import kotlinx.coroutines.async

/**
 * Test helper: "a seeded user signed in". [user] signs a seed user in through the app's own sign-in
 * screen (LoginActivity: Sign in, email, password, main button) against the local server, then closes
 * that screen and drops the MainActivity start it asked for, so the caller starts what it needs. The
 * session is then in the app's preferences (oauth.*, user_id) as the rest of the app reads it.
 * Touch TestServer.server in a @BeforeClass (this touches it too).
 */
object SignedIn {
    const val PASSWORD = "password123"
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Signs the seed user [email] in; returns the user's id (pref user_id). */
    @JvmStatic
    @JvmOverloads
    fun user(email: String = "alice@example.com", password: String = PASSWORD): Int {
        TestServer.server
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val activity = start(LoginActivity::class.java)
        activity.findViewById<Button>(R.id.btnSignIn).performClick()
        activity.findViewById<EditText>(R.id.txtEmail).setText(email)
        activity.findViewById<EditText>(R.id.txtPassword).setText(password)
        activity.findViewById<Button>(R.id.btnMainAction).performClick()
        until("$email signed in") { prefs.getBoolean("oauth.loggedin", false) && activity.isFinishing }
        shadowOf(app).nextStartedActivity
        front?.pause()?.stop()?.destroy()
        front = null
        return prefs.getInt("user_id", 0)
    }

    private var front: ActivityController<out Activity>? = null

    /**
     * Starts [cls] (with [intent]) to resumed, pausing and stopping the one this last started, as a
     * device does when a new screen comes to the front; a resumed screen of an earlier test would
     * still get the app's local broadcasts (BaseCompatActivity's receivers).
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        front?.takeIf { !it.get().isDestroyed }?.let { runCatching { it.pause().stop() } }
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        front = controller
        return controller.setup().get()
    }

    /** Runs the main looper, its clock included (network answers post back to it), until [done] holds. */
    @JvmStatic
    fun until(what: String, millis: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Runs [block] off the main thread while the main looper runs (billing answers post back to it). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
        until("an answer") { job.isCompleted }
        return job.getCompleted()
    }

    /**
     * Test code only: the billing stand-in grants premium, and the app's customer info takes it. An answer asked
     * for before the grant may land after a later one, so this asks again until the app's cached info is premium.
     */
    @JvmStatic
    fun premium() {
        com.revenuecat.purchases.Purchases.sharedInstance.activeEntitlementIds.add(com.evvatia.w.revenuecat.RevenueCatRepository.PremiumEntitlement)
        val billing = (app as EvvatiaApplication).revenueCatRepository
        until("the app's info premium") { await { billing.fetchUserInfo() }; billing.isPremium() }
    }

    /** The next activity the app starts. */
    @JvmStatic
    /** A finger down and up at [x], [y] of [view]: whatever [view] hands the touch to there takes it. */
    fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** Taps the outing form's add-photo tile and answers the system picker with a new JPEG. */
    fun pickPhoto(form: AddOutingActivity) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        form.findViewById<RecyclerView>(R.id.photos_recyclerview).getChildAt(0).performClick()
        val file = File(app.cacheDir, "picked.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    fun nextStarted(): Intent {
        var next: Intent? = null
        until("an activity start") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Whether a text view in [activity]'s window (snackbars included) shows [text]. */
    @JvmStatic
    fun shows(activity: Activity, text: CharSequence): Boolean = texts(activity.window.decorView).any { it.contains(text) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
