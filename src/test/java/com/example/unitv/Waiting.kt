package com.example.unitv

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, frame by frame, while worker threads and servers answer, until [done]. */
fun waitUntil(what: String, done: () -> Boolean) {
    // Gives up after 15 s and fails, naming what was awaited.
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) {
        // 16 ms of looper time, about one frame at 60 Hz; the sleep gives worker threads time to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
    assertTrue("timed out waiting for $what", done())
}
