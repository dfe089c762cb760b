/*
 * Gson models for the items in the panel's list answers, each mapping the JSON's snake_case keys
 * onto Kotlin properties through SerializedName.
 */
package com.example.unitv.models

import com.google.gson.annotations.SerializedName

// The items of the panel's lists (player_api.php?action=...).

data class LiveCategory(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?
)

/**
 * streamId is a non-null Int, so when the JSON has no stream_id, Gson leaves it at 0 instead of
 * failing.
 */
data class LiveStream(
    @SerializedName("stream_id") val streamId: Int,
    val name: String?,
    @SerializedName("category_id") val categoryId: String?
)

data class VodCategory(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?
)

data class VodStream(
    @SerializedName("stream_id") val streamId: Int,
    val name: String?,
    @SerializedName("category_id") val categoryId: String?
)

data class Series(
    @SerializedName("series_id") val seriesId: Int,
    val name: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?
)

/**
 * parentId is a plain Int; LoginActivityTest expects categories built from the series list to
 * carry -1 here, and it compares them by data-class equality.
 */
data class SeriesCategory(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("parent_id") val parentId: Int
)
