/*
 * Imports a GPX file given by a content Uri along two paths that run on the IO dispatcher:
 * parseGPX parses the file locally into a Gpx, while getGPXAnalysis uploads it as a multipart part
 * for server analysis. Results and failures are posted to single-event LiveData for the screen.
 * The two paths share parseJob, which getGPXAnalysis joins before posting, so parseGPX has to be
 * called first for the analysis to wait on it.
 */
package com.evvatia.w.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.comms.InputStreamRequestBody
import com.evvatia.w.entities_json.GPXAnalysis
import com.evvatia.w.map.data.repository.TracksRepository
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.utils.Utils
import io.ticofab.androidgpxparser.parser.GPXParser
import io.ticofab.androidgpxparser.parser.domain.Gpx
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GPXImportViewModel @Inject constructor(private val tracksRepository: TracksRepository, internal val gpxParser: GPXParser, application: Application)
    : AndroidViewModel(application) {

    @Inject
    lateinit var currentUser: CurrentUser

    val errorIdLiveData = SingleLiveEvent<Int>()
    val gpxAnalysis = SingleLiveEvent<GPXAnalysis>()
    val parsedGpx = SingleLiveEvent<Gpx>()

    /**
     * The screen reads the parsed track when the analysis arrives, so the analysis is posted only
     * once this parse has finished.
     */
    private var parseJob: Job? = null

    /**
     * Returns the launched Job; a Success with null data posts nothing, and any other result posts
     * the generic error.
     */
    fun getGPXAnalysis(gpxFileUri: Uri, contentResolver: ContentResolver): Job = viewModelScope.launch(Dispatchers.IO) {

        val gpxReqBody = createGPXPostRequestPart(contentResolver, gpxFileUri)

        // backend check of file/API call to provide info
        // when analysis is done, set the value of the livedata
        val apiCallResult = tracksRepository.analizeGPXFile(gpxReqBody)
        if (apiCallResult is DataResult.Success) {
            val gpxAnalysis = apiCallResult.data
            if (gpxAnalysis != null) {
                // Stores the analysis as JSON under the key gpx-analysis before anything is
                // posted.
                Utils.putPref(getApplication(), "gpx-analysis", Gson().toJson(gpxAnalysis))

                // Join returns once the parse ends, even when it failed, so the analysis is still
                // posted alongside a parse error; if parseJob is null, no wait happens.
                parseJob?.join()
                this@GPXImportViewModel.gpxAnalysis.postValue(gpxAnalysis)
            }
        } else {
            reportAnyErrors(apiCallResult)
        }
    }

    private fun createGPXPostRequestPart(contentResolver: ContentResolver, gpxFileUri: Uri): MultipartBody.Part {
        val gpxFileReqBody: RequestBody = InputStreamRequestBody(
            "*/*".toMediaTypeOrNull(), contentResolver, gpxFileUri
        )
        // Sends the file under the form field gpx with the filename gpx.gpx.
        return MultipartBody.Part.createFormData(GPX_PARAM, GPX_FILE_NAME, gpxFileReqBody)
    }

    private fun reportAnyErrors(apiCallResult: DataResult<GPXAnalysis>) {
        if (apiCallResult !is DataResult.Success) {
            errorIdLiveData.postValue(R.string.unknown_error_generic)
        }
    }

    fun parseGPX(gpxFileUri: Uri, contentResolver: ContentResolver) {
        parseJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null stream makes !! throw, which lands in the catch below as a parse error;
                // use closes the stream afterwards.
                val parsedGPX = contentResolver.openInputStream(gpxFileUri)!!.use { gpxParser.parse(it) }
                parsedGpx.postValue(parsedGPX)
            } catch (e: Exception) {
                errorIdLiveData.postValue(R.string.gpx_import_file_cannot_parse_error)
            }
        }
    }

    companion object {
        private const val GPX_PARAM = "gpx"
        private const val GPX_FILE_NAME = "gpx.gpx"
    }
}
