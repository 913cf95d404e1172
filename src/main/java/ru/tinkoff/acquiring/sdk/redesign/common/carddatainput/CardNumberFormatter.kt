package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput

/**
 * Card number text helpers.
 */
internal object CardNumberFormatter {

    /**
     * Returns the digits of [cardNumber] only, dropping spaces and any other characters.
     */
    fun normalize(cardNumber: String): String = cardNumber.filter { it in '0'..'9' }
}
