package ru.tinkoff.acquiring.sdk

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Контекст конфигурации AcquiringSdk
 *
 * @param runMode режим работы SDK
 */

@Parcelize
internal data class AcquiringSdkContext(var runMode: RunMode = RunMode.UNDEFINED): Parcelable
