/*
 * A suspending function object that returns its card and email unchanged as a pair and never
 * actually suspends.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import ru.tinkoff.acquiring.sdk.redesign.payment.model.CardChosenModel

internal class UpdateCardPayStateLambda : suspend (CardChosenModel, String?) -> Pair<CardChosenModel, String?> {
    override suspend fun invoke(card: CardChosenModel, email: String?) = card to email
}
