/*
 * Checks the notifications list against the server's activity feed: the bell opens it, each row
 * opens the item it refers to, an unread marker sets apart notifications newer than the last
 * visit, and an opened push notification launches the list. rowsOf gives the list's RecyclerView
 * and unread reads a row's indicator visibility, so the tests check what is laid out rather than
 * adapter data.
 */
package com.evvatia.w

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.notification.NotificationsListActivity
import com.evvatia.w.utils.Utils
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications list (from the feed's bell and from an opened push notification) and its read marker. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun theBellListsTheNotificationsAndEachRowOpensWhatItTellsOf() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        // The bell is there only once the toolbar menu has been built.
        SignedIn.until("the bell") { main.findViewById<View>(R.id.actionNotification) != null }
        main.findViewById<View>(R.id.actionNotification).performClick()
        val intent = SignedIn.nextStarted()
        assertEquals(NotificationsListActivity::class.java.name, intent.component?.className)
        val rows = rowsOf(SignedIn.start(NotificationsListActivity::class.java, intent))
        // The expected rows are fetched straight from the server with the stored token, in the
        // order the list is checked against.
        val expected = ServerCalls.json("feed/activity/?expand=user", Utils.getPrefString(app, "oauth.accesstoken")).asJsonArray.map { it.asJsonObject }
        // Waits for min(expected.size, 4) laid-out rows: four with seven notifications, two with
        // two.
        SignedIn.until("rows") { rows.childCount == minOf(expected.size, 4) }
        for (i in 0 until rows.childCount) {
            rows.getChildAt(i).performClick()
            val opened = SignedIn.nextStarted()
            // A create.route row must open with DETAILED_ID set to its route_id; any other action
            // must open with outing_id set to its completed_id.
            if (expected[i]["action"].asString == "create.route") assertEquals(expected[i]["route_id"].asInt, opened.getIntExtra("DETAILED_ID", 0))
            else assertEquals(expected[i]["completed_id"].asInt, opened.getIntExtra("outing_id", 0))
        }
    }

    @Test
    fun onlyNotificationsFromBeforeTheLastVisitShowAsRead() {
        ServerCalls.signUp("nina.notified@example.com")
        val nina = SignedIn.user("nina.notified@example.com", "secret42")
        val otto = ServerCalls.signUp("otto.first@example.com")
        // A second user following nina creates her first notification.
        ServerCalls.call("POST", "follow/?expand", otto.token, "target_user_id" to nina)
        // Built with no intent, as a plain launch of the list.
        var list = Robolectric.buildActivity(NotificationsListActivity::class.java).setup()
        SignedIn.until("first follow listed") { rowsOf(list.get()).childCount == 1 }
        assertTrue(unread(list.get(), 0))
        Thread.sleep(1100) // the marker and the notifications count whole seconds
        // Closing the list ends the first visit, before the second follow arrives.
        list.pause().stop().destroy()

        // A third user's follow arrives after that visit, so it is the newer notification.
        ServerCalls.call("POST", "follow/?expand", ServerCalls.signUp("olga.second@example.com").token, "target_user_id" to nina)
        list = Robolectric.buildActivity(NotificationsListActivity::class.java).setup()
        SignedIn.until("both follows listed") { rowsOf(list.get()).childCount == 2 }
        // Row 0, the newest, shows the unread marker; row 1, from before the visit, does not.
        assertTrue(unread(list.get(), 0))
        assertFalse(unread(list.get(), 1))
        rowsOf(list.get()).getChildAt(1).performClick()
        // The older row is otto's follow and opens his profile.
        assertEquals(otto.id, SignedIn.nextStarted().getIntExtra("user_id", 0))
    }

    @Test
    fun openingAPushNotificationOpensTheNotificationsList() {
        SignedIn.user("dave@example.com")
        Utils.putPref(app, "shownFeedOnboarding", true)
        // Grants the notification permission before main starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = SignedIn.start(MainActivity::class.java)
        // What OneSignal does when the user taps one of its notifications.
        OneSignal::class.java.getDeclaredMethod("handleNotificationOpen", Activity::class.java, JSONArray::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(null, main, JSONArray().put(JSONObject().put("alert", "Bob liked your outing").put("custom", """{"i":"n-1"}""")), "n-1")
        // Drains every started intent until none is left and passes if any of them is the list;
        // intents drained during a failed poll are lost to later polls.
        SignedIn.until("notifications list opened") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == NotificationsListActivity::class.java.name }
        }
    }

    private fun rowsOf(list: Activity) = list.findViewById<RecyclerView>(R.id.notifications_list_recycler_view)

    /**
     * Reads the indicator of the laid-out child at row, which assumes that row is on screen.
     */
    private fun unread(list: Activity, row: Int) =
        rowsOf(list).getChildAt(row).findViewById<View>(R.id.notificationUnreadIndicator).visibility == View.VISIBLE
}
