package ru.tinkoff.acquiring.sdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.tinkoff.acquiring.sdk.models.enums.CardStatus

/**
 * A card saved for a customer on the gateway.
 *
 * @param cardId the gateway's id of the card
 * @param pan the masked card number, such as 430000******0777
 * @param expDate the expiry as MMYY
 * @param rebillId the id for recurrent charges, if the card has one
 */
@Parcelize
data class Card(
    val cardId: String,
    val pan: String,
    val expDate: String,
    val rebillId: String? = null,
    val status: CardStatus = CardStatus.ACTIVE,
) : Parcelable
