/*
 * Displays a logo that is first set from a cached file and then refreshed from a fixed remote
 * address. loadLogo runs from the constructor. It decodes any cached file with BitmapFactory, then
 * starts a thread that downloads to a ".part" file, renames it over the cache file and posts a
 * Glide load on the UI thread. Glide's disk and memory caches are bypassed, so the newly written
 * file is read instead of an earlier copy. Non-OK responses and exceptions leave the current image
 * as it is.
 */
package com.example.unitv.activities

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class LogoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val imageUrl = "https://cdn.example/img/logo.png"
    private val cachedFileName = "logo_cached.png"

    init {
        loadLogo()
    }

    private fun loadLogo() {
        val cacheFile = File(context.cacheDir, cachedFileName)

        if (cacheFile.exists()) {
            // Decoding here runs on the constructing thread, so the cached logo is visible before
            // the download finishes.
            val bmp = BitmapFactory.decodeFile(cacheFile.absolutePath)
            setImageBitmap(bmp)
        }

        Thread {
            try {
                val conn = URL(imageUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.connect()

                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val input = conn.inputStream
                    val partFile = File(context.cacheDir, "$cachedFileName.part")
                    input.use { FileOutputStream(partFile).use { fos -> input.copyTo(fos) } }
                    partFile.renameTo(cacheFile)

                    post {
                        Glide.with(context)
                            .load(cacheFile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
