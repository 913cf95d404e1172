package ru.tinkoff.acquiring.sdk.models.options.screen

import kotlinx.parcelize.Parcelize
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions

/**
 * Options of the attach card screen: the terminal and the customer that gets the card.
 */
@Parcelize
data class AttachCardOptions(
    override val terminalKey: String,
    override val publicKey: String,
    val customer: CustomerOptions,
    override val features: FeaturesOptions = FeaturesOptions(),
) : BaseAcquiringOptions()
