/*
 * Saves the activities by converting them to a profile body, posting it and mapping the HTTP
 * status to a DataResult.
 */
package com.evvatia.w.user.outdooractivities.data

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.user.datasource.UserDataSource
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

import javax.inject.Inject

class OutdoorActivityRepositoryImpl @Inject constructor(
    private val dataSource: UserDataSource,
) : OutdoorActivityRepository {

    override suspend fun save(outdoorActivities: List<OutdoorActivity>, newsletterOptin: Boolean): DataResult<Unit> {
        val response = dataSource.post(outdoorActivities.toData(newsletterOptin))
        // A non-2xx status yields Error with the reason phrase, while a network failure throws
        // from post instead.
        return when (response.isSuccessful) {
            true -> DataResult.Success()
            false -> DataResult.Error(message = response.message())
        }
    }
}
