/*
 * Checks the map tab's filter screen end to end: tags tapped there are applied, saved, shown again
 * when the screen reopens, and narrow the route tracks the map draws, read back as feature ids.
 * Each test builds a signed-in map tab through mapTab, paid or not, and records it so closeScreens
 * can close it afterwards. Filter screens are reached from the toolbar's filter action and driven
 * inside tab.pick. The grade picker runs as its own activity, and its result is handed back by
 * hand with Robolectric's receiveResult.
 */
package com.evvatia.w

import android.app.Activity
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.cunoraz.tagview.TagView
import com.evvatia.w.filter.ActivityTypeFilterActivity
import com.evvatia.w.filter.FiltersTagActivity
import com.evvatia.w.map.presentation.mainmap.POI_LAYER_ID
import com.evvatia.w.store.premium.PremiumStoreComposeActivity
import com.evvatia.w.store.premium.data.PremiumStoreComposeCarousselSlide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 9: the map filters (FiltersTagActivity with FilterManager) and the custom grade picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MapFiltersTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val app = ApplicationProvider.getApplicationContext<EvvatiaApplication>()
    private val tabs = mutableListOf<MapTab>()

    /**
     * Signs in before building the tab; a paid user gets premium, which unlocks the gated filters.
     */
    private fun mapTab(paid: Boolean): MapTab {
        SignedIn.user()
        if (paid) {
            SignedIn.premium()
        }
        return MapTab().also { tabs += it }
    }

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    fun closeScreens() = tabs.forEach { it.close() }

    private fun MapTab.openFilters() {
        val menu = main.findViewById<Toolbar>(R.id.toolbar_main).menu
        // The filter action exists only once the map tab has set up its menu, and findItem may
        // return null before then, so the test waits rather than clicking at once.
        SignedIn.until("the filter action") { menu.findItem(R.id.actionFilterMap)?.isVisible == true }
        menu.findItem(R.id.actionFilterMap).actionView!!.performClick()
    }

    /**
     * Clicks the first child of the tag view that shows text; first throws if there is none, so a
     * missing tag fails the test.
     */
    private fun Activity.tag(tagView: Int, text: String) = findViewById<TagView>(tagView).let { v ->
        (0 until v.childCount).map { v.getChildAt(it) }.first { it.shows(text) }.performClick()
    }

    /**
     * Applies through the options menu item, the same path the toolbar's apply action takes.
     */
    private fun Activity.apply() = shadowOf(this).clickMenuItem(R.id.menu_item_action_apply)

    /**
     * The ids of the route features rendered in the ROUTE_TRACKS layer, as a set so order and
     * repeats do not matter.
     */
    private fun MapTab.routes() = mapFragment.shown(ROUTE_TRACKS).map { it.id() }.toSet()

    @Test
    fun appliedFiltersAreSavedAndTheMapsNextRequestCarriesThem() {
        val tab = mapTab(paid = true)
        // All ten seeded routes are drawn before filtering, so any smaller set later comes from
        // the filters.
        SignedIn.until("every route") { tab.routes().size == 10 }
        tab.openFilters()
        tab.pick(FiltersTagActivity::class.java) {
            tag(R.id.activity_tag_view, "Hiking")
            tag(R.id.elevation_tag_view, "500 - 1000 m")
            tag(R.id.durations_tag_view, "Half a day")
            apply()
        }
        // Hiking, 500 to 1000 m and half a day together leave only route 8.
        SignedIn.until("the hiking route of 500-1000 m in half a day") { tab.routes() == setOf("8") }
        // The points-of-interest layer narrows along with the routes, to a single name.
        SignedIn.until("its summit only") { tab.mapFragment.shown(POI_LAYER_ID).map { it.getStringProperty("name") } == listOf("Col de la Seigne") }
        // The choice reached the view model's filter manager under the key "hiking".
        assertEquals("hiking", tab.map.mainMapViewModel.filterManager.selectedActivity?.key)

        // The saved choice is shown again; one day instead of half a day: no route left.
        tab.openFilters()
        tab.pick(FiltersTagActivity::class.java) {
            // The saved duration comes back selected; the ?: turns a null into an empty list,
            // which fails the comparison.
            assertEquals(listOf("Half a day"), (viewModel.selectedDurations.value ?: listOf()).map { it.name })
            // Tapping "Half a day" again deselects it before "1 day" is picked; with the other
            // tags kept, no route is left.
            tag(R.id.durations_tag_view, "Half a day")
            tag(R.id.durations_tag_view, "1 day")
            apply()
        }
        SignedIn.until("no route") { tab.routes().isEmpty() }
    }

    @Test
    fun customGradesPickedInTheGradePickerFilterTheRoutes() {
        val tab = mapTab(paid = true)
        SignedIn.until("every route") { tab.routes().size == 10 }
        tab.openFilters()
        tab.pick(FiltersTagActivity::class.java) {
            tag(R.id.activity_tag_view, "Hiking")
            // The beginner band holds T1 only: no hiking route of the seed.
            tag(R.id.difficulty_tag_view, "Beginner")
            // The band fills the difficulty summary with its single grade.
            assertEquals("T1", findViewById<android.widget.TextView>(R.id.detailedItemText).text.toString())
            // Robolectric records launched activities without running them, so the picker is built
            // from the intent the difficulty row launched.
            findViewById<View>(R.id.difficulty_selection).performClick()
            val request = SignedIn.nextStarted()
            val picker = Robolectric.buildActivity(ActivityTypeFilterActivity::class.java, request).setup().get()
            val grades = picker.findViewById<RecyclerView>(R.id.filter_recycler)
            // All six hiking grades are listed in order.
            assertEquals(listOf("T1", "T2", "T3", "T4", "T5", "T6"), grades.rows().map { it.findViewById<android.widget.TextView>(R.id.txtName).text.toString() })
            // Row 0 is T1, already on from the band, and row 1 is T2. Clicking both turns T1 off
            // and T2 on, which leaves T2 as the summary shows below.
            grades.rows()[0].findViewById<Switch>(R.id.switchPoi).performClick()
            grades.rows()[1].findViewById<Switch>(R.id.switchPoi).performClick()
            picker.apply()
            // Hands the picker's result code and intent back to the filter screen, as a finished
            // activity would.
            shadowOf(this).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            assertEquals("T2", findViewById<android.widget.TextView>(R.id.detailedItemText).text.toString())
            apply()
        }
        // Hiking routes of grade T2 are 4 and 8.
        SignedIn.until("the T2 hiking routes") { tab.routes() == setOf("4", "8") }
    }

    @Test
    fun withoutPremiumOnlyTheActivityFilterIsOpenAndTheBannerLeadsToTheStore() {
        val tab = mapTab(paid = false)
        tab.openFilters()
        tab.pick(FiltersTagActivity::class.java) {
            // Without premium, the duration, elevation and difficulty sections are covered by
            // their overlays and the try-premium banner is shown.
            assertTrue(listOf(R.id.durationOpacity, R.id.elevationOpacity, R.id.difficulty_opacity, R.id.filterTryPremium).all { findViewById<View>(it).isVisible })
            findViewById<View>(R.id.filterTryPremium).performClick()
            SignedIn.nextStarted().let {
                assertEquals(PremiumStoreComposeActivity::class.java.name, it.component?.className)
                // The banner opens the store at the filter slide; the -1 default makes a missing
                // extra fail.
                assertEquals(PremiumStoreComposeCarousselSlide.filter.ordinal, it.getIntExtra(PremiumStoreComposeActivity.EXTRA_CAROUSEL_FIRST_SLIDE, -1))
            }
            // The activity filter still works unpaid: hiking alone leaves routes 4 and 8.
            tag(R.id.activity_tag_view, "Hiking")
            apply()
        }
        SignedIn.until("the hiking routes") { tab.routes() == setOf("4", "8") }

        // Paid, the banner goes.
        SignedIn.premium()
        tab.openFilters()
        tab.pick(FiltersTagActivity::class.java) {
            assertFalse(findViewById<View>(R.id.filterTryPremium).isVisible || findViewById<View>(R.id.durationOpacity).isVisible)
        }
    }
}
