/*
 * Suspending contract for loading shared reference data, each call returning its payload wrapped
 * in DataResult.
 */
package com.evvatia.w.common.data

import com.google.type.LatLng
import com.evvatia.w.entities_json.ActivityGradeSystems
import com.evvatia.w.entities_json.AvalancheReport
import com.evvatia.w.entities_json.Band
import com.evvatia.w.entities_json.Definitions
import com.evvatia.w.entities_json.SummitDefinitions

interface CommonRepository {

    suspend fun fetchDefinitions(): DataResult<Definitions>

    suspend fun fetchActivityGrades(): DataResult<Array<ActivityGradeSystems>>

    suspend fun fetchBand(): DataResult<Band>

    /**
     * Takes a LatLng while getAvalancheReport expects separate lng and lat strings, so callers
     * need no conversion.
     */
    suspend fun fetchAvalancheBulletinFor(latLng: LatLng): DataResult<AvalancheReport>

    /**
     * lang matches getSummitDefinitions' "lang" query parameter.
     */
    suspend fun fetchSummitDefinitions(lang: String): DataResult<SummitDefinitions>
}
