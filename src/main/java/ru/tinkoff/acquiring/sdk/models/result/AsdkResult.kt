package ru.tinkoff.acquiring.sdk.models.result

import android.os.Parcelable

/**
 * The result that a screen or a 3-D Secure step ends with; Parcelable so that it travels in an
 * Intent.
 */
abstract class AsdkResult : Parcelable
