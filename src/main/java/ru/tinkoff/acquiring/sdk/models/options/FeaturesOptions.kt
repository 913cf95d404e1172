package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Settings of a payment screen.
 *
 * @param emailRequired the receipt e-mail must be filled in before paying
 * @param selectedCardId the saved card that the screen shows first, if the customer has it
 */
@Parcelize
data class FeaturesOptions(
    val emailRequired: Boolean = false,
    val selectedCardId: String? = null,
) : Parcelable
