package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentCardDataInputBinding
import ru.tinkoff.acquiring.sdk.redesign.common.carddatainput.CardDataInputFields
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView

/**
 * The new card's data (`acq_fragment_card_data_input`): number, expiry date and CVC fields,
 * validated by [CardDataInputFields] on every change of text and focus.
 */
class CardDataInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AcqFragmentCardDataInputBinding.inflate(LayoutInflater.from(context), this, true)

    val cardNumberInput: AcqTextFieldView get() = binding.cardNumberInput
    val expiryDateInput: AcqTextFieldView get() = binding.expiryDateInput
    val cvcInput: AcqTextFieldView get() = binding.cvcInput

    internal val fields = CardDataInputFields(cardNumberInput, expiryDateInput, cvcInput)
}
