package com.example.unitv.utils

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The one automatic test per device, as the app's trial service under its CDN allows it. */
object DeviceTestManager {

    private const val trialUrl = "https://cdn.example/api/test/"

    /**
     * When the system has no ANDROID_ID, as on Robolectric unless a test sets one, the null fails
     * the String return type and throws; callTrialService then returns null.
     */
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** True when the trial service still lets this device take its test. */
    suspend fun canPerformTest(context: Context): Boolean = withContext(Dispatchers.IO) {
        callTrialService(context, "GET", "check") != null
    }

    /** Records the test of this device with the trial service; false when refused or failed. */
    suspend fun registerTest(context: Context): Boolean = withContext(Dispatchers.IO) {
        callTrialService(context, "POST", "register") != null
    }

    /** Blocking: the body of the trial service's answer to [action] for this device, or null unless it is 200. */
    fun callTrialService(context: Context, method: String, action: String): String? = try {
        // Encoded because the ID goes into the query string.
        val deviceId = URLEncoder.encode(getDeviceId(context), "UTF-8")
        val conn = URL("$trialUrl$action?device_id=$deviceId").openConnection() as HttpURLConnection
        conn.requestMethod = method
        // A dead service fails after 5 s to connect or 5 s without data, instead of the system's
        // default.
        conn.connectTimeout = 5000
        conn.readTimeout = 5000
        // Any status but 200 gives null, the same as a network error, so callers can't tell a
        // refusal from a failure.
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            conn.inputStream.bufferedReader().use { it.readText() }
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
