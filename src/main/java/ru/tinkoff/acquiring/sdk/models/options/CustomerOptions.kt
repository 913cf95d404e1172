package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The buyer.
 *
 * @param customerKey the merchant's id of the customer, whose saved cards the screens show
 * @param email the receipt e-mail
 */
@Parcelize
data class CustomerOptions(
    val customerKey: String? = null,
    val email: String? = null,
) : Parcelable
