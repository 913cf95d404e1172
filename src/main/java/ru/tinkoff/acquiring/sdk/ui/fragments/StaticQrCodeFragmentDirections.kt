/*
 * Exposes the navigation actions available from the static QR screen. Each one hands its options
 * to the matching action in QrCodeGraphDirections and returns that result unchanged.
 */
package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.QrCodeGraphDirections
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

public class StaticQrCodeFragmentDirections private constructor() {
  public companion object {
    public fun openStaticQr(options: BaseAcquiringOptions): NavDirections =
        QrCodeGraphDirections.openStaticQr(options)

    /**
     * Unlike openStaticQr, this action requires PaymentOptions rather than the base options type.
     */
    public fun openDynamicQr(options: PaymentOptions): NavDirections =
        QrCodeGraphDirections.openDynamicQr(options)
  }
}
