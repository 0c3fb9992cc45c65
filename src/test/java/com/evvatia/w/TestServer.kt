package com.evvatia.w

import com.evvatia.w.devserver.LocalServer
import com.evvatia.w.utils.ServerSetting

/** Starts the local replacement server once per JVM and points the app's server setting at it. */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start().also { System.setProperty(ServerSetting.PROPERTY, it.baseUrl()) }
    }
}
