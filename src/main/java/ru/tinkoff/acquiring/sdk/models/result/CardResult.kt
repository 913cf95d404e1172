package ru.tinkoff.acquiring.sdk.models.result

import kotlinx.parcelize.Parcelize

/**
 * A card attached to the customer.
 *
 * @param panSuffix the last digits of the card number
 */
@Parcelize
data class CardResult(
    val cardId: String? = null,
    val panSuffix: String? = null,
) : AsdkResult()
