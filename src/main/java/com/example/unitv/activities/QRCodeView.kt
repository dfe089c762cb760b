/*
 * Shows a QR image that is set from a cached file at construction and then refreshed from a fixed
 * remote address on a background thread. The download goes to a ".part" file, which is renamed
 * over the cache file before a Glide load is posted to the UI thread. That load bypasses Glide's
 * disk and memory caches. On a non-OK response or an exception, the cached file, if any, is
 * decoded and set again. In each of these outcomes the view ends with the cached image whenever
 * one exists.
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

class QRCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val qrUrl = "https://cdn.example/api/qr/qr.png"
    private val cacheFileName = "qr_cached.png"

    init {
        loadQRCode()
    }

    private fun loadQRCode() {
        val cacheFile = File(context.cacheDir, cacheFileName)

        if (cacheFile.exists()) {
            val bmp = BitmapFactory.decodeFile(cacheFile.absolutePath)
            setImageBitmap(bmp)
        }

        Thread {
            try {
                val conn = URL(qrUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.connect()

                // Codes other than 200, such as 404 or 500, skip the download and take the cache
                // fallback below.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    val input = conn.inputStream
                    val partFile = File(context.cacheDir, "$cacheFileName.part")
                    input.use { FileOutputStream(partFile).use { fos -> input.copyTo(fos) } }
                    partFile.renameTo(cacheFile)

                    post {
                        Glide.with(context)
                            .load(cacheFile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(this)
                    }
                } else if (cacheFile.exists()) {
                    // Decoding sits inside the posted block, so this fallback decode runs on the
                    // UI thread rather than on the download thread.
                    post { setImageBitmap(BitmapFactory.decodeFile(cacheFile.absolutePath)) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions also fall back to the cache, which a failed copy leaves untouched.
                if (cacheFile.exists()) {
                    post { setImageBitmap(BitmapFactory.decodeFile(cacheFile.absolutePath)) }
                }
            }
        }.start()
    }
}
