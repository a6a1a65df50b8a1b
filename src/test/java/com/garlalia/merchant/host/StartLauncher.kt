package com.garlalia.merchant.host

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: `mvn -Pstart` runs this under Robolectric as the app's host. It prints the screen
 * that is up after the app's own navigation, with its visible texts, and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        AppHost().use { host ->
            host.launch()
            val png = File("target/start-screen.png").absoluteFile
            host.screenshot(png)
            println("Screen: ${host.current.javaClass.name}")
            host.visibleTexts().forEach { println("  $it") }
            println("Saved: $png")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
