/*
 * Gives a FrameLayout a background image that shows a cached copy at once and then refreshes it
 * from a fixed remote address. The constructor calls loadBackground. That method applies any
 * cached file right away, then starts a thread that downloads the image, stores it and applies it
 * again. applyBackground decodes on whichever thread calls it and posts only the background
 * assignment to the view's queue. On a non-OK response or any exception, the cached file is
 * applied again if it exists.
 */
package com.example.unitv.activities

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageUrl = "https://cdn.example/img/bg.jpg"
    /**
     * Name of the cached image under the app cache directory; its ".part" sibling holds a download
     * in progress.
     */
    private val cacheFileName = "bg_cached.png"

    init {
        loadBackground()
    }

    private fun loadBackground() {
        val cacheFile = File(context.cacheDir, cacheFileName)

        if (cacheFile.exists()) {
            applyBackground(cacheFile)
        }

        Thread {
            try {
                val connection = URL(imageUrl).openConnection() as HttpURLConnection
                // Both timeouts are 5000 ms, so a stalled connect or read ends in the catch block
                // after about five seconds.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()

                // Only a 200 response replaces the cache; any other code, such as 404, leaves the
                // existing file in place.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream: InputStream = connection.inputStream
                    // Copies into a part file and only then replaces the cached one, so a failed copy
                    // leaves the last cached image whole.
                    val partFile = File(context.cacheDir, "$cacheFileName.part")
                    inputStream.use { FileOutputStream(partFile).use { outputStream -> inputStream.copyTo(outputStream) } }
                    partFile.renameTo(cacheFile)
                    applyBackground(cacheFile) // aplica a imagem baixada
                } else if (cacheFile.exists()) {
                    applyBackground(cacheFile)
                }

            } catch (e: Exception) {
                Log.e("BackgroundView", "Erro ao carregar imagem de fundo", e)
                if (cacheFile.exists()) applyBackground(cacheFile)
            }
        }.start()
    }

    /**
     * Views must be touched on the UI thread, so only the assignment is posted while the decode
     * stays on the caller's thread.
     */
    private fun applyBackground(file: File) {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        val drawable: Drawable = BitmapDrawable(resources, bitmap)
        post { background = drawable }
    }
}
