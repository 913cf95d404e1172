package ru.tinkoff.acquiring.sdk.redesign.payment.model

import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher

/**
 * The state of a card payment run by [PaymentByCardProcess].
 */
sealed interface PaymentByCardState {
    /** Nothing running: the form is editable. */
    data object Created : PaymentByCardState

    /** Init, finish or state running: show progress. */
    data class Started(val paymentId: Long? = null) : PaymentByCardState

    /** The gateway asks for 3-D Secure: the UI launches [ThreeDsLauncher.Contract] with [params]. */
    data class ThreeDsUiNeeded(val params: ThreeDsLauncher.Params) : PaymentByCardState

    data class Success(val paymentId: Long, val cardId: String? = null, val rebillId: String? = null) : PaymentByCardState

    data class Error(val throwable: Throwable, val paymentId: Long? = null) : PaymentByCardState
}
