/*
 * Tests GPX import from the add menu, the tracks list and a file opened from elsewhere, up to
 * saving the track on the server. document registers a content URI whose supplier returns a fresh
 * stream on each open. pick answers the activity's open-document request with that URI and starts
 * the import screen that the result leads to. line reads the points drawn on the import map from
 * its GeoJSON source. The first test deletes the track it saved; the second checks the server's
 * track count is unchanged.
 */
package com.evvatia.w

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.evvatia.w.activities.GPXImportActivity
import com.evvatia.w.activities.SaveTrackActivity
import com.evvatia.w.activities.TrackViewActivity
import com.evvatia.w.activities.TracksActivity
import com.evvatia.w.map.presentation.base.Mapbox10Fragment
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.viewmodel.TracksViewModel
import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: GPX import (from the add menu, the tracks list, a file opened with the app), then save. */
@RunWith(RobolectricTestRunner::class)
class GpxImportTest {
    companion object {
        /**
         * Reads the shared test server once before any test of this class runs, so its
         * first-access setup happens before any request.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }

        /** A GPX of one track in two segments (a lunch break between them), with times and elevations. */
        const val TWO_SEGMENTS = """<?xml version="1.0" encoding="UTF-8"?><gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
<trk><name>Aiguillette des Houches</name><desc>Morning and afternoon</desc>
<trkseg><trkpt lat="45.9120" lon="6.8000"><ele>1100</ele><time>2024-08-01T07:00:00Z</time></trkpt>
<trkpt lat="45.9180" lon="6.8050"><ele>1400</ele><time>2024-08-01T08:00:00Z</time></trkpt>
<trkpt lat="45.9230" lon="6.8090"><ele>1800</ele><time>2024-08-01T09:00:00Z</time></trkpt></trkseg>
<trkseg><trkpt lat="45.9240" lon="6.8110"><ele>1850</ele><time>2024-08-01T10:30:00Z</time></trkpt>
<trkpt lat="45.9300" lon="6.8150"><ele>2285</ele><time>2024-08-01T11:30:00Z</time></trkpt></trkseg>
</trk></gpx>"""
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()

    /** A document the system picker hands back: a content URI the resolver can open as often as read. */
    private fun document(name: String, text: String): Uri =
        Uri.parse("content://com.android.providers.downloads.documents/document/$name").also {
            // The supplier builds a new stream per call, so the app can open the same file more
            // than once without finding it already read.
            shadowOf(app.contentResolver).registerInputStreamSupplier(it) { text.byteInputStream() }
        }

    /** Answers [from]'s open-document request with [file]; returns the import screen it opens. */
    private fun pick(from: Activity, file: Uri): GPXImportActivity {
        // The shadow records the intent started for a result; it must be an open-document request
        // before a file is handed back.
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Delivering RESULT_OK with the URI runs the activity's result handling, which starts the
        // import screen fetched next.
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        return SignedIn.start(GPXImportActivity::class.java, SignedIn.nextStarted())
    }

    /**
     * Empty when the style is not loaded, the source is missing, or the source holds anything
     * other than exactly one feature, so the size check fails instead of throwing.
     */
    private fun GPXImportActivity.line(): List<com.mapbox.geojson.Point> =
        ((supportFragmentManager.findFragmentByTag("Mapbox10Fragment") as Mapbox10Fragment).mapboxMap.getStyle()
            ?.getSourceAs<GeoJsonSource>("single-line-source")?.features?.singleOrNull()?.geometry() as LineString?)?.coordinates().orEmpty()

    @Test
    fun aGpxFileOfTwoSegmentsIsImportedAnalysedShownAndSaved() {
        val main = addMenu("dave@example.com", paid = true, item = R.id.add_menu_item_import)
        val screen = pick(main, document("houches.gpx", TWO_SEGMENTS))
        SignedIn.until("the analysis") { SignedIn.shows(screen, "km") }
        // Gain sums every climb between consecutive points: 300 + 400 + 50 + 435 = 1185, so the 50
        // m between the two segments is counted too.
        assertTrue(SignedIn.shows(screen, "1185 m")) // elevation gain
        // From 07:00 to 11:30 is 4 h 30, so the 1 h 30 break between segments is included in the
        // duration.
        assertTrue(SignedIn.shows(screen, "4:30:00")) // from first to last point
        // Three points plus two are drawn as one line of five, so the segments are joined and not
        // drawn apart.
        assertEquals(5, screen.line().size)

        screen.findViewById<View>(R.id.btnContinue).performClick()
        // Continue closes the import screen as it opens the save form.
        assertTrue(screen.isFinishing)
        val form = SignedIn.start(SaveTrackActivity::class.java, SignedIn.nextStarted())
        val name = form.findViewById<EditText>(R.id.trackNameTxt)
        // The form is filled from the track's name element.
        SignedIn.until("the name from the file") { name.text.toString() == "Aiguillette des Houches" }
        form.findViewById<View>(R.id.btnSaveTrack).performClick()
        SignedIn.until("saved") { form.isFinishing }
        assertEquals(TrackViewActivity::class.java.name, SignedIn.nextStarted().component?.className)

        // single fails unless exactly one track comes back, so this test needs that path to hold
        // no other track when it starts.
        val track = Backend.call("dave@example.com", "GET", "user/4/tracks/").second.asJsonArray.single().asJsonObject
        assertEquals("Aiguillette des Houches", track["name"].asString)
        assertTrue(track["imported"].asBoolean)
        assertEquals(5, track["geometry"].asJsonObject["coordinates"].asJsonArray.size())
        // Deletes the saved track so the next run finds the list empty again.
        Backend.call("dave@example.com", "DELETE", "track/${track["id"].asInt}/")
    }

    @Test
    fun savingAnImportNeedsPremiumOtherEntriesLeadThereAndAFileThatIsNotGpxIsRefused() {
        signInWithPremium("dave@example.com", paid = false)
        // The count taken before the import is compared at the end to show that nothing was saved.
        val before = Backend.call("dave@example.com", "GET", "user/4/tracks/").second.asJsonArray.size()
        // The parcelable extras open the list on the online imported tracks.
        val tracks = SignedIn.start(TracksActivity::class.java, Intent(app, TracksActivity::class.java).putExtra("user_id", 4)
            .putExtra(TracksActivity.STATE, TracksViewModel.State.Online as Parcelable).putExtra(TracksActivity.TYPE, TracksViewModel.Type.Imported as Parcelable))
        // The menu item starts the same open-document request that pick answers.
        shadowOf(tracks).clickMenuItem(R.id.gpxImport)
        val screen = pick(tracks, document("houches.gpx", TWO_SEGMENTS))
        SignedIn.until("the analysis") { SignedIn.shows(screen, "km") }
        screen.findViewById<View>(R.id.btnContinue).performClick()
        // Without premium, Continue leads to the store instead of the save form.
        assertEquals(PremiumStoreComposeActivity::class.java.name, SignedIn.nextStarted().component?.className)

        // A file opened with the app from elsewhere.
        val opened = Intent(Intent.ACTION_VIEW).setDataAndType(document("notes.gpx", "Not a track at all"), "application/gpx+xml")
        // The manifest must route an ACTION_VIEW intent of this MIME type to the import screen.
        assertEquals(GPXImportActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)
        val refused = SignedIn.start(GPXImportActivity::class.java, opened)
        // A file whose content does not parse is refused with the parse error, even though its
        // name and type say GPX.
        SignedIn.until("the refusal") { SignedIn.shows(refused, app.getString(R.string.gpx_import_file_cannot_parse_error)) }
        assertEquals(before, Backend.call("dave@example.com", "GET", "user/4/tracks/").second.asJsonArray.size())
    }
}
