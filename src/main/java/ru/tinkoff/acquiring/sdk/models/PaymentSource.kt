package ru.tinkoff.acquiring.sdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a payment is made with.
 */
sealed interface PaymentSource : Parcelable

/**
 * A card typed in by the buyer.
 *
 * @param expiryDate the expiry as MM/YY
 */
@Parcelize
data class CardData(
    val pan: String,
    val expiryDate: String,
    val securityCode: String,
) : PaymentSource

/**
 * A card saved on the gateway, with the CVC when the gateway asks for it.
 */
@Parcelize
data class AttachedCard(
    val cardId: String,
    val cvc: String? = null,
) : PaymentSource
