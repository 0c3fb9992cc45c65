package com.evvatia.w

import com.evvatia.w.devserver.LocalServer
import com.evvatia.w.utils.ServerSetting

/** Starts the local replacement server once per JVM and points the app's server setting at it. */
object TestServer {
    val server: LocalServer by lazy {
        retrofitOnAndroidPlatform()
        LocalServer.start().also { System.setProperty(ServerSetting.PROPERTY, it.baseUrl()) }
    }

    /**
     * Host fidelity: Retrofit picks its platform once, from java.vm.name, when its Platform class
     * initialises. On Android ("Dalvik") Call callbacks run on the main thread; on the JVM under
     * Robolectric they would run on OkHttp's threads and touch views from there. Let it see Android
     * (so touch TestServer before any Retrofit use in the JVM).
     */
    private fun retrofitOnAndroidPlatform() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        val platform = try {
            Class.forName("retrofit2.Platform", true, TestServer::class.java.classLoader).getDeclaredMethod("get")
                .apply { isAccessible = true }.invoke(null)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        check(platform.javaClass.simpleName == "Android") { "Retrofit was used before TestServer was touched" }
    }
}
