package ru.tinkoff.acquiring.sdk.models.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.tinkoff.acquiring.sdk.models.enums.CheckType

/**
 * The buyer.
 *
 * @param customerKey the merchant's id of the customer, whose saved cards the screens show
 * @param email the receipt e-mail
 * @param checkType how a newly attached card is checked
 */
@Parcelize
data class CustomerOptions(
    val customerKey: String? = null,
    val email: String? = null,
    val checkType: CheckType = CheckType.NO,
) : Parcelable
