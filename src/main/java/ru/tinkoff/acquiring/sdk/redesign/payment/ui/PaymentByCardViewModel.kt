package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardProcess
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher

/**
 * The view model of a card payment screen: the [process] of the payment on the gateway of the
 * screen's options.
 */
internal class PaymentByCardViewModel(options: PaymentOptions) : ViewModel() {

    val process = PaymentByCardProcess(AcquiringSdk(options), viewModelScope)

    /** The 3-D Secure request already launched, so that it starts once. */
    var launchedThreeDs: ThreeDsLauncher.Params? = null

    class Factory(private val options: PaymentOptions) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PaymentByCardViewModel(options) as T
    }
}
