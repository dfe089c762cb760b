/*
 * Shows a banner image stretched to the layout's bounds, using a cached file first and then
 * refreshing it from a fixed remote address. The constructor calls loadBanner. If the cache file
 * exists, Glide loads it at once. A thread then downloads into a ".part" file, renames it over the
 * cache file and posts a new Glide load. Glide's own disk and memory caches are skipped, so each
 * load reads the current file rather than a previously decoded copy. Failures only print a stack
 * trace and leave whatever image is already shown.
 */
package com.example.unitv.activities

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val imageUrl = "https://cdn.example/img/banner.png"
    private val cachedFileName = "banner_cached.png"

    init {
        scaleType = ScaleType.FIT_XY // distorce mas preenche 100%/100%
        adjustViewBounds = false      // segue o tamanho do layout
        loadBanner()
    }

    private fun loadBanner() {
        val cacheFile = File(context.cacheDir, cachedFileName)

        // Se já houver cache, carrega imediatamente esticado
        if (cacheFile.exists()) {
            Glide.with(context)
                .load(cacheFile)
                .apply(RequestOptions().override(width, height)) // força esticar
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(this)
        }

        // Baixar nova imagem da API em background
        Thread {
            try {
                val connection = URL(imageUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()

                // Only HTTP 200 leads to a save and reload; other codes end the thread with no
                // fallback load.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    val partFile = File(context.cacheDir, "$cachedFileName.part")
                    inputStream.use { FileOutputStream(partFile).use { outputStream -> inputStream.copyTo(outputStream) } }
                    partFile.renameTo(cacheFile)

                    // Glide's into must run on the UI thread, so the reload is posted from the
                    // download thread.
                    post {
                        Glide.with(context)
                            .load(cacheFile)
                            .apply(RequestOptions().override(width, height)) // força esticar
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
