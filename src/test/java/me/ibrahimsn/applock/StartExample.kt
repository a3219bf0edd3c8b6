/*
 * Walks the start-up chain rather than asserting anything. It builds each activity the previous
 * one started, from that same Intent, until none is started within two seconds of looper time.
 * Then it draws the last window into a bitmap. Koin is stopped afterwards so the next test's
 * application can start it again.
 */
package me.ibrahimsn.applock

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import me.ibrahimsn.applock.ui.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start, with Robolectric as the Android host: launches the launcher activity, follows
 * the activities it starts to the first one that waits for the user, prints each one's name and
 * saves that screen as target/start-screen.png. Run it with `mvn -B -q test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            println(activity.javaClass.name)
            // Moves the paused main looper's clock 2 seconds forward, which runs delayed posts
            // such as a splash timer before the test asks which activity was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        val screen = activity.window.decorView
        // NATIVE graphics mode makes draw paint real pixels, and the decor view's size comes from
        // the layout pass that setup() ran.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to target/start-screen.png")
    }
}
