/*
 * Holds app-wide shared state in one Hilt singleton: selections passed between screens, such as
 * the active route, summit, outing and geometry, plus cached rating and summit definitions.
 * Construction restores both sets of definitions from preferences. fetchAllData later refreshes
 * them from CommonRepository on an IO coroutine, saves them back as JSON and then calls the
 * listener. getOptionsFromMainRating reads the cached definitions, so a restore or fetch must have
 * set them first. The remaining get/set pairs read and write single fields.
 */
package com.evvatia.w.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.google.gson.Gson
import com.evvatia.w.common.data.CommonRepository
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.entities.FollowItem
import com.evvatia.w.entities.Outing
import com.evvatia.w.entities_json.Definitions
import com.evvatia.w.entities_json.Geometry
import com.evvatia.w.entities_json.OutingResponse
import com.evvatia.w.entities_json.Route
import com.evvatia.w.entities_json.Summit
import com.evvatia.w.entities_json.SummitDefinitions
import com.evvatia.w.filter.model.FilterDuration
import com.evvatia.w.interfaces.OnCompletionListener
import com.evvatia.w.map.presentation.base.RouteFollow
import com.evvatia.w.utils.Utils
import com.evvatia.w.utils.enums

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class ObjectSingleton @Inject constructor(
    @ApplicationContext val appcontext: Context,
    private val commonRepository: CommonRepository
) {
    var feedCache: List<OutingResponse>? = null
    var mapSnapshot: Bitmap? = null
    // Kotlin callers read and write these as properties, others through the getX/setX functions
    // below; the JVM names keep the two apart.
    @get:JvmName("activeGeometryListValue") @set:JvmName("activeGeometryListValue") var activeGeometryList: List<List<Double>>? = null
    private var activeGeometry: Geometry? = null
    @get:JvmName("activeRouteValue") @set:JvmName("activeRouteValue") var activeRoute: Route? = null
    private var justEdited: Boolean = false
    private var activeWindow: enums.ActiveWindow? = null
    @get:JvmName("parentActivityValue") @set:JvmName("parentActivityValue") var parentActivity: Class<*>? = null
    private var trackedRoute: RouteFollow? = null
    private var isMapActive: Boolean = false
    private var completedOutings: List<Outing>? = null
    @get:JvmName("summitValue") @set:JvmName("summitValue") var summit: Summit? = null
    @get:JvmName("outingValue") @set:JvmName("outingValue") var outing: Outing? = null
    private var routes: List<Route>? = null
    private var durations: ArrayList<FilterDuration>? = null
    @get:JvmName("followersValue") @set:JvmName("followersValue") var followers: List<FollowItem>? = null
    @get:JvmName("followingValue") @set:JvmName("followingValue") var following: List<FollowItem>? = null
    private var activeImage: Drawable? = null
    @get:JvmName("createdRoutesValue") @set:JvmName("createdRoutesValue") var createdRoutes: List<Route>? = null
    @get:JvmName("definitionsValue") @set:JvmName("definitionsValue") var definitions: Definitions? = null
    @get:JvmName("summitDefinitionsValue") @set:JvmName("summitDefinitionsValue") var summitDefinitions: SummitDefinitions? = null

    /**
     * Summit definitions are restored before rating definitions. Each restore catches its own
     * failure, so construction never throws from here, and both fields may still be null until a
     * fetch succeeds.
     */
    init {
        restoreSummitDefinitions(appcontext)
        restoreDefinitions(appcontext)
    }

    /**
     * The work runs in a new scope on Dispatchers.IO that is not tied to any lifecycle, so the
     * listener is called on an IO thread. The two fetches run one after the other. An Error or
     * null data leaves the field and the saved preference as they were, and the listener is still
     * called after both calls return.
     */
    fun fetchAllData(onCompletionListener: OnCompletionListener?) {

        CoroutineScope(Dispatchers.IO).launch {
            when(val result = commonRepository.fetchDefinitions()){
                is DataResult.Success -> {
                    result.data?.let {
                        definitions = it
                        // Saved under the same key that restoreDefinitions reads, so the next
                        // start begins from this copy.
                        val s = Gson().toJson(it)
                        Utils.putPref(appcontext, "definitions", s)
                    }
                }
                is DataResult.Error -> {}
            }
            // Unlike fetchDefinitions, the summit request carries the language that Utils derives
            // from the context.
            val locale = Utils.getLanguageFromContext(appcontext)
            when(val result = commonRepository.fetchSummitDefinitions(locale)){
                is DataResult.Success -> {
                    result.data?.let {
                        summitDefinitions = it
                        val s = Gson().toJson(it)
                        // The key matches restoreSummitDefinitions, which reads this JSON back on
                        // the next construction.
                        Utils.putPref(appcontext, "summitdefinitions", s)
                    }
                }
                is DataResult.Error -> {}
            }
            onCompletionListener?.onComplete()
        }
    }

    /**
     * Maps a rating-family key to its list of options; for example "rock_free" gives
     * ratings.rockFree.options, and any key not listed returns null. The !! throws
     * NullPointerException when definitions is still null, so callers need a successful restore or
     * fetch first.
     */
    fun getOptionsFromMainRating(mainRating: String): List<String>? {
        val ratings = definitions!!.ratings
        return when (mainRating) {
            "global" -> ratings.global.options
            "hiking" -> ratings.hiking.options
            "snowshoeing" -> ratings.snowshoeing.options
            "ice" -> ratings.ice.options
            "labande_global" -> ratings.labandeGlobal.options
            "rock_free" -> ratings.rockFree.options
            "bouldering" -> ratings.bouldering.options
            else -> null
        }
    }


    /**
     * Returns false only when reading or parsing throws, and then definitions keeps its previous
     * value. If the stored string comes back null, Gson returns null, so definitions becomes null
     * while the result is still true.
     */
    fun restoreDefinitions(baseContext: Context): Boolean {
        return try {
            val definitionsString = Utils.getPrefString(baseContext, "definitions")
            this.definitions = Gson().fromJson(definitionsString, Definitions::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works like restoreDefinitions, for the summitdefinitions key and the summitDefinitions
     * field.
     */
    fun restoreSummitDefinitions(baseContext: Context): Boolean {
        return try {
            val summitDefinitionsString = Utils.getPrefString(baseContext, "summitdefinitions")
            this.summitDefinitions = Gson().fromJson(summitDefinitionsString, SummitDefinitions::class.java)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun getActiveRoute(): Route? {
        return activeRoute
    }

    fun setActiveRoute(activeRoute: Route?) {
        this.activeRoute = activeRoute
    }

    /**
     * justEdited is a plain flag with nothing that resets it here; it stays true until a caller
     * passes false.
     */
    fun setJustEdited(justEdited: Boolean) {
        this.justEdited = justEdited
    }

    fun hasJustEdited(): Boolean {
        return this.justEdited
    }

    fun setMapActive(state: Boolean) {
        isMapActive = state
    }

    fun getActiveWindow(): enums.ActiveWindow? {
        return activeWindow
    }

    fun setActiveWindow(activeWindow: enums.ActiveWindow?) {
        this.activeWindow = activeWindow
    }

    fun getParentActivity(): Class<*>? {
        return parentActivity
    }

    fun setParentActivity(parentActivity: Class<*>?) {
        this.parentActivity = parentActivity
    }

    /**
     * These setters store the caller's reference as given, and the getters hand back that same
     * reference.
     */
    fun getTrackedRoute(): RouteFollow? {
        return trackedRoute
    }

    fun setTrackedRoute(trackedRoute: RouteFollow?) {
        this.trackedRoute = trackedRoute
    }

    fun getCompletedOutings(): List<Outing>? {
        return completedOutings
    }

    fun setCompletedOutings(completedOutings: List<Outing>?) {
        this.completedOutings = completedOutings
    }

    fun getSummit(): Summit? {
        return summit
    }

    fun setSummit(summit: Summit?) {
        this.summit = summit
    }

    fun getOuting(): Outing? {
        return outing
    }

    fun setOuting(outing: Outing?) {
        this.outing = outing
    }

    fun getRoutes(): List<Route>? {
        return routes
    }

    fun setRoutes(routes: List<Route>?) {
        this.routes = routes
    }

    fun getFollowers(): List<FollowItem>? {
        return followers
    }

    fun setFollowers(followers: List<FollowItem>?) {
        this.followers = followers
    }

    fun getFollowing(): List<FollowItem>? {
        return following
    }

    fun setFollowing(following: List<FollowItem>?) {
        this.following = following
    }

    fun getActiveImage(): Drawable? {
        return activeImage
    }

    fun setActiveImage(activeImage: Drawable?) {
        this.activeImage = activeImage
    }

    /**
     * activeGeometryList and activeGeometry are separate fields; setting one does not change the
     * other.
     */
    fun getActiveGeometryList(): List<List<Double>>? {
        return activeGeometryList
    }

    fun setActiveGeometryList(activeGeometryList: List<List<Double>>?) {
        this.activeGeometryList = activeGeometryList
    }

    fun getActiveGeometry(): Geometry? {
        return activeGeometry
    }

    fun setActiveGeometry(activeGeometry: Geometry?) {
        this.activeGeometry = activeGeometry
    }

    fun getCreatedRoutes(): List<Route>? {
        return createdRoutes
    }

    fun setCreatedRoutes(createdRoutes: List<Route>?) {
        this.createdRoutes = createdRoutes
    }

    fun getDefinitions(): Definitions? {
        return definitions
    }

    /**
     * Changes only the value in memory. Unlike fetchAllData it writes no preference, so the next
     * construction restores whatever was saved last.
     */
    fun setDefinitions(definitions: Definitions?) {
        this.definitions = definitions
    }

    fun getSummitDefinitions(): SummitDefinitions? {
        return summitDefinitions
    }

    /**
     * Like setDefinitions, this does not persist, so restoreSummitDefinitions brings back the last
     * fetched copy after a restart.
     */
    fun setSummitDefinitions(summitDefinitions: SummitDefinitions?) {
        this.summitDefinitions = summitDefinitions
    }
}
