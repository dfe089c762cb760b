/*
 * Keeps the account info and the six lists from the panel in memory for the rest of the process.
 * Each property starts null or empty. Only its matching setter can change it, and the setter swaps
 * in the whole value rather than merging.
 */
package com.example.unitv.utils

import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserInfo
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream

/** Holds what the panel answered at login in memory for the rest of the session. */
object AppStorage {
    /**
     * Null until setUserInfo runs, so a reader must allow for a session that has not logged in
     * yet.
     */
    var userInfo: UserInfo? = null
        private set
    var categorias: List<LiveCategory> = emptyList()
        private set
    var canais: List<LiveStream> = emptyList()
        private set
    var vodCategories: List<VodCategory> = emptyList()
        private set
    var vodStreams: List<VodStream> = emptyList()
        private set
    var series: List<Series> = emptyList()
        private set
    var seriesCategories: List<SeriesCategory> = emptyList()
        private set

    /**
     * The setters store the reference they are given; LoginActivityTest reads canais and
     * seriesCategories straight after a login.
     */
    fun setUserInfo(value: UserInfo) { userInfo = value }
    fun setCategorias(value: List<LiveCategory>) { categorias = value }
    fun setCanais(value: List<LiveStream>) { canais = value }
    fun setVodCategories(value: List<VodCategory>) { vodCategories = value }
    fun setVodStreams(value: List<VodStream>) { vodStreams = value }
    fun setSeries(value: List<Series>) { series = value }
    fun setSeriesCategories(value: List<SeriesCategory>) { seriesCategories = value }
}
