/*
 * Exposes the navigation actions reachable from the Yandex payment screen by delegating each one
 * to YandexPaymentGraphDirections. The private constructor leaves the companion functions as the
 * only entry points; openThreeDs lets callers omit panSuffix, which then passes null.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import androidx.navigation.NavDirections
import ru.tinkoff.acquiring.sdk.YandexPaymentGraphDirections
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.screen.BaseAcquiringOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class YandexPaymentFragmentDirections private constructor() {
    companion object {
        fun openYandexPay(paymentOptions: PaymentOptions): NavDirections =
            YandexPaymentGraphDirections.openYandexPay(paymentOptions)

        fun openThreeDs(
            options: BaseAcquiringOptions,
            threeDsData: ThreeDsData,
            panSuffix: String? = null
        ): NavDirections = YandexPaymentGraphDirections.openThreeDs(options, threeDsData, panSuffix)
    }
}
