/*
 * Fetches the remote feature toggle list. loadFeatureToggles builds a JSON body holding the SDK,
 * platform, terminal and app details plus the device id. It posts the body to the stage or
 * production endpoint, chosen by the SDK's developer-mode flag. It then maps the Gson-parsed items
 * into FeatureToggleValue entries. A non-2xx status or any exception, whether from the network or
 * from parsing, ends in null, while a successful reply without items gives an empty list.
 */
package ru.tinkoff.acquiring.sdk.toggles

import android.util.Log

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import ru.tinkoff.acquiring.sdk.AcquiringSdk

class FeatureToggleApi(
    private val client: OkHttpClient,
    private val gson: Gson
) {
    /**
     * With org.json, putting a null value removes the key, so a null terminalKey or appVersion is
     * left out of the context rather than sent as null.
     */
    private fun createContextJson(sdkVersion: String, terminalKey: String?, appVersion: String?): JSONObject {
        return JSONObject()
            .put("asdk_version", sdkVersion)
            .put("platform", "Android")
            .put("terminalKey", terminalKey)
            .put("merch_app_version", appVersion)
    }

    /**
     * A null deviceId leaves userIds as an empty object.
     */
    private fun createUserIdsJson(deviceId: String?): JSONObject {
        return JSONObject()
                .put("deviceId", deviceId)
    }

    suspend fun loadFeatureToggles(
        terminalKey: String?,
        sdkVersion: String,
        deviceId: String?,
        appVersion: String?
    ): List<FeatureToggleValue>? {
        val json = JSONObject()
            .put("context", createContextJson(sdkVersion, terminalKey, appVersion))
            .put("path", "/asdk/Android")
            .put("service", "asdk")
            .put("userIds", createUserIdsJson(deviceId))

        val body = json.toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url(getFeatureToggleEndpoint())
            .post(body)
            .build()

        Log.d(TAG, "Request URL: " + request.url)
        Log.d(TAG, "Request Body: " + json)

        return try {
            // execute blocks the current thread until the reply arrives, and use closes the
            // response whether mapping returns or throws.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // An empty body gives a null apiResponse, and then reading its response throws
                    // and is caught below.
                    val apiResponse = gson.fromJson(
                        response.body?.charStream()
                        ,
                        FeatureToggleApiResponse::class.java
                    )
                    Log.d(TAG, "Response: " + apiResponse)
                    // Items of an unsupported type are parsed as null and left out.
                    val items = apiResponse.response.items?.filterNotNull() ?: emptyList()
                    // The string value goes in the second argument and the boolean in the third,
                    // with the other one left null, and the fourth argument is always null here.
                    items.mapNotNull {
                        when (it) {
                            is FeatureToggleApiResponse.Item.BooleanToggle -> FeatureToggleValue(it.path, null, it.value, null, it.dcoAppliedStatus)
                            is FeatureToggleApiResponse.Item.StringToggle -> FeatureToggleValue(it.path, it.value, null, null, it.dcoAppliedStatus)
                        }
                    }
                } else {
                    // An unsuccessful status gives the same null result as a thrown exception.
                    null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            null
        }
    }

    companion object {
        const val TAG = "TOGGLE"
    }

    /**
     * The developer-mode flag is read on every request, so changing it takes effect on the next
     * load.
     */
    private fun getFeatureToggleEndpoint(): String {
        return if (AcquiringSdk.isDeveloperMode) {
            "https://toggles-stage.example/api-gateway/v2/getToggles"
        } else {
            "https://toggles.example/api-gateway/v2/getToggles"
        }
    }
}
