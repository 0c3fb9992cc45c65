/*
 * Loads sensitive biodiversity areas page by page from a remote service, turns each area's GeoJSON
 * geometry into lists of map points, and publishes the full set through LiveData once the last
 * page has arrived. getPolygons is the entry point: under a mutex it either reposts the cached
 * list or restarts the paged fetch from page 1. fetchBiodivZones recurses one page at a time and
 * appends to the shared backing list, and the completion flag alone decides whether anything is
 * posted.
 */
package com.evvatia.w.map.presentation.base.layer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.evvatia.w.comms.ServiceGenerator
import com.evvatia.w.map.data.datasource.BiodivDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class BiodivViewModel : ViewModel() {

    /**
     * Observers get the same list instance that backs _frenchBiodivPolygons, and only after every
     * page has loaded.
     */
    val frenchBiodivPolygons = MutableLiveData<ArrayList<List<Point>>>()
    private var _frenchBiodivPolygons :ArrayList<List<Point>> = ArrayList()
    /**
     * Set only when a page reports no next page, so a failed page leaves it false and the next
     * call refetches everything.
     */
    private var allBiodivPolygonsFetched = false
    private val fetchMutex = Mutex()

    private val biodivDataSource: BiodivDataSource = ServiceGenerator.createService(
            BiodivDataSource::class.java
    )

    fun getPolygons() {
        viewModelScope.launch(Dispatchers.IO) {
          // A second caller waits here for a running fetch to finish, then finds the flag set and
          // reposts the cached result instead of fetching again.
          fetchMutex.withLock {
            if (allBiodivPolygonsFetched)
                frenchBiodivPolygons.postValue(_frenchBiodivPolygons)
            else {
                // A fetch starts again from page 1, so pages kept from a failed one are dropped.
                _frenchBiodivPolygons.clear()
                fetchBiodivZones()
            }
          }
        }
    }

    /**
     * An exception on any page is caught at that level, so the flag stays false and no level above
     * posts.
     */
    private suspend fun fetchBiodivZones(pageNumber:Int = 1){
        try{
            val sensitiveAreas = biodivDataSource.getSensitiveAreas(pageNumber.toString())
            val allPolygons : ArrayList<List<Point>> = ArrayList()
            // Areas with a null geometry are skipped, and a missing results list adds no rings for
            // this page.
            sensitiveAreas.results?.forEach {jsonObject ->
                when(val geometryElement = jsonObject.get("geometry")){
                    is JsonNull -> {}
                    is JsonObject -> {
                        when(geometryElement.getAsJsonPrimitive("type").asString){
                            "MultiPolygon" ->{
                                // MultiPolygon coordinates nest as polygon, then ring, then
                                // position, and each ring becomes its own point list, so a polygon
                                // with one outer ring and one hole adds two lists.
                                val coord = jsonObject.getAsJsonObject("geometry").getAsJsonArray("coordinates")
                                coord.forEach { coord1 ->
                                    val coord1Array = coord1.asJsonArray
                                    coord1Array.forEach { coord2 ->
                                        val polygon = ArrayList<Point>()
                                        val coord2Array = coord2.asJsonArray
                                        coord2Array.forEach { coord3 ->
                                            val coord3Array = coord3.asJsonArray
                                            // Index 0 is longitude and index 1 is latitude, in
                                            // GeoJSON order; any further values such as altitude
                                            // are ignored.
                                            polygon.add(Point.fromLngLat(coord3Array[0].asDouble,coord3Array[1].asDouble))
                                        }
                                        allPolygons.add(polygon)
                                    }
                                }
                            }
                            else -> {
                                // Any other geometry type is read as a Polygon, whose coordinates
                                // nest as ring then position, again one point list per ring.
                                val coord = geometryElement.getAsJsonArray("coordinates")
                                coord.forEach { coord1 ->
                                    val polygon = ArrayList<Point>()
                                    val coord1Array = coord1.asJsonArray
                                    coord1Array.forEach { coord2 ->
                                        val coord2Array = coord2.asJsonArray
                                        polygon.add(Point.fromLngLat(coord2Array[0].asDouble,coord2Array[1].asDouble))
                                    }
                                    allPolygons.add(polygon)
                                }
                            }
                        }
                    }
                }

            }

            _frenchBiodivPolygons.addAll(allPolygons)
            if(sensitiveAreas.next==null){
                allBiodivPolygonsFetched = true
            }else{
                // Recursively fetch next from BiodivList
                allBiodivPolygonsFetched = false
                fetchBiodivZones(pageNumber+1)
            }
            if(allBiodivPolygonsFetched) {
                Timber.d("All biodiv zones fetched ", _frenchBiodivPolygons.size)
                frenchBiodivPolygons.postValue(_frenchBiodivPolygons)
            }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }
}
