/*
 * Follows one route through offline storage: it is kept from the route screen, which requires
 * premium, found in the profile's offline list, opened with the server stopped, and finally
 * deleted. routeScreen and offlineRoutes start a screen and wait until the route's content shows,
 * so every later check starts from a loaded screen.
 */
package com.evvatia.w

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.route.offline.OfflineRoutesActivity
import com.evvatia.w.route.ui.RouteDetailActivity
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: offline routes (kept from the route screen, listed from the profile, opened without the server, deleted). */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /**
     * Starts the route screen from intent and returns it only once the route's title is shown.
     */
    private fun routeScreen(intent: Intent) = SignedIn.start(RouteDetailActivity::class.java, intent).also { screen ->
        SignedIn.until("the route") { SignedIn.shows(screen, "Lac Blanc") }
    }

    /** The profile's offline routes: the rows, once the kept route (Lac Blanc) shows. */
    private fun offlineRoutes(main: MainActivity): List<View> {
        // Opens the offline list from the profile item. singleOrNull keeps the wait going while
        // there are no rows or several.
        main.findViewById<View>(R.id.itemOfflineRoutes).performClick()
        val rows = SignedIn.start(OfflineRoutesActivity::class.java, SignedIn.nextStarted()).findViewById<RecyclerView>(R.id.offlineRoutesRecyclerView)
        SignedIn.until("the kept route") { rows.rows().singleOrNull()?.findViewById<TextView>(R.id.offlineRouteTitleTextView)?.text?.contains("Lac Blanc") == true }
        return rows.rows()
    }

    /** The only test of its JVM that stops the server, at its end. */
    @Test
    fun aRouteKeptOfflineIsListedOpenedWithoutTheServerAndDeleted() {
        // An unpaid user comes first.
        signInWithPremium("dave@example.com", paid = false)
        val detail = Intent(app, RouteDetailActivity::class.java).putExtra(RouteDetailActivity.DETAILED_ID, 4)
        var screen = routeScreen(detail)
        var keep = screen.findViewById<SwitchCompat>(R.id.switchOfflineRoute)
        // Unpaid, the keep switch opens the premium store and then turns itself back off.
        keep.performClick()
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)
        SignedIn.until("the switch back off") { !keep.isChecked }

        // Once paid, the same switch stays on and visible.
        signInWithPremium("dave@example.com", paid = true)
        screen = routeScreen(detail)
        keep = screen.findViewById(R.id.switchOfflineRoute)
        keep.performClick()
        SignedIn.until("kept offline") { keep.isChecked && keep.visibility == View.VISIBLE }

        val main = SignedIn.start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        SignedIn.until("the profile") { main.findViewById<View>(R.id.itemOfflineRoutes).isShown }
        val kept = offlineRoutes(main)
        // From here on the route has to load from what was kept on the device.
        TestServer.server.stop()
        kept.single().performClick()
        routeScreen(SignedIn.nextStarted())

        // The list is reopened from a plain intent.
        val list = SignedIn.start(OfflineRoutesActivity::class.java, Intent(app, OfflineRoutesActivity::class.java)) // back to the list
        SignedIn.until("the kept route") { list.findViewById<RecyclerView>(R.id.offlineRoutesRecyclerView).rows().size == 1 }
        // Deleting the only row leaves the empty-list text and hides the recycler.
        list.findViewById<RecyclerView>(R.id.offlineRoutesRecyclerView).rows().single().findViewById<View>(R.id.deleteButton).performClick()
        SignedIn.until("the list empty") { list.findViewById<View>(R.id.noOfflineRouteTextView).isShown }
        assertFalse(list.findViewById<View>(R.id.offlineRoutesRecyclerView).isShown)
    }
}
