/*
 * A parcelable, closed set of three outcomes: success with a payment id and optional card and
 * rebill ids, cancellation, or an error with an optional code and payment id.
 */
package ru.tinkoff.acquiring.sdk.redesign.tpay.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface TPayResult : Parcelable {

    @Parcelize
    class Success(val paymentId: Long, val cardId: String? = null, val rebillId: String? = null) : TPayResult

    @Parcelize
    data object Canceled : TPayResult

    @Parcelize
    class Error(val error: Throwable, val errorCode: Int?, val paymentId: Long?) : TPayResult

}
