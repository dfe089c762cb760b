/*
 * Checks under Robolectric that the four image views on the main screen and in the error layout
 * get their images from the CDN served by StandIn. Each view must show a bitmap, and each must
 * leave a copy in the cache folder that equals its stub file byte for byte. A second case leaves
 * StandIn unstarted so every fetch fails, and then checks that copies already in the cache are
 * shown and stay unchanged. cacheFiles pairs each cache file name with the file under stubs/img
 * that it must match.
 */
package com.example.unitv

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.example.unitv.activities.MainActivity
import com.example.unitv.databinding.ActivityErrorBinding
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CachedImagesTest {

    private val standIn = StandIn()
    private val cacheFiles = mapOf(
        "bg_cached.png" to "bg.jpg", "banner_cached.png" to "banner.png",
        "logo_cached.png" to "logo.png", "qr_cached.png" to "qr.png"
    )

    @After
    fun tearDown() = standIn.stop()

    private fun stubImage(name: String) = File("stubs/img/$name").readBytes()

    /** The main screen, with the error layout in its fragment container: all four image views. */
    private fun openScreens(): List<View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Attaching to fragment_container puts the error layout inside this activity, so sideImage
        // shares the activity's context and cache folder.
        val error = ActivityErrorBinding.inflate(activity.layoutInflater, activity.requireViewById<FrameLayout>(R.id.fragment_container), true)
        return listOf<View>(activity.requireViewById(R.id.imgBackground), activity.requireViewById(R.id.ly_banner_home),
            activity.requireViewById(R.id.image_maxlogo), error.sideImage)
    }

    /**
     * An ImageView is judged by its drawable, and any other view by its background.
     */
    private fun showsBitmap(view: View) =
        (if (view is ImageView) view.drawable else view.background) is BitmapDrawable

    @Test
    fun viewsDownloadCacheAndShowTheirImages() {
        standIn.start()
        val views = openScreens()
        val cacheDir = views[0].context.cacheDir
        waitUntil("the images") {
            views.all(::showsBitmap) && cacheFiles.all { (cache, image) ->
                File(cacheDir, cache).let { it.exists() && it.readBytes().contentEquals(stubImage(image)) }
            }
        }
    }

    @Test
    fun whenTheFetchFailsTheCachedImageStays() {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir
        cacheFiles.forEach { (cache, image) -> File(cacheDir, cache).writeBytes(stubImage(image)) }

        val views = openScreens()
        // The wait lasts at least 1.5 seconds, so that the failing fetches have time to finish,
        // and could have overwritten a file, before the bytes are compared.
        val end = System.currentTimeMillis() + 1500
        waitUntil("the cached images") { System.currentTimeMillis() > end && views.all(::showsBitmap) }
        cacheFiles.forEach { (cache, image) -> assertArrayEquals(cache, stubImage(image), File(cacheDir, cache).readBytes()) }
        assertTrue(views.all(::showsBitmap))
    }
}
