/*
 * Thirty days in seconds, 60*60*24*30 = 2,592,000, the offline max-stale.
 */
@file:JvmName("EvvatiaModuleKt")

package com.evvatia.w.di

const val SecondsInOneMonth = 60 * 60 * 24 * 30
