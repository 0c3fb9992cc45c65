/*
 * Exercises saved tracks against the test server. Tracks are created by posting GPX straight to
 * the server, then opened in the viewer, edited or deleted through the save form, exported, kept
 * offline and listed from the profile. Helpers create a track and return its id, open the viewer
 * for an id, build the viewer's options menu to see whether editing is offered, and open the edit
 * form and wait until it is filled. Any track a test creates is gone by its end, deleted through
 * the app or on the server. One test reads track geometries with the app's own Gson, away from any
 * screen.
 */
package com.evvatia.w

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.SaveTrackActivity
import com.evvatia.w.activities.TrackViewActivity
import com.evvatia.w.activities.TracksActivity
import com.evvatia.w.activities.outings.AddOutingActivity
import com.evvatia.w.adapters.search.SearchItemType
import com.evvatia.w.di.EvvatiaModule
import com.evvatia.w.entities.Position
import com.evvatia.w.entities_json.TrackGeometry
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.tracking.TrackingLocationRequestHelper
import com.google.gson.Gson
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog

/** Jobs: save, edit and delete a track; the track viewer (export, keep offline, "I've done it"); the track lists. */
@RunWith(RobolectricTestRunner::class)
class TracksTest {
    companion object {
        /**
         * Reads TestServer.server before the class's tests; only the access matters.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }

        /**
         * A hand-written GPX with one segment of two points, 0.005° apart in latitude and in
         * longitude, climbing from 3200 to 3400 m; the last test posts it as an unshared track.
         */
        private const val DRAWN = "<gpx><trk><trkseg><trkpt lat=\"45.83\" lon=\"6.86\"><ele>3200</ele></trkpt>" +
            "<trkpt lat=\"45.835\" lon=\"6.865\"><ele>3400</ele></trkpt></trkseg></trk></gpx>"
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /** A track of [email] on the server, set up beside the app; returns its id. */
    private fun newTrack(email: String, name: String, gpx: String = GpxImportTest.TWO_SEGMENTS, shared: Boolean = true): Int =
        Backend.call(email, "POST", "track/", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gpx_string", gpx)
            .addFormDataPart("name", name).addFormDataPart("description", "Set up by a test")
            .addFormDataPart("shared", if (shared) "1" else "0").build()).second.asJsonObject["id"].asInt

    /** The viewer of track [id], as a list or the save screen opens it. */
    private fun view(id: Int): TrackViewActivity =
        SignedIn.start(TrackViewActivity::class.java, Intent(app, TrackViewActivity::class.java).putExtra("trackId", id))

    /** Whether the viewer offers its menu (the edit item) to the signed-in user. */
    private fun TrackViewActivity.offersEdit() = RoboMenu(this).let { onCreateOptionsMenu(it); onPrepareOptionsMenu(it) && it.findItem(R.id.editTrack).isVisible }

    /**
     * Clicks the edit item and starts the save form from the intent that click sent. The form is
     * returned only once its name field holds text, because it fills its fields after it starts.
     */
    private fun editForm(viewer: TrackViewActivity): SaveTrackActivity {
        shadowOf(viewer).clickMenuItem(R.id.editTrack)
        val form = SignedIn.start(SaveTrackActivity::class.java, SignedIn.nextStarted())
        SignedIn.until("the form filled") { form.findViewById<EditText>(R.id.trackNameTxt).text.isNotEmpty() }
        return form
    }

    /**
     * The track names, in the order rows() gives the rows.
     */
    private fun RecyclerView.names() = rows().map { it.findViewById<android.widget.TextView>(R.id.txtTrackName).text.toString() }

    @Test
    fun ownTrackIsEditedThenDeleted() {
        // The account is unpaid, so editing and deleting an own track need no premium.
        signInWithPremium("dave@example.com", paid = false)
        val id = newTrack("dave@example.com", "Morning walk")
        val viewer = view(id)
        SignedIn.until("the track") { SignedIn.shows(viewer, "Morning walk") }
        // An own track offers the edit item.
        assertTrue(viewer.offersEdit())
        val form = editForm(viewer)
        // Opening the form finishes the viewer.
        assertTrue(viewer.isFinishing)
        form.findViewById<EditText>(R.id.trackNameTxt).setText("Morning walk, edited")
        form.findViewById<View>(R.id.btnSaveTrack).performClick()
        SignedIn.until("saved") { form.isFinishing }
        // A fresh GET from the server must return the new name.
        assertEquals("Morning walk, edited", Backend.get("dave@example.com", "track/$id/")["name"].asString)

        // Saving opens a viewer again, taken as the next started intent; it must show the edited
        // name.
        val again = SignedIn.start(TrackViewActivity::class.java, SignedIn.nextStarted())
        SignedIn.until("the edited track") { SignedIn.shows(again, "Morning walk, edited") }
        val deleting = editForm(again)
        // Delete asks for confirmation; the positive button and an idle looper let the deletion
        // run.
        deleting.findViewById<View>(R.id.btnDeleteTrack).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.until("deleted") { deleting.isFinishing }
        // Backend.call returns the status code first; the server now answers 404 for the track.
        assertEquals(404, Backend.call("dave@example.com", "GET", "track/$id/").first)
    }

    @Test
    fun othersTracksOfferNoEditAndASaveTheServerRefusesKeepsTheForm() {
        signInWithPremium("dave@example.com", paid = false)
        // Track 1 already exists on the test server and belongs to another account, so its viewer
        // must not offer the edit item.
        val alices = view(1)
        SignedIn.until("Alice's track") { SignedIn.shows(alices, "Lac Blanc loop") }
        assertFalse(alices.offersEdit())

        val id = newTrack("dave@example.com", "Gone elsewhere")
        val viewer = view(id)
        SignedIn.until("the track") { SignedIn.shows(viewer, "Gone elsewhere") }
        val form = editForm(viewer)
        // The track is deleted on the server while the form is open, so the save meets a missing
        // track.
        Backend.call("dave@example.com", "DELETE", "track/$id/") // from another device
        form.findViewById<View>(R.id.btnSaveTrack).performClick()
        // The form shows this string's message and stays open.
        SignedIn.until("the refusal") { SignedIn.shows(form, app.getString(R.string.gpx_import_file_cannot_parse_error)) }
        assertFalse(form.isFinishing)
    }

    @Test
    fun aTrackIsViewedExportedKeptOfflineAndDone() {
        signInWithPremium("dave@example.com", paid = true)
        // A name with a slash is exported too, under a file name of its own.
        val slashed = newTrack("dave@example.com", "Col / Lac")
        val slashedViewer = view(slashed)
        // The test waits for "1185 m" as the sign that the track has loaded.
        SignedIn.until("the track named with a slash") { SignedIn.shows(slashedViewer, "1185 m") }
        slashedViewer.findViewById<View>(R.id.btnExportTrack).performClick()
        // The chooser wraps the send intent. Its stream must read back exactly the GPX that was
        // posted, even when the track's name holds a slash.
        val slashedSend = SignedIn.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(GpxImportTest.TWO_SEGMENTS, app.contentResolver.openInputStream(slashedSend.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText())
        Backend.call("dave@example.com", "DELETE", "track/$slashed/")

        val id = newTrack("dave@example.com", "Houches")
        val viewer = view(id)
        SignedIn.until("the track") { SignedIn.shows(viewer, "1185 m") }

        viewer.findViewById<View>(R.id.btnExportTrack).performClick()
        val chooser = SignedIn.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val file = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through the app's provider authority with a read grant, so the app
        // that receives it can open it.
        assertEquals("com.evvatia.w.provider", file.authority)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals(GpxImportTest.TWO_SEGMENTS, app.contentResolver.openInputStream(file)!!.reader().readText())

        val offline = viewer.findViewById<SwitchCompat>(R.id.switchOfflineTrack)
        // The switch is used only once it is enabled, which the wait ties to the map.
        SignedIn.until("the map") { offline.isEnabled }
        offline.performClick()
        // The track counts as kept offline once the switch is shown and checked.
        SignedIn.until("kept offline") { offline.visibility == View.VISIBLE && offline.isChecked }

        // Without a connection, the kept copy is listed and shown.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).apply { clearAllNetworks(); setActiveNetworkInfo(null) }
        val main = SignedIn.start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        SignedIn.until("the profile") { main.findViewById<View>(R.id.itemOfflineTracks).isShown }
        main.findViewById<View>(R.id.itemOfflineTracks).performClick()
        val list = SignedIn.start(TracksActivity::class.java, SignedIn.nextStarted())
        val kept = list.findViewById<RecyclerView>(R.id.publicTracksRecycler)
        // With no connection, only the kept track is listed.
        SignedIn.until("the kept track") { kept.names() == listOf("Houches") }
        kept.getChildAt(0).performClick()
        val copy = SignedIn.start(TrackViewActivity::class.java, SignedIn.nextStarted())
        SignedIn.until("the kept copy") { SignedIn.shows(copy, "1185 m") }

        copy.findViewById<View>(R.id.btnIveDoneIt).performClick()
        val form = SignedIn.nextStarted()
        assertEquals(AddOutingActivity::class.java.name, form.component?.className)
        assertTrue(form.getBooleanExtra(AddOutingActivity.EXTRA_FROM_TRACK, false))
        // The track's points are stored under "locations" as a JSON array of Position; the first
        // must be 45.912, 6.8, to within 1e-9.
        val first = Gson().fromJson(TrackingLocationRequestHelper.getInstance(app).getStringValue("locations", ""), Array<Position>::class.java).first()
        assertEquals(45.912, first.lat, 1e-9)
        assertEquals(6.8, first.lng, 1e-9)
        // The track has no activity. Turned, the form keeps the track's name, and takes a summit
        // and a route name of the user's own.
        val outing = Robolectric.buildActivity(AddOutingActivity::class.java, form).setup().recreate().get()
        assertEquals("Houches", outing.findViewById<TextView>(R.id.txtEditSummitOrOutingName).text.toString())
        outing.findViewById<View>(R.id.txtEditSummitOrOutingName).performClick()
        // The POI result code with a PICKED_CONTENT JSON sets a summit. The ROUTE code with
        // CUSTOM_ROUTE_NAME then sets a route name the user typed, which must show in the field.
        shadowOf(outing).receiveResult(SignedIn.nextStarted(), SearchItemType.POI.value, Intent().putExtra("PICKED_CONTENT", "{\"id\":12,\"name_unformatted\":\"Matterhorn\"}"))
        outing.findViewById<View>(R.id.routeNameEditText).performClick()
        shadowOf(outing).receiveResult(SignedIn.nextStarted(), SearchItemType.ROUTE.value, Intent().putExtra("CUSTOM_ROUTE_NAME", "Couloir"))
        assertEquals("Couloir", outing.findViewById<TextView>(R.id.routeNameEditText).text.toString())
        Backend.call("dave@example.com", "DELETE", "track/$id/")
    }

    /** Track geometries as the app's Gson reads them: keys in any order, a null or empty list, a point too short. */
    @Test(timeout = 10_000)
    fun trackGeometriesAreReadWhateverTheirKeyOrderAndEmptyParts() {
        // The timeout fails a read that never returns instead of hanging the run. Only the
        // coordinates are taken from what the app's configured Gson produces.
        fun read(json: String) = EvvatiaModule.provideGson().fromJson(json, TrackGeometry::class.java).coordinates
        // GeoJSON lists longitude, latitude, altitude, while the app's lists put latitude first.
        // So [6.8, 45.8, 1000.0] becomes [45.8, 6.8, 1000.0], whether "coordinates" comes before
        // or after "type".
        assertEquals(listOf(listOf(45.8, 6.8, 1000.0)), read("""{"coordinates":[[6.8,45.8,1000.0]],"type":"LineString"}"""))
        // A null list and an empty list both give an empty list, not null.
        assertEquals(listOf<List<Double>>(), read("""{"type":"LineString","coordinates":null}"""))
        assertEquals(listOf<List<Double>>(), read("""{"type":"LineString","coordinates":[]}"""))
        // The lines of a MultiLineString are flattened into one list. [7.0] has no second value
        // and is dropped, which leaves a single point.
        assertEquals(listOf(listOf(45.8, 6.8)), read("""{"type":"MultiLineString","coordinates":[[[6.8,45.8],[7.0]]]}"""))
    }

    @Test
    fun keepingATrackOfflineNeedsPremium() {
        // Unpaid, so keeping the track offline must send the user to the store.
        signInWithPremium("dave@example.com", paid = false)
        val id = newTrack("dave@example.com", "Not kept")
        val viewer = view(id)
        val offline = viewer.findViewById<SwitchCompat>(R.id.switchOfflineTrack)
        SignedIn.until("the map") { offline.isEnabled }
        offline.performClick()
        // The store opens and the switch stays unchecked.
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)
        assertFalse(offline.isChecked)
        Backend.call("dave@example.com", "DELETE", "track/$id/")
    }

    @Test
    fun theProfileListsShowImportedAndCreatedTracksFilteredBySearch() {
        signInWithPremium("carol@example.com", paid = false)
        val imported = newTrack("carol@example.com", "Aiguillette des Houches")
        // The imported track is posted shared and the drawn one unshared, with the DRAWN GPX.
        val drawn = newTrack("carol@example.com", "Drawn ridge", gpx = DRAWN, shared = false)
        val main = SignedIn.start(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        SignedIn.until("the profile") { main.findViewById<View>(R.id.itemImportedGPX).isShown }

        main.findViewById<View>(R.id.itemImportedGPX).performClick()
        val importedList = SignedIn.start(TracksActivity::class.java, SignedIn.nextStarted())
        // The imported list must hold exactly the one shared track.
        SignedIn.until("the imported track") { importedList.findViewById<RecyclerView>(R.id.publicTracksRecycler).names() == listOf("Aiguillette des Houches") }

        main.findViewById<View>(R.id.itemCreated).performClick()
        val created = SignedIn.start(TracksActivity::class.java, SignedIn.nextStarted())
        // The unshared drawn track appears in the private list of the created-tracks screen.
        val private = created.findViewById<RecyclerView>(R.id.privateTracksRecycler)
        SignedIn.until("the drawn track") { private.names() == listOf("Drawn ridge") }
        val search = created.findViewById<SearchView>(R.id.tracksSearchview)
        // The search ignores case: "RIDGE" still finds "Drawn ridge", a word found in no name
        // empties the list, and an empty query brings every track back.
        search.setQuery("RIDGE", false)
        SignedIn.until("still found") { private.names() == listOf("Drawn ridge") }
        search.setQuery("couloir", false)
        SignedIn.until("filtered out") { private.names().isEmpty() }
        search.setQuery("", false)
        SignedIn.until("all again") { private.names() == listOf("Drawn ridge") }
        // Clicking a row opens the track viewer.
        private.getChildAt(0).performClick()
        assertEquals(TrackViewActivity::class.java.name, SignedIn.nextStarted().component?.className)
        for (id in listOf(imported, drawn)) Backend.call("carol@example.com", "DELETE", "track/$id/")
    }
}
