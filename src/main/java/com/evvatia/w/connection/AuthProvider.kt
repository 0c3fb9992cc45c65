package com.evvatia.w.connection

enum class AuthProvider {
  FACEBOOK,
  GOOGLE,
  EMAIL
  ;

  /**
   * The social ID of this authentication provider.
   */
  fun socialId(): String {
    // The when is exhaustive, so a new constant needs a social ID here.
    return when (this) {
      FACEBOOK -> "facebook"
      GOOGLE -> "google"
      EMAIL -> "email"
    }
  }
}
