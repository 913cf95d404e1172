/*
 * Reads the ANDROID_ID secure setting once, at construction, and returns that cached, possibly
 * null, string from every getDeviceId call.
 */
package ru.tinkoff.acquiring.sdk.toggles

import android.content.Context
import android.provider.Settings

class DeviceIdProviderImpl(context: Context) : DeviceIdProvider {

    private val deviceId: String? = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    )

    override fun getDeviceId(): String? {
        return deviceId
    }
}
