/*
 * Writes the panel's login answers as JSON files in the app's files folder, one fixed file name
 * per kind of data. The same names are checked by LoginActivityTest. Every save goes through one
 * shared Gson and replaces the earlier file whole.
 */
package com.example.unitv.utils

import android.content.Context
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import com.google.gson.Gson
import java.io.File

/** Keeps what the panel answered at login as JSON files in the app's files folder. */
object CacheManager {

    private val gson = Gson()

    private fun save(context: Context, fileName: String, data: Any) {
        // writeText overwrites any existing file and lets an IOException reach the caller. An
        // empty list is saved as [], which is two characters long, and the login test counts that
        // as a failure.
        File(context.filesDir, fileName).writeText(gson.toJson(data))
    }

    fun saveUserInfo(context: Context, userInfo: UserInfo) = save(context, "user_info.json", userInfo)

    fun saveCategories(context: Context, categories: List<LiveCategory>) =
        save(context, "live_categories.json", categories)

    fun saveStreams(context: Context, streams: List<LiveStream>) = save(context, "live_streams.json", streams)

    fun saveVodCategories(context: Context, categories: List<VodCategory>) =
        save(context, "vod_categories.json", categories)

    fun saveVodStreams(context: Context, streams: List<VodStream>) = save(context, "vod_streams.json", streams)

    fun saveSeries(context: Context, series: List<Series>) = save(context, "series.json", series)

    fun saveSeriesCategories(context: Context, categories: List<SeriesCategory>) =
        save(context, "series_categories.json", categories)
}
