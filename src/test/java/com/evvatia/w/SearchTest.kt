/*
 * Drives the global search screen end to end under Robolectric against the local test server.
 * openSearch reaches the screen the way a user does, through the feed toolbar's search action, and
 * then starts the activity the app asked for. The search extension types a term, fires the
 * keyboard's search action and runs the main looper until a given result text appears; row then
 * picks the first result row showing a text. The first test checks results, opening a summit,
 * following and unfollowing a user as the server records it, opening a profile and handing a place
 * back to the caller. The second checks that the history lists past queries.
 */
package com.evvatia.w

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evvatia.w.activities.search.SearchListActivity
import com.evvatia.w.summit.ui.SummitDetailActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job: global search (places, summits, routes, users) from the feed, with follow and unfollow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class SearchTest {
    companion object {
        /**
         * Touches the shared test server once before any test of the class runs, so sign-in and
         * search have a server to reach.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /** The feed's search icon, as a signed-in user sees it on the home tab. */
    private fun openSearch(): SearchListActivity {
        val main = SignedIn.start(MainActivity::class.java)
        // The click only asks for the search screen; nothing is built until the next line starts
        // it from the recorded intent.
        main.findViewById<Toolbar>(R.id.toolbar_main).menu.findItem(R.id.actionSearch).actionView!!.performClick()
        return SignedIn.start(SearchListActivity::class.java, SignedIn.nextStarted())
    }

    private fun SearchListActivity.search(term: String, until: String) {
        findViewById<EditText>(R.id.search_edittext).apply { setText(term) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // shows scans every visible text view, the edit text included, so [until] must be a text
        // the typed term alone doesn't show; otherwise the wait would end before any result
        // arrives.
        SignedIn.until("results for $term") { SignedIn.shows(this, until) }
    }

    /**
     * first throws when no row shows [text], which fails the test at once.
     */
    private fun SearchListActivity.row(text: String) = findViewById<RecyclerView>(R.id.fragment_search_recycler_view).rows().first { it.shows(text) }

    /**
     * Asks the server itself, with the account the test signs in as, so the follow is checked
     * where it is stored and not only on the button.
     */
    private fun following(userId: Int) = Backend.get("alice@example.com", "user/$userId/")["is_following"].asBoolean

    @Test
    fun searchFromTheFeedFindsPlacesSummitsRoutesAndUsersAndFollows() {
        SignedIn.user()
        val search = openSearch()
        search.search("Mont", "Trois Monts")
        assertTrue(listOf("Chamonix-Mont-Blanc", "Points of interest", "Mont Blanc massif").all { SignedIn.shows(search, it) })
        search.row("Mont Blanc massif").performClick()
        assertEquals(SummitDetailActivity::class.java.name, SignedIn.nextStarted().component?.className)

        search.search("Dupont", "Dave Dupont")
        val follow = search.row("Dave Dupont").findViewById<Button>(R.id.btnFollowUnfollow)
        assertEquals("Follow", follow.text)
        follow.performClick()
        // The label is read only after the server holds the follow, so both the request and the
        // screen are proven.
        SignedIn.until("Dave followed") { following(4) }
        assertEquals("Unfollow", follow.text)
        follow.performClick()
        SignedIn.until("Dave unfollowed") { !following(4) }
        assertEquals("Follow", follow.text)
        search.row("Dave Dupont").performClick()
        val profile = SignedIn.nextStarted()
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        // The profile gets the searched user's id, 4, as its user_id extra; the default 0 would
        // fail.
        assertEquals(4, profile.getIntExtra("user_id", 0))

        search.search("Chamonix", "Chamonix-Mont-Blanc")
        search.row("Chamonix-Mont-Blanc").performClick()
        // A place row opens no screen: it ends the search with RESULT_OK and the place as JSON
        // under AREA_TO_SHOW_JSON.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val area = JsonParser.parseString(shadowOf(search).resultIntent.getStringExtra("AREA_TO_SHOW_JSON")).asJsonObject
        // A tolerance of 0.1 accepts any latitude from 45.8 to 46.0.
        assertEquals(45.9, area["latitude"].asDouble, 0.1)
        assertTrue(search.isFinishing)
    }

    @Test
    fun searchHistoryListsPastQueriesOnly() {
        SignedIn.user()
        var search = openSearch()
        val empty = search.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        // With no past query the list is empty, and the search image shows instead.
        assertEquals(0, empty.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.imgSearch).visibility)
        search.search("Matterhorn", "Points of interest")
        search.finish()
        search = openSearch()
        val history = search.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        // One row: the single query run, not its results.
        assertEquals(1, history.adapter!!.itemCount)
        search.row("Matterhorn").performClick()
        SignedIn.until("the past search run again") { SignedIn.shows(search, "Points of interest") }
        // Unlike a place row, a history row runs its query again and keeps the screen open.
        assertFalse(search.isFinishing)
    }
}
