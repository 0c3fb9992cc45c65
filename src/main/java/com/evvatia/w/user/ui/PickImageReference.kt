/*
 * A bound, zero-argument function reference to pickImage; invoking it calls pickImage on its
 * UserProfileFragment receiver and returns Unit.
 */
package com.evvatia.w.user.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PickImageReference(o: Any) : FunctionReferenceImpl(0, o, UserProfileFragment::class.java, "pickImage", "pickImage()V", 0)
    , Function0<Any?> {
    override fun invoke(): Any? {
        invokePickImage()
        return Unit
    }
    fun invokePickImage() {
        (receiver as UserProfileFragment).pickImage()
    }
}
