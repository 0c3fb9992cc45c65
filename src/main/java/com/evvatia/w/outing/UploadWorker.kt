package com.evvatia.w.outing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.comms.ApiClient
import com.evvatia.w.entities_json.Completed
import com.evvatia.w.utils.graphics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import timber.log.Timber

/**
 * This Worker will push [CompletedEntity] data to the api
 *
 * If a [CompletedEntity] has not been created yet, it has never been uploaded. This means we
 * send all the data for the [CompletedEntity], then its photos.
 *
 * If it has already been created, we just upload its associated photos.
 */
class UploadWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: CompletedLocalRepository,
    private val apiClient: ApiClient
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        Timber.d("UploadWorker started")

        val pendingOutings = repository.getAllCompleted()

        // Only creates are throttled: each one waits 65 s unless it is the first entity handled in
        // this run. Any earlier entity counts, even one that only sent photos.
        var isFirstCompleted = true

        for (entity in pendingOutings) {
            if (!entity.created) {

                val uploadResponse = try {
                    _uploadResult.postValue(DataResult.Loading(entity.toCompleted()))
                    if (!isFirstCompleted) {
                        Timber.d("Delaying upload for 65 seconds to respect API limitation")
                        delay(65000)
                    }
                    uploadCompleted(apiClient, entity)
                } catch (e: Exception) {
                    _uploadResult.postValue(DataResult.Error(message = "Failed to upload ${entity.outingName}: ${e.message}"))
                    // Returning stops the loop. Entities finished earlier in this run are already
                    // deleted, so the retry starts with the ones that remain.
                    return ListenableWorker.Result.retry()
                }

                if (uploadResponse.isSuccessful) {
                    val responseBody = uploadResponse.body()
                    responseBody?.let { completed ->
                        val completedId = completed.id
                        // The entity is marked created with the server id before any photo goes
                        // up. A retry after a later failure then takes the photo-only branch and
                        // never creates this entity twice.
                        repository.updateCreatedField(entity.id, true, completedId)

                        val photos = repository.getPhotosByOutingId(entity.id)
                        val result = uploadPhotosSequentially("$completedId", photos, context)
                        if (result is DataResult.Error) {
                            _uploadResult.postValue(DataResult.Error(message = "${entity.outingName}"))
                            return ListenableWorker.Result.retry()
                        }
                        // The entity is removed only after its photos are handled, so a retry
                        // before this point finds it again.
                        repository.deleteCompletedById(entity.id)
                        _uploadResult.postValue(DataResult.Success(completed))
                    }
                } else {
                    _uploadResult.postValue(DataResult.Error(message = "${entity.outingName}"))
                    return ListenableWorker.Result.retry()
                }

            } else {
                _uploadResult.postValue(DataResult.Loading(entity.toCompleted()))
                val apiId = "${entity.apiID}"
                val photos = repository.getPhotosByOutingId(entity.id)
                val result = uploadPhotosSequentially(apiId, photos, context)
                if (result is DataResult.Error) {
                    _uploadResult.postValue(DataResult.Error(message = "${entity.outingName}"))
                    return ListenableWorker.Result.retry()
                }
                repository.deleteCompletedById(entity.id)
                _uploadResult.postValue(DataResult.Success(entity.toCompleted()))
            }
            isFirstCompleted = false
        }

        return ListenableWorker.Result.success()
    }

    /**
     * Arguments go in sendComplete's parameter order (a Java method takes no named arguments).
     * execute() blocks until the response arrives. I/O errors are thrown to the caller, while
     * non-2xx codes come back inside the Response.
     */
    private fun uploadCompleted(apiClient: ApiClient, completed: CompletedEntity): Response<Completed> {
        return apiClient.sendComplete(
            completed.routeId.toString(),
            completed.summitId.toString(),
            completed.date,
            completed.status.toString(),
            completed.userIds,
            completed.removedUserIds,
            completed.outingName,
            completed.comment,
            completed.conditions,
            completed.rating,
            completed.with,
            "true", // properties[completed]
            completed.activityName,
            completed.activityTypeCode,
            completed.elevGainInMetres,
            completed.elevLossInMetres,
            completed.elapsedSeconds,
            completed.elapsedGainSeconds,
            completed.distanceInMetres,
            completed.statistics,
            completed.geometry
        ).execute()
    }

    // Uploads the photos one after another, each upload finishing before the next starts
    private suspend fun uploadPhotosSequentially(completedId: String, photos: List<PhotoEntity>, context: Context): DataResult<Unit> {
        var failed: DataResult<Unit>? = null
        for (photo in photos) {
            val result = sendPhoto(completedId = completedId, photo, context)
            if (result is DataResult.Error) {
                Timber.e("Failed to upload photo with ID: ${photo.photoId}, continuing with the next photo.")
                failed = result
            }
            // A photo that was sent, or whose file can no longer be made into bytes, is deleted. One
            // that the server refused or did not answer is kept for the retry.
            if (result !is DataResult.Error || result.statusCode == null) {
                repository.deletePhoto(photo)
            }
        }
        // A failed photo is reported to the caller once the others are sent
        return failed ?: DataResult.Success(Unit)
    }

    // This method sends one photo to the API
    private fun sendPhoto(completedId: String, photo: PhotoEntity, context: Context): DataResult<Unit> {
        // A photo that cannot be turned into bytes fails without any network call.
        val photoBytes = graphics.createUploadablePhoto(context, photo.localPath)
        if (photoBytes == null) {
            return DataResult.Error(message = "Failed to create photo bytes for photo ID: ${photo.photoId}")
        }

        val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), photoBytes)
        // Every photo is sent in the form field "upload" under the same file name.
        val photoPart = MultipartBody.Part.createFormData("upload", "photo.jpg", requestBody)

        // Errors are returned rather than thrown, so one bad photo does not stop the rest.
        return try {
            val response = apiClient.sendCompletePhoto(completedId, photoPart).execute()

            if (response.isSuccessful) {
                DataResult.Success(Unit)
            } else {
                DataResult.Error(message = "Failed to upload photo for photo ID: ${photo.photoId}, HTTP status: ${response.code()}", statusCode = response.code())
            }
        } catch (e: Exception) {
            DataResult.Error(message = "Exception during photo upload for photo ID: ${photo.photoId}: ${e.message}", statusCode = NO_RESPONSE)
        }
    }

    companion object {
        /** The status of a photo upload that got no answer from the server. */
        private const val NO_RESPONSE = 0

        /**
         * This is shared by every worker instance in the process. postValue is used because doWork
         * runs off the main thread. If several posts happen before the main thread runs, only the
         * latest value is delivered.
         */
        private val _uploadResult = MutableLiveData<DataResult<Completed>>()
        val uploadResult: LiveData<DataResult<Completed>> = _uploadResult

        fun scheduleUniqueUploadWorker(context: Context) {
            // The worker does not start until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val uploadWorkRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                .setConstraints(constraints)
                .build()

            // With KEEP, a request made while work under this name is still enqueued or running is
            // dropped, so only one upload pass runs at a time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "UniqueUploadTask",
                ExistingWorkPolicy.KEEP,  // Prevent duplicates
                uploadWorkRequest
            )
        }
    }
}
