package com.example.unitv.models

import com.google.gson.annotations.SerializedName

/** The panel's answer to player_api.php without an action. */
data class UserApiResponse(
    @SerializedName("user_info") val userInfo: UserInfo?
)

/**
 * Gson reads exp_date whether the panel sends it as a number or as a numeric string.
 */
data class UserInfo(
    val status: String?,
    /** Expiry in seconds since the epoch; null when the account does not expire. */
    val exp_date: Long?
)
