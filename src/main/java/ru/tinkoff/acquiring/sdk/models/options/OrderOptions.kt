package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order that is paid.
 *
 * @param orderId the merchant's order id
 * @param amount the amount in kopecks
 * @param description the text shown to the buyer
 * @param recurrentPayment the payment registers the card for later charges (a rebill id)
 */
@Parcelize
data class OrderOptions(
    val orderId: String,
    val amount: Long,
    val description: String? = null,
    val recurrentPayment: Boolean = false,
) : Parcelable
