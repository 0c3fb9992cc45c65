/*
 * Implements CommonRepository by passing each fetch to the injected CommonDataSource and running
 * that call inside safeApiCall, inherited from SafeRepository, so each result comes back as a
 * DataResult. The class holds no state of its own beyond the data source, so the fetch methods do
 * not depend on one another or on call order.
 */
package com.evvatia.w.common.data

import com.google.type.LatLng
import com.evvatia.w.entities_json.ActivityGradeSystems
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Band
import com.evvatia.w.entities_json.Definitions
import com.evvatia.w.entities_json.SummitDefinitions
import javax.inject.Inject

class CommonRepositoryImpl @Inject constructor(
    private val commonDataSource: CommonDataSource
) : SafeRepository(), CommonRepository {

    override suspend fun fetchActivityGrades(): DataResult<Array<ActivityGradeSystems>> = safeApiCall {
        commonDataSource.getActivitiesGrade()
    }

    override suspend fun fetchBand(): DataResult<Band> = safeApiCall {
        commonDataSource.getBand()
    }

    /**
     * Both coordinates leave as Double.toString text, so a latitude of 46.5 reaches the data
     * source as the string "46.5", not a number.
     */
    override suspend fun fetchAvalancheBulletinFor(latLng: LatLng): DataResult<AvalancheReport> = safeApiCall {
        // Longitude is passed before latitude.
        commonDataSource.getAvalancheReport(
            latLng.longitude.toString(),
            latLng.latitude.toString()
        )
    }

    override suspend fun fetchDefinitions(): DataResult<Definitions> = safeApiCall {
        commonDataSource.getDefinitions()
    }

    /**
     * The lang argument is forwarded unchanged, with no check or default applied here.
     */
    override suspend fun fetchSummitDefinitions(lang: String): DataResult<SummitDefinitions> = safeApiCall {
        commonDataSource.getSummitDefinitions(lang)
    }

}
