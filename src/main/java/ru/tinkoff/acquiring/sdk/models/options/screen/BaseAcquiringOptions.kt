package ru.tinkoff.acquiring.sdk.models.options.screen

import android.os.Parcelable
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions

/**
 * What every screen needs to reach the gateway: the terminal's keys and the screen's settings.
 * Each screen takes one of the subclasses, which are Parcelable so that Directions can put them
 * in a Bundle.
 */
abstract class BaseAcquiringOptions : Parcelable {
    /** The terminal key the gateway knows the merchant by. */
    abstract val terminalKey: String

    /** The terminal's public key (Base64); card data go as a plain field (see AcquiringSdk). */
    abstract val publicKey: String

    /** The screen's settings. */
    abstract val features: FeaturesOptions
}
