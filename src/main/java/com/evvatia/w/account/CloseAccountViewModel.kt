/*
 * Deletes the user's account with the chosen reason on an IO coroutine and reports the outcome
 * through two one-shot LiveData events. When the result is a Success with data, it first signs the
 * user out, then posts the returned User. Any other result posts a connectivity error string id
 * instead.
 */
package com.evvatia.w.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.revenuecat.purchases.Purchases
import com.evvatia.w.R
import com.evvatia.w.common.data.DataResult
import com.evvatia.w.common.presentation.SingleLiveEvent
import com.evvatia.w.entities_json.User
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.user.repository.AuroraRepository
import com.evvatia.w.user.repository.UserRepository
import com.evvatia.w.viewmodel.BaseNavigationEnabledViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CloseAccountViewModel @Inject constructor(
  @ApplicationContext val applicationContext: Context,
  private val userRepository: UserRepository,
  private val currentUser: CurrentUser,
  private val auroraRepository: AuroraRepository,
  application: Application
) :
  BaseNavigationEnabledViewModel(application) {

  val errorIdLiveData = SingleLiveEvent<Int>()
  val userDeleted = SingleLiveEvent<User>()

  fun closeAccount(deleteAccountReason: DeleteAccountReason) {
    viewModelScope.launch(Dispatchers.IO) {
      when (val deleteAccountResponse = userRepository.deleteAccount(deleteAccountReason)) {
        is DataResult.Success -> {
          // A Success whose data is null does nothing at all: no logout, no userDeleted event and
          // no error.
          deleteAccountResponse.data?.let { logOutUser()
              userDeleted.postValue(it)
          }
        }
        else -> {
          // postValue is used in both branches because this coroutine runs on Dispatchers.IO, off
          // the main thread.
          errorIdLiveData.postValue(R.string.general_connectivity_error)
        }
      }
    }
  }

    /**
     * Clears the local session, RevenueCat purchases, the disconnectIphigenie link and Facebook
     * login in turn; it is reached only after a successful deletion, so a failed request leaves
     * the user signed in.
     */
    private fun logOutUser() {
        currentUser.logOut()
        Purchases.sharedInstance.logOut()
        auroraRepository.disconnectIphigenie(applicationContext)
        LoginManager.getInstance().logOut()
    }
}
