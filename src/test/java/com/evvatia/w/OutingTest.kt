/*
 * Robolectric tests for creating and editing an outing with photos, its later upload, the detail
 * screen's share and delete options and the photo slideshow, on a screen 1500dp tall so lists and
 * grids lay out more rows. A created outing is first saved on the device with upload work queued;
 * runUpload then runs one UploadWorker pass directly, and Backend reads and deletes the server's
 * copy, so tests remove the outings they made. The helpers after the class are internal, so
 * visible to other tests in the module.
 */
package com.evvatia.w

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.evvatia.w.activities.FullScreenSlideshowActivity
import com.evvatia.w.activities.OutingDetailActivity
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.activities.outings.ContentPickerListActivity
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.feed.ui.OutingHolder
import com.evvatia.w.outing.UploadWorker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.synnapps.carouselview.CarouselView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.UUID

/** Jobs: create and edit an outing with photos and its offline-first upload; outing detail (share, delete); photo slideshow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class OutingTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /** The app's start, signed in: the main screen, once it has loaded the reference data the outing form reads. */
    private fun start(): MainActivity {
        SignedIn.user()
        return SignedIn.start(MainActivity::class.java).also {
            // Only the key's presence in the default preferences is polled, not its content.
            SignedIn.until("the reference data") { PreferenceManager.getDefaultSharedPreferences(app).contains("definitions") }
        }
    }

    /** An outing's screen, as a link to it opens it over the main screen. */
    private fun detail(id: Int) = SignedIn.start(OutingDetailActivity::class.java, Intent(app, OutingDetailActivity::class.java).putExtra("outing_id", id))

    /** From the feed's add menu: a new outing on the Biancograt with [text] and a photo, saved. */
    private fun createThroughTheForm(text: String) {
        val main = start()
        // Selecting the add item opens a bottom sheet, looked up below in the first fragment's
        // child fragment manager.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_add
        var sheet: DialogFragment? = null
        // also keeps the fragment found, so the click below can reach its dialog once it shows.
        SignedIn.until("the add menu") { (main.supportFragmentManager.fragments[0].childFragmentManager.findFragmentByTag("AddMenuBottomSheetFragment") as DialogFragment?).also { sheet = it }?.dialog?.isShowing == true }
        sheet!!.dialog!!.findViewById<View>(R.id.add_menu_item_outing).performClick()
        val form = SignedIn.start(AddOutingActivity::class.java, SignedIn.nextStarted())
        SignedIn.pickPhoto(form)
        form.findViewById<View>(R.id.txtEditSummitOrOutingName).performClick()
        // The picker's intent is kept because its result must be handed back against that same
        // request.
        val pick = SignedIn.nextStarted()
        val picker = SignedIn.start(ContentPickerListActivity::class.java, pick)
        // The search runs on the keyboard's search action, which onEditorAction triggers here.
        picker.findViewById<EditText>(R.id.search_edittext).apply { setText("Biancograt") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = picker.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        SignedIn.until("the route found") { SignedIn.shows(picker, "Routes") }
        // Rows without a route name view give null and are skipped; first throws if no row shows
        // the route.
        results.rows().first { it.findViewById<View>(R.id.item_search_route_name)?.shows("Biancograt") == true }.performClick()
        // Hands the picker's result code and intent to the form as the answer to the kept request.
        shadowOf(form).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        form.findViewById<EditText>(R.id.txtTellUsMore).setText(text)
        form.findViewById<View>(R.id.btnSaveOuting).performClick()
        // Polled, since the form need not finish within the click.
        SignedIn.until("the form closes") { form.isFinishing }
    }

    private fun aliceOuting(comment: String) =
        Backend.outings("alice@example.com", 1).filter { it["properties"].asJsonObject["comment"]?.asString == comment }

    @Test
    fun newOutingWithAPhotoIsSavedOnTheDeviceThenUploadedByTheWorker() {
        createThroughTheForm("Windy on the ridge")
        // get() blocks on the future for the work queued under this unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UniqueUploadTask").get()
        // Nothing runs the queue in these tests, so the work stays ENQUEUED with its network
        // constraint until runUpload runs it.
        assertTrue(work.any { it.state == WorkInfo.State.ENQUEUED && it.constraints.requiredNetworkType == NetworkType.CONNECTED })
        assertEquals(ListenableWorker.Result.success(), runUpload())
        val made = aliceOuting("Windy on the ridge").single()
        assertEquals(7, made["route_id"].asInt)
        assertEquals(1, made["media"].asJsonArray.size())
        // A second pass still succeeds, and the count after it shows nothing was sent twice.
        assertEquals(ListenableWorker.Result.success(), runUpload()) // nothing left to send
        assertEquals(1, aliceOuting("Windy on the ridge").size)
        // Deleted so later filters and counts start without it.
        Backend.delete("alice@example.com", made["id"].asInt)
    }

    @Test
    fun aPhotoThatCannotBeSentIsReportedAndTheUploadRetried() {
        createThroughTheForm("Photo lost")
        // Removing the picker's cache folder takes the photo file away before upload, so the first
        // pass asks for a retry.
        File(app.cacheDir, "imagepicker").deleteRecursively()
        assertEquals(ListenableWorker.Result.retry(), runUpload())
        SignedIn.until("the error reported") { UploadWorker.uploadResult.value is DataResult.Error }
        // On the next pass the outing goes up without the photo, leaving zero media on the server.
        assertEquals(ListenableWorker.Result.success(), runUpload())
        val made = aliceOuting("Photo lost").single()
        assertEquals(0, made["media"].asJsonArray.size())
        Backend.delete("alice@example.com", made["id"].asInt)
    }

    @Test
    fun aPhotoTheServerRefusesIsKeptForTheRetry() {
        createThroughTheForm("Photo refused")
        // The outing reads as sent already, as one of Bob's, so the server refuses its photo.
        app.openOrCreateDatabase("completed_database", 0, null).use { db ->
            db.execSQL("UPDATE completed SET created = 1, apiID = ?", arrayOf<Any>(1))
            assertEquals(ListenableWorker.Result.retry(), runUpload())
            // The database stays open through the run; one photo row left means the refused photo
            // was kept for the retry.
            db.rawQuery("SELECT COUNT(*) FROM photos_table", null).use { assertTrue(it.moveToFirst()); assertEquals(1, it.getInt(0)) }
        }
    }

    @Test
    fun editOutingChangesItsTextAndAddsAPhoto() {
        // Of an activity that this version of the app does not know.
        val id = Backend.outing("alice@example.com", photos = 1, typeCode = "paragliding")
        start()
        val screen = detail(id)
        SignedIn.until("the outing") { SignedIn.shows(screen, "Set up by a test") }
        screen.findViewById<View>(R.id.btnEditOuting).performClick()
        val form = SignedIn.start(AddOutingActivity::class.java, SignedIn.nextStarted())
        // The form must open filled with the outing's own comment.
        assertEquals("Set up by a test", form.findViewById<EditText>(R.id.txtTellUsMore).text.toString())
        form.findViewById<EditText>(R.id.txtTellUsMore).setText("Edited")
        SignedIn.pickPhoto(form)
        form.findViewById<View>(R.id.btnSaveOuting).performClick()
        SignedIn.until("the form closes") { form.isFinishing }
        // expand=media asks for the photo list checked below.
        val saved = Backend.get("alice@example.com", "completed/$id/?expand=media")
        assertEquals("Edited", saved["properties"].asJsonObject["comment"].asString)
        assertEquals(2, saved["media"].asJsonArray.size())
        Backend.delete("alice@example.com", id)
    }

    @Test
    fun ownOutingDetailOffersShareAndDeletes() {
        val id = Backend.outing("alice@example.com")
        start()
        val screen = detail(id)
        SignedIn.until("the outing") { SignedIn.shows(screen, "Set up by a test") }
        // Sharing builds a Firebase Dynamic Link, which needs Google Play services: only the offer is checked here.
        assertNotNull(screen.findViewById<Toolbar>(R.id.detail_toolbar).menu.findItem(R.id.action_share))
        screen.findViewById<View>(R.id.btnDeleteOuting).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.until("the screen closes") { screen.isFinishing }
        // call returns a pair whose first is the HTTP status; 404 shows the outing is gone.
        assertEquals(404, Backend.call("alice@example.com", "GET", "completed/$id/").first)
        // The deletion also leaves reload_feed set in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("reload_feed", false))
    }

    @Test
    fun privateOutingOffersNoShareAndOthersOutingNoEditOrDelete() {
        val id = Backend.outing("alice@example.com", status = 11)
        val feed = start().findViewById<RecyclerView>(R.id.mRecycler)
        // as? yields null while position 1 is unbound or not an outing row, so polling goes on
        // until that row's name view shows the signed-in user.
        SignedIn.until("the private outing on top") { (feed.findViewHolderForAdapterPosition(1) as? OutingHolder)?.txtName?.text == "Alice Martin" }
        feed.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val own = SignedIn.start(OutingDetailActivity::class.java, SignedIn.nextStarted())
        SignedIn.until("the outing") { SignedIn.shows(own, "Set up by a test") }
        assertNull(own.findViewById<Toolbar>(R.id.detail_toolbar).menu.findItem(R.id.action_share))
        // Deleted before the remaining checks, so a failure in them cannot leave the outing on the
        // server.
        Backend.delete("alice@example.com", id)
        val carols = detail(5)
        SignedIn.until("Carol's outing") { SignedIn.shows(carols, "Carol Rossi") }
        // The edit layout must be GONE, not merely invisible, on another user's outing.
        assertEquals(View.GONE, carols.findViewById<View>(R.id.layoutEditOuting).visibility)
    }

    @Test
    fun slideshowOpensAtTheTappedPhoto() {
        start()
        val screen = detail(1) // Bob's outing with two photos
        val grid = screen.findViewById<GridLayout>(R.id.gridImages)
        SignedIn.until("the photos") { grid.childCount == 2 }
        // Tapping the second cell must open the slideshow at index 1.
        grid.getChildAt(1).performClick()
        val show = SignedIn.start(FullScreenSlideshowActivity::class.java, SignedIn.nextStarted())
        val carousel = show.findViewById<CarouselView>(R.id.carouselView)
        assertEquals(2, carousel.pageCount)
        // The carousel's first child is its ViewPager, whose current item is the page shown.
        assertEquals(1, (carousel.getChildAt(0) as ViewPager).currentItem)
        show.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(show.isFinishing)
        // Closing finishes only the slideshow, not the detail screen under it.
        assertFalse(screen.isFinishing)
    }
}

/** The laid-out rows of a list. */
internal fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

/** Whether a visible text view in this view shows [text]. */
internal fun View.shows(text: String): Boolean = visibility == View.VISIBLE &&
    ((this as? TextView)?.text?.contains(text) == true || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }))

/** One run of the upload work, built by the app's HiltWorkerFactory as WorkManager would (no WorkManager runner here). */
internal fun runUpload(): ListenableWorker.Result {
    // Runs each task on the calling thread, so no background thread is needed.
    val sync = SynchronousExecutor()
    val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    // The app's own factory, so the worker gets the same injected parts it would under
    // WorkManager.
    val factory = app.workManagerConfiguration.workerFactory
    // Random id, empty input, no tags, first attempt and generation 0; the two lambdas answer
    // progress and foreground updates with futures that never complete.
    val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf(), WorkerParameters.RuntimeExtras(), 0, 0, sync,
        WorkManagerTaskExecutor(sync), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
    // A new worker on each call, with doWork run inside runBlocking; the cast fails if the factory
    // builds any other worker type.
    return runBlocking { (factory.createWorker(app, UploadWorker::class.java.name, params) as CoroutineWorker).doWork() }
}
