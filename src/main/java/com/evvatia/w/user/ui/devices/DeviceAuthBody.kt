/*
 * Sealed parent of the per-partner bodies that createAuthBody builds.
 */
package com.evvatia.w.user.ui.devices

sealed interface DeviceAuthBody
