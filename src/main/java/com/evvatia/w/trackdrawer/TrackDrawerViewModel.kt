/*
 * Holds the state for drawing a track on a map. Waypoint annotations and the point segments they
 * produced sit on parallel history and redo stacks, and the flattened point history is published
 * through trackPoints after each change. fetchMapMatch thins the drawn coordinates, splits them
 * into requests of at most 25 points, runs them concurrently on IO and joins the matched geometry
 * into mapMatchResult. getGPXAnalysis turns the point history into a GPX string, saves it to
 * preferences and posts either the analysis or a generic error id. The undo and redo flags are
 * recomputed from the waypoint stacks after they change.
 */
package com.evvatia.w.trackdrawer

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.utils.Utils
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TrackDrawerViewModel @Inject constructor(
    private val tracksRepository: TracksRepository,
    private val mapboxRepository: MapboxRepository,
    application: Application) : AndroidViewModel(application) {

    val errorIdLiveData = SingleLiveEvent<Int>()
    val gpxAnalysis = SingleLiveEvent<GPXAnalysis>()
    val mapMatchResult = MutableLiveData<ArrayList<Point>>()
    val drawModeSingleTap = SingleLiveEvent<Boolean>()
    val autoMatching = SingleLiveEvent<Boolean>()
    val redo = SingleLiveEvent<Boolean>()
    val undo = SingleLiveEvent<Boolean>()
    private val drawWayPointsHistory = SingleLiveEvent<Stack<TrackDrawerActivity.WaypointAnnotation>>()
    private val drawWayPointsExcluded = SingleLiveEvent<Stack<TrackDrawerActivity.WaypointAnnotation>>()
    /**
     * One ArrayList per addition; removeWayPoint pops one entry here for each waypoint it pops, so
     * each waypoint is expected to have pushed a matching segment.
     */
    private val pointsHistory = Stack<ArrayList<Point>>()
    private val pointsExcluded = Stack<ArrayList<Point>>()

    /**
     * Always holds the concatenation of pointsHistory from bottom to top, posted after every push
     * or pop.
     */
    var trackPoints = SingleLiveEvent<ArrayList<Point>>()
    var ghostPoint = SingleLiveEvent<GhostPoint>()

    fun init() {
        drawModeSingleTap.value = true
        autoMatching.value = true
        redo.value = false
        undo.value = false
    }

    /**
     * Uses postValue so it can run off the main thread; both flags depend only on the waypoint
     * stacks, not on the point stacks.
     */
    private fun updateUndoRedo() {
        undo.postValue(!drawWayPointsHistory.value.isNullOrEmpty())
        redo.postValue(!drawWayPointsExcluded.value.isNullOrEmpty())
    }

    fun getGPXAnalysis() = viewModelScope.launch(Dispatchers.IO) {
        val trackPoints = mergeStackToArrayList(pointsHistory).toMutableList()
        val gpx = (createGPXString(trackPoints))
        // The GPX is saved before the network call, so it is kept even when the analysis fails.
        Utils.putPref(getApplication<Application>(), "created-track-data", gpx)
        val apiCallResult: DataResult<GPXAnalysis> = tracksRepository.analizeGPXString(gpx)
        // A Success whose data is null posts nothing at all, neither an analysis nor an error.
        if (apiCallResult is DataResult.Success) {
            apiCallResult.data?.let { gpxAnalysis.postValue(it) }
        } else {
            reportAnyErrors(apiCallResult)
        }
    }

    private fun reportAnyErrors(apiCallResult: DataResult<GPXAnalysis>) {
        when (apiCallResult) {
            is DataResult.Success -> {
            }
            else -> errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    /**
     * Two points give "<gpx><trk><trkseg>" followed by two trkpt elements, latitude before
     * longitude, then the closing tags.
     */
    private fun createGPXString(trackPoints: List<Point>): String {
        var gpxString = "<gpx><trk><trkseg>"
        for (point in trackPoints) {
            gpxString += gpxRepresentation(point)
        }
        gpxString += "</trkseg></trk></gpx>"
        return gpxString
    }

    private fun gpxRepresentation(point: Point): String {
        return "<trkpt lat=\"" + point.latitude() + "\" lon=\"" + point.longitude() + "\"/>"
    }

    private fun simplifyCoordinates(locations: List<Point>, gapBetweenCoordinates: Int = 10): List<Point> {
        val coordinates = ArrayList<Point>()
        // Keeps every tenth index by default; 23 points keep indices 0, 10 and 20, then the last
        // point (index 22) is appended, giving 4 points. With 21 points index 20 is already the
        // last, so nothing is appended, and an empty list stays empty.
        coordinates.addAll(locations.filterIndexed{ i, _ -> i % gapBetweenCoordinates == 0 })
        if (coordinates.lastOrNull() != locations.lastOrNull()) {
            coordinates.add(locations.last())
        }
        return coordinates
    }

    fun fetchMapMatch(coordinates: List<Point>, token: String) {
        if (coordinates.size > 1) {
            val simplifiedCoords = simplifyCoordinates(coordinates.toMutableList())
            val maxPoints = 25
            val partialCoords = ArrayList<List<Point>>()
            // Ceiling division: 60 points give 3 requests, covering 0 to 24, 25 to 49 and 50 to
            // 59.
            val totalRequests: Int = ((simplifiedCoords.size + maxPoints - 1) / maxPoints)
            for (i in 0 until totalRequests) {
                partialCoords.add(simplifiedCoords.subList(i * maxPoints, minOf((i + 1) * maxPoints, simplifiedCoords.size)))
            }
            val allDeferredMapMatches = ArrayList<Point>()
            viewModelScope.launch(Dispatchers.IO) {
                // Each chunk is fetched in its own async child; awaitAll returns the results in
                // chunk order, so segments join in input order, and a failed chunk adds an empty
                // list without reporting an error.
                partialCoords.map { requestList ->
                    async {
                        val apiCallResult: DataResult<String> = mapboxRepository.getMapMatching(requestList, token)
                        if (apiCallResult is DataResult.Success) {
                            stringToPointsList(apiCallResult.data!!)
                        } else {
                            ArrayList<Point>()
                        }
                    }
                }.awaitAll().forEach { allDeferredMapMatches.addAll(it) }
                mapMatchResult.postValue(allDeferredMapMatches)
            }
        } else {
            // With fewer than two points nothing is requested and the input is posted as it is;
            // the cast needs the caller to pass an ArrayList.
            mapMatchResult.postValue(coordinates as ArrayList<Point>)
        }
    }

    /**
     * Reads only the geometry of the first route, round-trips it through CustomGeometry into JSON
     * that LineString.fromJson parses, and returns an empty list when there are no routes or
     * parsing throws.
     */
    internal fun stringToPointsList(data: String): ArrayList<Point> {
        val result = ArrayList<Point>()
        try {
            val root: JsonObject = Gson().fromJson(data, JsonObject::class.java)
            val routes: JsonArray = root.getAsJsonArray("routes")
            if (routes.size() > 0) {
                val route: JsonObject? = routes.get(0).asJsonObject
                if (route != null) {
                    val geometry = route.get("geometry")
                    val gson = Gson()
                    val identifiableLineString = gson.fromJson(geometry, CustomGeometry::class.java)
                    val jsonIdentifiableLineString = gson.toJson(identifiableLineString)
                    val lineString: LineString? = LineString.fromJson(jsonIdentifiableLineString)
                    if (lineString != null) {
                        for (point in lineString.coordinates()) {
                            result.add(point)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.v("Exception", Unit.toString())
        }
        return result;
    }

    /**
     * waypoint is mutable so that deleteGhostPoint can clear it on the same instance.
     */
    class GhostPoint constructor(var waypoint: Point?, var mapboxId: Long)

    fun setGhostPoint(point: GhostPoint) {
        ghostPoint.value = point
    }

    fun deleteGhostPoint() {
        // Needs setGhostPoint to have been called first; it clears the waypoint on the current
        // instance and posts that same instance again.
        ghostPoint.value!!.waypoint = null
        ghostPoint.postValue(ghostPoint.value)
    }

    fun setSingleTapDrawMode(active: Boolean) {
        drawModeSingleTap.value = active
    }

    fun setAutoMatching(match: Boolean) {
        autoMatching.value = match
    }

    fun isTrackDrawingInProgress(): Boolean {
        return !drawWayPointsHistory.value.isNullOrEmpty()
    }

    fun addWayPoint(waypointAnnotation: TrackDrawerActivity.WaypointAnnotation, undoRedoAction: Boolean = false) {
        // A fresh Stack replaces the value when it is null and also when it is empty.
        if (drawWayPointsHistory.value.isNullOrEmpty())
            drawWayPointsHistory.value = Stack()
        drawWayPointsHistory.value?.push(waypointAnnotation)
        // Drops only the top redo waypoint, not the whole redo stack, and leaves pointsExcluded
        // untouched.
        if (!drawWayPointsExcluded.value.isNullOrEmpty()) {
            drawWayPointsExcluded.value?.pop()
        }
        // Only manual drawing in single-tap mode pushes a one-point segment here; in other modes
        // callers are expected to push segments through addTrackPoints.
        if (autoMatching.value == false && drawModeSingleTap.value == true) {
            if (!undoRedoAction) addTrackPoints(listOf(waypointAnnotation.point))
        }
        updateUndoRedo()
    }

    fun addTrackPoints(pointsToAdd: List<Point>) {
        pointsHistory.push(ArrayList(pointsToAdd))
        trackPoints.postValue(mergeStackToArrayList(pointsHistory))
    }

    fun removeWayPoint() {
        if (drawWayPointsExcluded.value.isNullOrEmpty())
            drawWayPointsExcluded.value = Stack()
        // Throws when there is no waypoint history; the popped waypoint and its segment move to
        // the redo stacks together.
        drawWayPointsExcluded.value!!.push(drawWayPointsHistory.value!!.pop())
        removeLatestAddedTrackPoints()
        updateUndoRedo()
    }

    private fun removeLatestAddedTrackPoints() {
        pointsExcluded.push(pointsHistory.pop())
        trackPoints.postValue(mergeStackToArrayList(pointsHistory))
        updateUndoRedo()
    }

    fun addLatestRemovedTrackPoints(undoRedoAction: Boolean = false) {
        if (!undoRedoAction) {
            // Does nothing when undoRedoAction is true; otherwise it throws EmptyStackException if
            // no segment was removed earlier.
            pointsHistory.push(pointsExcluded.pop())
            trackPoints.postValue(mergeStackToArrayList(pointsHistory))
            updateUndoRedo()
        }
    }

    fun clearRedoList() {
        if (!drawWayPointsExcluded.value.isNullOrEmpty()) {
            drawWayPointsExcluded.value?.clear()
        }
        pointsExcluded.clear()
        updateUndoRedo()
    }

    fun shouldDisplayAnalysis(): Boolean {
        val trackPoints = drawWayPointsHistory.value
        // Analysis needs at least two waypoints.
        return !trackPoints.isNullOrEmpty() && trackPoints.size > 1
    }

    fun getLatestWayPointAdded(): TrackDrawerActivity.WaypointAnnotation {
        // Throws NullPointerException if no stack exists yet and EmptyStackException if it is
        // empty.
        return drawWayPointsHistory.value!!.peek()
    }

    fun getLatestWayPointExcluded(): TrackDrawerActivity.WaypointAnnotation {
        return drawWayPointsExcluded.value!!.peek()
    }

    /***
     * Merges the stacked lists from bottom to top by popping and restoring the elements, without cloning the stack
     */
    private fun mergeStackToArrayList(stack: Stack<ArrayList<Point>>): ArrayList<Point> {
        val mergedList = ArrayList<Point>()
        // Holding the stack's monitor makes other threads wait on Stack's synchronized methods
        // until every popped element has been pushed back.
        synchronized(stack) { mergeStackToArrayListRecursively(stack, mergedList) }
        return mergedList
    }

    @Synchronized
    private fun mergeStackToArrayListRecursively(stack: Stack<ArrayList<Point>>, mergedList: ArrayList<Point>) {
        if (stack.isEmpty()) return
        val element: ArrayList<Point> = stack.pop()
        // Recursion reaches the bottom first, so on unwinding the segments are appended bottom to
        // top; bottom [A] and top [B, C] give [A, B, C]. The recursion depth equals the stack
        // size.
        mergeStackToArrayListRecursively(stack, mergedList)
        mergedList.addAll(element)
        // Pushing each element back on unwinding restores the stack to its original order.
        stack.push(element)
    }
}
