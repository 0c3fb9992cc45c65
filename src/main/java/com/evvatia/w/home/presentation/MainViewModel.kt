/*
 * Loads the signed-in user and logs them into RevenueCat. The shared CurrentUser is used as a
 * cache: if it already holds a uuid, it is published at once. Otherwise the user is fetched from
 * the repository and copied into it. Results are posted to userSourceData from IO coroutines, and
 * a null value signals failure. Login and purchase migration run only after a uuid is known.
 */
package com.evvatia.w.home.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.User
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import com.evvatia.w.user.repository.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val currentUser: CurrentUser,
    private val revenueCatRepository: RevenueCatRepository,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    val mapFullScreen = MutableLiveData<Boolean>()

    val userSourceData = SingleLiveEvent<CurrentUser>()

    fun getCurrentUserData(): CurrentUser = currentUser

    init {
        // Products are requested as soon as the view model is created, separately from
        // configureUser.
        fetchRevenueCatProducts()

    }

    fun configureUser() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = currentUser.id
            val uuid = if (currentUser.uuid != null) {
                userSourceData.postValue(currentUser)
                currentUser.uuid
            } else {
                // The fetch copies the user into currentUser. A null result leaves uuid null,
                // which skips login.
                fetchUser(userId)?.uuid
            }

            if (uuid != null) {
                // The id is read again here because fetchUser may have replaced it.
                val id = currentUser.id.toString()
                revenueCatRepository.logIn(id = id, uuid = uuid, email = currentUser.email, displayName = currentUser.displayName)
                // Runs after logIn on the same IO coroutine.
                performTransactionMigrationToRevenueCatIfNeeded()
            }
        }
    }


    private suspend fun fetchUser(userId: Int): User? {
        try {
            val result = userRepository.getUser(userId)
            if (result is DataResult.Success) {
                val user = result.data
                if (user != null) {
                    currentUser.uuid = user.uuid
                    currentUser.id = user.id
                    currentUser.email = user.email
                    currentUser.displayName = user.displayName

                    // These run only after currentUser has been filled in.
                    revenueCatRepository.fetchUserInfo()
                    revenueCatRepository.fetchProducts()

                    userSourceData.postValue(currentUser)
                }
                // When data is non-null this posts a second time. On success with null data, the
                // unchanged currentUser is posted and null is returned.
                userSourceData.postValue(currentUser)
                return user
            } else {
                userSourceData.postValue(null)
                return null
            }
        } catch (e: Exception) {
            Timber.e("Error fetching user data: %s", e.message)
            userSourceData.postValue(null)
        }
        return null
    }

    fun fetchRevenueCatProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            revenueCatRepository.fetchProducts()
        }
    }

    fun performTransactionMigrationToRevenueCatIfNeeded() {
        revenueCatRepository.performMigration()

    }
}
