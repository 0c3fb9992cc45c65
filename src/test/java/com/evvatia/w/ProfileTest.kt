/*
 * Robolectric tests of the profile screens: the own profile tab and its lists, another user's
 * profile with follow and unfollow, a profile that fails to load, editing the profile and avatar,
 * a refused edit and the premium gate of the statistics. Each test signs in a seeded account with
 * SignedIn, builds each started activity from the intent that started it, and checks the server
 * through ServerCalls with the access token the app stored. opens ties one tap to the screen it
 * must start and a text that screen must come to show.
 */
package com.evvatia.w

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.user.ui.AppSettingsActivity
import com.evvatia.w.user.ui.EditProfileActivity
import com.evvatia.w.user.ui.UserCompletedActivity
import com.evvatia.w.user.ui.UserCreatedActivity
import com.evvatia.w.user.ui.UserFollowersActivity
import com.evvatia.w.user.ui.UserFollowingActivity
import com.evvatia.w.user.ui.UserProfileActivity
import com.evvatia.w.user.ui.UserWishlistActivity
import com.evvatia.w.user.ui.topos.UserPurchasedToposActivity
import com.evvatia.w.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Profile, own and other, with its lists; edit profile with the avatar; the premium gate of the statistics. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    @Test
    fun ownProfileTabShowsTheUserAndOpensEachList() {
        SignedIn.user()
        val main = SignedIn.start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        // The location text shows once the profile has loaded; counts are read only after it.
        SignedIn.until("Alice's profile") { SignedIn.shows(main, "Chamonix, France") }
        // The count sits in the number view inside the topos row.
        assertEquals("1", main.findViewById<View>(R.id.itemTopos).findViewById<TextView>(R.id.txtNumber).text)
        opens(main, R.id.itemFollowers, UserFollowersActivity::class.java, "Carol Rossi")
        opens(main, R.id.itemFollowing, UserFollowingActivity::class.java, "Bob Keller")
        opens(main, R.id.itemCompleted, UserCompletedActivity::class.java, "Lac Blanc from La Flégère")
        opens(main, R.id.itemRoutesCreated, UserCreatedActivity::class.java, "Col de la Seigne from Les Chapieux")
        // shows matches substrings in every visible text view, so no text on the wishlist may
        // contain "null".
        assertFalse(SignedIn.shows(opens(main, R.id.itemWishlist, UserWishlistActivity::class.java, "Hörnli ridge"), "null"))
        opens(main, R.id.itemTopos, UserPurchasedToposActivity::class.java, "Goûter route")
    }

    @Test
    fun otherUsersProfileHidesTheOwnRowsAndFollowsAndUnfollows() {
        SignedIn.user("dave@example.com")
        // Kept so the later server reads see the following state as this account.
        val token = Utils.getPrefString(app, "oauth.accesstoken")
        val carol = SignedIn.start(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java).putExtra(UserProfileActivity.USER_ID, 3))
        SignedIn.until("Carol's profile") { SignedIn.shows(carol, "Courmayeur, Italy") }
        // isShown is false if the row or any parent is not visible, so each own-only row must be
        // hidden here.
        for (own in listOf(R.id.itemAccountInformation, R.id.itemTopos, R.id.itemOfflineRoutes, R.id.itemOfflineTracks))
            assertFalse(carol.findViewById<View>(own).isShown)
        val follow = carol.findViewById<TextView>(R.id.btnFollowUnfollow)
        follow.performClick()
        // Waits for reload_profile in preferences before asking the server.
        SignedIn.until("following Carol") { Utils.getPrefBoolean(app, "reload_profile") }
        assertTrue(ServerCalls.user(3, token)["is_following"].asBoolean)
        assertEquals(app.getString(R.string.unfollow), follow.text)
        follow.performClick()
        // Unfollowing is polled on the server itself.
        SignedIn.until("no longer following Carol") { !ServerCalls.user(3, token)["is_following"].asBoolean }
    }

    @Test
    fun aProfileThatCannotBeLoadedShowsNoLists() {
        SignedIn.user()
        val gone = SignedIn.start(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java).putExtra(UserProfileActivity.USER_ID, 99999))
        // The root turns visible once loading ends, so the list checks below run after it.
        SignedIn.until("profile shown") { gone.findViewById<View>(R.id.viewRoot).isShown }
        for (list in listOf(R.id.itemCompleted, R.id.itemRoutesCreated, R.id.itemFollowers, R.id.itemFollowing, R.id.itemTopos))
            assertFalse(gone.findViewById<View>(list).isShown)
    }

    @Test
    fun editProfileSavesToTheServerAndThePickedAvatarIsUploaded() {
        // The account is made on the server first and its token kept; signing in then gives the
        // app's user id.
        val token = ServerCalls.signUp("erin.profile@example.com").token
        val id = SignedIn.user("erin.profile@example.com", "secret42")
        SignedIn.start(AppSettingsActivity::class.java).findViewById<View>(R.id.btnProfile).performClick()
        val edit = SignedIn.start(EditProfileActivity::class.java, SignedIn.nextStarted())
        edit.findViewById<EditText>(R.id.txtName).setText("Erin Blanc")
        edit.findViewById<EditText>(R.id.txtLocation).setText("Aosta, Italy")
        edit.findViewById<View>(R.id.action_save).performClick()
        SignedIn.until("profile saved") { edit.isFinishing }
        assertEquals("Aosta, Italy", ServerCalls.user(id, token)["location"].asString)
        // The display name stored on the device is updated too.
        assertEquals("Erin Blanc", Utils.getPrefString(app, "user_display_name"))

        // Granted ahead, so tapping the avatar goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = SignedIn.start(MainActivity::class.java) as FragmentActivity
        main.findViewById<View>(R.id.navigation_profile).performClick()
        SignedIn.until("own profile") { SignedIn.shows(main, "Aosta, Italy") }
        // requireView throws if the profile fragment has no view yet.
        main.supportFragmentManager.findFragmentByTag("profileFragment")!!.requireView().findViewById<View>(R.id.imgProfile).performClick()
        // Drains activities started for result until one asks for content; the sequence ends at a
        // null, and first then throws.
        val picker = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
        // A 60 × 40 PNG written to the cache serves as the picked picture.
        val picture = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Returned as the answer to the request found above, with the file URI as data.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        SignedIn.until("avatar uploaded") { !Utils.getPrefString(app, "user_avatar_url").isNullOrEmpty() }
        // The stored URL must match the avatar URL the server now holds.
        assertEquals(ServerCalls.user(id, token)["avatar"].asJsonObject["url"].asString, Utils.getPrefString(app, "user_avatar_url"))
    }

    @Test
    fun aRefusedProfileEditKeepsTheScreenAndTheStoredProfile() {
        SignedIn.user("bob@example.com")
        val edit = SignedIn.start(EditProfileActivity::class.java)
        // An invalid address, so saving is refused.
        edit.findViewById<EditText>(R.id.txtEmailEditText).setText("not-an-email")
        val save = edit.findViewById<View>(R.id.action_save)
        save.performClick()
        SignedIn.until("refusal shown") { SignedIn.shows(edit, app.getString(R.string.edit_profile_save_error)) }
        assertFalse(edit.isFinishing)
        assertTrue(save.isEnabled)
        // The stored username stays the one signed in with.
        assertEquals("bob@example.com", Utils.getPrefString(app, "username"))
    }

    @Test
    fun statisticsAreShownOnlyToPremiumUsers() {
        SignedIn.user()
        val unpaid = SignedIn.start(UserProfileActivity::class.java)
        SignedIn.until("profile") { SignedIn.shows(unpaid, "Alice Martin") }
        assertTrue(unpaid.findViewById<View>(R.id.layoutNotPremium).isShown)
        assertFalse(unpaid.findViewById<View>(R.id.tableStatistics).isShown)
        unpaid.findViewById<View>(R.id.btnTryPremium).performClick()
        assertEquals("com.evvatia.w.store.premium.PremiumStoreComposeActivity", SignedIn.nextStarted().component?.className)

        SignedIn.premium()
        // A new instance after premium is set, so the gate is decided again.
        val paid = SignedIn.start(UserProfileActivity::class.java)
        SignedIn.until("profile") { SignedIn.shows(paid, "Alice Martin") }
        assertFalse(paid.findViewById<View>(R.id.layoutNotPremium).isShown)
        assertTrue(paid.findViewById<View>(R.id.tableStatistics).isShown)
    }

    /** Taps [item] of [from], checks it opens [screen] and that the screen comes to show [text]; returns the screen. */
    private fun opens(from: Activity, item: Int, screen: Class<out Activity>, text: String): Activity {
        from.findViewById<View>(item).performClick()
        val intent = SignedIn.nextStarted()
        assertEquals(screen.name, intent.component?.className)
        // Built from the started intent, so its extras carry over.
        val shown = SignedIn.start(screen, intent)
        SignedIn.until("$text in ${screen.simpleName}") { SignedIn.shows(shown, text) }
        return shown
    }
}
