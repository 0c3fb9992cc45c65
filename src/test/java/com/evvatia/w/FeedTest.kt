/*
 * Tests the home feed under Robolectric on a tall screen, so more rows and widgets are laid out at
 * once. It covers outings, the ad and widgets, liking, commenting, and the validation prompt for
 * an unconfirmed address. Outings are created through Backend before the app starts and deleted at
 * the end, so the newest one is expected at adapter position 1. row waits until that position is
 * bound as an OutingHolder. settle runs the main looper in short steps, so answers still under way
 * land before counts are read.
 */
package com.evvatia.w

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.evvatia.w.activities.OutingCommentActivity
import com.evvatia.w.feed.ui.FeedFragment
import com.evvatia.w.feed.ui.OutingHolder
import com.evvatia.w.widget.WidgetFragment
import com.evvatia.w.widget.favoriteLocations.FavoriteLocationRepositoryImpl
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocation
import com.evvatia.w.widget.favoriteLocations.model.FavoriteLocationCurrentPosition
import com.google.type.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs: home feed (outings, ad, weather and avalanche widgets); like; comments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class FeedTest {
    companion object {
        /**
         * Reads the shared test server once before any test of this class runs, so its
         * first-access setup happens before any request.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    private fun row(main: Activity, position: Int): OutingHolder {
        val feed = main.findViewById<RecyclerView>(R.id.mRecycler)
        // A position can exist before its holder is bound, or be bound to another holder type, so
        // the wait is on the holder type and not just the position.
        SignedIn.until("feed row $position") { feed.findViewHolderForAdapterPosition(position) is OutingHolder }
        return feed.findViewHolderForAdapterPosition(position) as OutingHolder
    }

    /** Lets answers still under way arrive. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }

    /** The app asks to validate the address; the user puts it off. */
    private fun validationAsked(screen: AppCompatActivity) {
        // The tagged dialog fragment marks that the prompt was asked; settling before the tap lets
        // the dialog show, and settling after lets the dismissal and any late answer finish.
        SignedIn.until("the validation asked") { screen.supportFragmentManager.findFragmentByTag("EmailValidationDialogFragment") != null }
        settle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
    }

    @Test
    fun homeFeedShowsOutingsTheAdAndTheWeatherAndAvalancheWidgets() {
        SignedIn.user()
        // Favourite places and the full forecast are premium: test code sets the billing stand-in to paid.
        SignedIn.premium()
        val main = SignedIn.start(MainActivity::class.java)
        SignedIn.until("outings and the ad") { SignedIn.shows(main, "Normal route by the Torino hut") && SignedIn.shows(main, "Plan your ski tours with slope shading.") }
        // A favourite place saved, then the widgets refreshed as the favourites screen has them on its way back.
        val chamonix = LatLng.newBuilder().setLatitude(45.92).setLongitude(6.87).build()
        FavoriteLocationRepositoryImpl(app, main.currentUser).save(listOf(FavoriteLocation(chamonix, "Chamonix", 0), FavoriteLocationCurrentPosition(1, app)))
        (main.supportFragmentManager.findFragmentByTag("feedFragment") as FeedFragment).refreshWidgetsData()
        SignedIn.until("Chamonix weather and avalanche") { SignedIn.shows(main, "See the forecast") && SignedIn.shows(main, "Mont-Blanc") }
        // Takes the last WidgetFragment whose view shows the place, so an earlier instance still
        // held by the manager is passed over.
        val widget = main.supportFragmentManager.fragments.filterIsInstance<WidgetFragment>().last { it.view?.shows("Chamonix") == true }.requireView()
        widget.findViewById<View>(R.id.widget_weather_card).performClick()
        val forecast = main.findViewById<ViewPager>(R.id.viewPagerWeather)
        // The pager counts as open only once it has pages and is visible; either one alone is not
        // enough.
        SignedIn.until("the full forecast") { (forecast.adapter?.count ?: 0) > 0 && forecast.visibility == View.VISIBLE }
        widget.findViewById<View>(R.id.widget_avalanche_card).performClick()
        // The avalanche card opens an external https VIEW intent, not an in-app screen.
        val bulletin = SignedIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, bulletin.action)
        assertEquals("https", bulletin.data?.scheme)
    }

    @Test
    fun aDoubleTappedLikeIsSentAndCountedOnce() {
        // Created before the app starts, so the first feed load already includes it.
        val id = Backend.outing("bob@example.com")
        SignedIn.user()
        val row = row(SignedIn.start(MainActivity::class.java), 1) // newest first
        assertEquals("Bob Keller", row.txtName.text)
        // Two taps in a row: the count must end at 1 and the server must record one like, so the
        // second tap must neither send a second like nor undo the first.
        row.btnLike.performClick()
        row.btnLike.performClick()
        SignedIn.until("the like counted") { row.txtLikeCount.text == "1" }
        // Settling and then checking again catches a late answer to the second tap that would
        // change the count after the first check passed.
        settle()
        assertEquals("1", row.txtLikeCount.text)
        // Read as the liking account, so has_liked reflects that account's like.
        val outing = Backend.get("alice@example.com", "completed/$id/")
        assertEquals(1, outing["likes"].asInt)
        assertTrue(outing["has_liked"].asBoolean)
        Backend.delete("bob@example.com", id)
    }

    @Test
    fun aCommentFromTheFeedIsPostedAndCountedOnItsRow() {
        val id = Backend.outing("bob@example.com")
        SignedIn.user()
        // Built with the controller so the feed can be paused and stopped while comments are in
        // front, then restarted, as when the user returns.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val row = row(main.get(), 1)
        row.btnComment.performClick()
        main.pause().stop()
        val comments = SignedIn.start(OutingCommentActivity::class.java, SignedIn.nextStarted())
        val text = comments.findViewById<EditText>(R.id.txtCommentEdit)
        text.setText("   ")
        text.onEditorAction(EditorInfo.IME_ACTION_SEND) // blank: not sent
        text.setText("Chapeau!")
        text.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The field is cleared after sending, so an empty field together with the listed comment
        // marks a finished post.
        SignedIn.until("the comment listed") { SignedIn.shows(comments, "Chapeau!") && text.text.isEmpty() }
        comments.finish()
        // The row count must update on return to the feed, with no reload done by the test.
        main.restart().resume()
        SignedIn.until("the count on the row") { row.txtCommentCount.text == "1" }
        val posted = Backend.call("alice@example.com", "GET", "completed/$id/comment/").second.asJsonArray
        assertEquals(listOf("Chapeau!"), posted.map { it.asJsonObject["body"].asString })
        // The activity is destroyed before its outing is deleted, so the next test's feed starts
        // without it.
        main.pause().stop().destroy()
        Backend.delete("bob@example.com", id)
    }

    @Test
    fun anUnvalidatedAccountIsAskedToValidateOnLikeAndComment() {
        // nanoTime makes each run's address new, so register creates a fresh, unvalidated account.
        val email = "walker${System.nanoTime()}@example.com"
        Backend.register(email)
        SignedIn.user(email)
        val main = SignedIn.start(MainActivity::class.java)
        val row = row(main, 1) // the community's newest outing: this account follows nobody
        val likes = row.txtLikeCount.text.toString()
        row.btnLike.performClick()
        validationAsked(main)
        // The like count text is unchanged, so the like was not applied locally while validation
        // was pending.
        assertEquals(likes, row.txtLikeCount.text.toString())
        row.btnComment.performClick()
        val comments = SignedIn.start(OutingCommentActivity::class.java, SignedIn.nextStarted())
        val text = comments.findViewById<EditText>(R.id.txtCommentEdit).apply { setText("Hello") }
        text.onEditorAction(EditorInfo.IME_ACTION_SEND)
        validationAsked(comments)
        // The typed text stays in the field, and the account's display name from register is
        // absent, so no comment was posted.
        assertEquals("Hello", text.text.toString())
        assertTrue(!SignedIn.shows(comments, "New Walker"))
    }
}
