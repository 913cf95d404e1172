package ru.tinkoff.acquiring.sdk.toggles

/**
 * Gives the device id sent to the toggle service.
 */
interface DeviceIdProvider {
    fun getDeviceId(): String?
}
