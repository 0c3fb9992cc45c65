/*
 * Holds the raw sign-up and sign-in fields and precomputes which of them are filled; null and
 * blank both count as missing.
 */
package com.evvatia.w.connection

data class SignupUserInput(
    val name: String?,
    val email: String?,
    val password: String?
) {
    val signupInputProvided = !(name.isNullOrBlank() || email.isNullOrBlank() || password.isNullOrBlank())
    val signinInputProvided = !(email.isNullOrBlank() || password.isNullOrBlank())
    val emailProvided = !email.isNullOrBlank()
}
