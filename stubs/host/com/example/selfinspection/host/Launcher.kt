// Stand-in for the Android device that hosts the app: it runs the launcher activity under
// Robolectric and prints each screen it shows. See AppHost for what it does.
package com.example.selfinspection.host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Usage: Launcher [--server URL | --demo] [action ...]; AppHost lists the actions.
 */
fun main(args: Array<String>) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    System.setProperty("robolectric.logging", "stderr") // the device's log (logcat) on standard error
    System.setProperty("app.args", args.joinToString("\u0000"))
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
