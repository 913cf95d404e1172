package ru.tinkoff.acquiring.sdk.models.options.screen

import kotlinx.parcelize.Parcelize
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.FeaturesOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions

/**
 * Options of the payment screens: the terminal, the order and the customer.
 */
@Parcelize
data class PaymentOptions(
    override val terminalKey: String,
    override val publicKey: String,
    val order: OrderOptions,
    val customer: CustomerOptions = CustomerOptions(),
    override val features: FeaturesOptions = FeaturesOptions(),
) : BaseAcquiringOptions()
