/*
 * Lets the host react when a description or photo report is tapped.
 */
package com.evvatia.w.common.ui.fragments

import com.evvatia.w.entities_json.SourceExternal

interface ReportListener {
    fun onDescriptionReportTapped(sourceExternal: SourceExternal?)
    fun onPhotoReportTapped()
}
