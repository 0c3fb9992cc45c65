/*
 * Saves, lists and deletes completed outings through a local repository, running the work on IO
 * coroutines and answering on the main thread. A save turns form strings into one entity, then
 * either updates the stored row and reconciles its media and photo rows, or inserts a new row and
 * attaches media and photos to the id it returns. Results reach callers through the two nested
 * callback interfaces, and saves and deletes are also announced through EventBus. Each call
 * returns at once, before the repository work finishes.
 */
package com.evvatia.w.outing

import com.evvatia.w.entities.Photo
import com.evvatia.w.entities_json.Completed
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompletedManager(private val repository: CompletedLocalRepository) {

    /**
     * Returns before saving; the outcome arrives later through onComplete. Numeric strings that
     * fail to parse become 0, so routeId "12a" or a blank status is stored as 0.
     */
    fun saveOrUpdateCompleted(editing: Boolean, completedId: Int?, routeId: String, summitId: String, date: String, status: String, participantsId: LinkedList<Int>, usersIdToRemove: LinkedList<Int>, mediaIds: LinkedList<Int>, photos: LinkedList<Photo>, outingName: String, comment: String, conditions: String, rating: String?, with: String, activityName: String?, activityCode: String?, strElevGain: String?, strElevLoss: String?, strElapsedSeconds: String?, strGainSeconds: String?, strDistance: String?, strStatistics: String?, strGeometry: String?, onComplete: OnCompleteCallback) {
        // A new outing gets id 0 before insertion, and created false with apiID 0; on edit those
        // two fields are taken from the stored row instead.
        val completedOuting = CompletedEntity(
            id = completedId ?: 0,
            routeId = routeId.toIntOrNull() ?: 0,
            summitId = summitId.toIntOrNull() ?: 0,
            date = date,
            status = status.toIntOrNull() ?: 0,
            userIds = participantsId,
            removedUserIds = usersIdToRemove,
            mediaIds = mediaIds,

            outingName = outingName,
            comment = comment,
            conditions = conditions,
            rating = rating,
            with = with,
            activityName = activityName,
            activityTypeCode = activityCode,
            elevGainInMetres = strElevGain,
            elevLossInMetres = strElevLoss,
            elapsedSeconds = strElapsedSeconds,
            elapsedGainSeconds = strGainSeconds,
            distanceInMetres = strDistance,
            statistics = strStatistics,
            geometry = strGeometry,
            created = false,
            apiID = 0
        )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Both conditions are needed: editing with a null id takes the insert branch and
                // creates a new row.
                if (editing && completedId != null) {
                    val stored = repository.getCompletedById(completedId)
                    // Copying created and apiID from the stored row keeps an update from resetting
                    // them; with no stored row the entity is written as built.
                    repository.updateCompleted(if (stored != null) completedOuting.copy(created = stored.created, apiID = stored.apiID) else completedOuting)
                    updateMediaAndPhotos(mediaIds, photos, completedId)
                } else {
                    // insertCompleted returns the id of the new row
                    val newCompleteId = repository.insertCompleted(completedOuting)
                    // insertCompleted yields a Long row id, narrowed to Int for the child rows.
                    insertMediaAndPhotos(mediaIds, photos, newCompleteId.toInt())
                }

                // Success is reported only after the outing and all its media and photo rows are
                // written; any exception along the way reports false instead.
                withContext(Dispatchers.Main) {
                    onComplete.onCompleteSaved(true)
                    EventBus.postSaveEvent(true)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onComplete.onCompleteSaved(false)
                    EventBus.postSaveEvent(false)
                }
            }
        }
    }

    /**
     * Media ids already stored are re-saved unchanged; unknown ids get a new medium row tied to
     * this outing. Photos are then updated in place when a match exists, else inserted.
     */
    private suspend fun updateMediaAndPhotos(completeMediaId: LinkedList<Int>, completeMedia: LinkedList<Photo>, foundOutingId: Int) {
        for (photoId in completeMediaId) {
            val existingPhoto = repository.getMediumById(photoId)
            if (existingPhoto != null) {
                repository.updateMedia(existingPhoto)
            } else {
                val newPhoto = OutingMediumEntity(outingId = foundOutingId, mediaId = photoId, url = null, createdAt = System.currentTimeMillis(), geometry = null)

                repository.insertMedia(newPhoto)
            }
        }
        for (photo in completeMedia) {
            // An unpushed photo has no media id yet, so it is found among the outing's by its path.
            val existingPhoto = if (photo.isAlreadyPushed()) repository.getPhotoByMediaId(photo.id)
                else repository.getPhotosByOutingId(foundOutingId).firstOrNull { it.localPath == photo.path }
            if (existingPhoto != null) {
                existingPhoto.localPath = photo.path
                // For a pushed photo the same path serves as local path and remote URL; unpushed
                // photos have their URL cleared and are marked unsynced.
                existingPhoto.remoteUrl = if (photo.isAlreadyPushed()) photo.path else null
                existingPhoto.isSynced = photo.isAlreadyPushed()
                repository.updatePhoto(existingPhoto)
            } else {
                // mediaId is stored only for pushed photos; unpushed ones get null.
                val newPhoto = PhotoEntity(outingId = foundOutingId, localPath = photo.path, isSynced = photo.isAlreadyPushed(), remoteUrl = if (photo.isAlreadyPushed()) photo.path else null, mediaId = if (photo.isAlreadyPushed()) photo.id else null)
                repository.insertPhoto(newPhoto)
            }
        }

    }

    /**
     * Runs only for a freshly inserted outing, so nothing is looked up: each media id and each
     * photo becomes a new row under completedOutingId, with createdAt set per medium from the
     * current clock.
     */
    private suspend fun insertMediaAndPhotos(completeMediaId: LinkedList<Int>, completeMedia: LinkedList<Photo>, completedOutingId: Int) {
        for (photoId in completeMediaId) {
            val newMedium = OutingMediumEntity(outingId = completedOutingId, mediaId = photoId, url = null, createdAt = System.currentTimeMillis(), geometry = null)

            repository.insertMedia(newMedium)
        }
        for (photo in completeMedia) {
            val newPhoto = PhotoEntity(outingId = completedOutingId, localPath = photo.path, isSynced = photo.isAlreadyPushed(), remoteUrl = if (photo.isAlreadyPushed()) photo.path else null, mediaId = if (photo.isAlreadyPushed()) photo.id else null)
            repository.insertPhoto(newPhoto)
        }

    }

    /**
     * Each stored entity is mapped to a Completed; on any exception the stack trace is printed and
     * the callback still receives an empty list.
     */
    fun fetchAllCompletedOutings(onFetchCompletedCallback: OnFetchCompletedCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val completedList = repository.getAllCompleted()

                val uiList = completedList.map { entity ->
                    entity.toCompleted()
                }

                withContext(Dispatchers.Main) {
                    onFetchCompletedCallback.onFetched(uiList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onFetchCompletedCallback.onFetched(emptyList())
                }
            }
        }
    }


    /**
     * Works on the repository passed in, not the one held by this manager, and runs in
     * GlobalScope. On failure only the stack trace is printed, so neither the delete event nor
     * onDone fires.
     */
    fun deleteCompletedOutingInRepository(repository: CompletedLocalRepository, id: Int, onDone: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                repository.deleteCompletedById(id)

                withContext(Dispatchers.Main) {
                    EventBus.postDeleteEvent(true)

                    onDone()
                }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Receives the mapped outings on the main thread.
     */
    interface OnFetchCompletedCallback {
        fun onFetched(completedList: List<Completed>)
    }

    /**
     * Receives true once a save and its media and photo rows succeed, false otherwise.
     */
    interface OnCompleteCallback {
        fun onCompleteSaved(success: Boolean)
    }


}
