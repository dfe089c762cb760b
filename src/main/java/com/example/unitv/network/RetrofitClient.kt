/*
 * Builds Retrofit clients with a Gson converter for two kinds of server. The first is the DNS list
 * service, whose root answers with a JSON array of panel base URLs. The second is a panel's
 * player_api.php, which takes username and password as query parameters on every call. getDnsApi
 * and getApiForUrl build a new client on each call. configureRetrofit keeps the chosen panel's
 * client in api, so reading api before configureRetrofit has run throws
 * UninitializedPropertyAccessException.
 */
package com.example.unitv.network

import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.VodCategory
import com.example.unitv.models.VodStream
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The DNS list service: a JSON array of the panels' base URLs. */
interface DnsApi {
    /**
     * The relative path "./" resolves to the base URL itself, so the list is fetched from the
     * service's root.
     */
    @GET("./")
    suspend fun getDnsList(): Response<List<String>>
}

/** An IPTV panel's player API. */
interface ApiService {
    /**
     * Without an action, the panel answers with the account's user_info, and the body is handed
     * back unparsed as ResponseBody.
     */
    @GET("player_api.php")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<ResponseBody>

    /**
     * The action is fixed in the path's query string, and Retrofit appends username and password
     * after it.
     */
    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<LiveCategory>>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<LiveStream>>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<VodCategory>>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<VodStream>>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<Series>>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Response<List<SeriesCategory>>
}

object RetrofitClient {

    /** The panel that the app signed in to, set by [configureRetrofit]. */
    lateinit var api: ApiService
        private set

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun getDnsApi(url: String): DnsApi = retrofit(url).create(DnsApi::class.java)

    fun getApiForUrl(url: String): ApiService = retrofit(url).create(ApiService::class.java)

    fun configureRetrofit(url: String) {
        api = getApiForUrl(url)
    }
}
