package ru.tinkoff.acquiring.sdk.redesign.payment.model

import ru.tinkoff.acquiring.sdk.models.Card

/**
 * The saved card chosen to pay with, and the CVC typed in for it.
 */
data class CardChosenModel(
    val card: Card,
    val cvc: String? = null,
)
