/*
 * Abstracts saving the user's chosen outdoor activities together with the newsletter choice, and
 * reports the outcome as a DataResult.
 */
package com.evvatia.w.user.outdooractivities.data

import com.evvatia.w.common.data.DataResult
import com.evvatia.w.user.outdooractivities.domain.OutdoorActivity

interface OutdoorActivityRepository {

    suspend fun save(outdoorActivities: List<OutdoorActivity>, newsletterOptin: Boolean): DataResult<Unit>

}
