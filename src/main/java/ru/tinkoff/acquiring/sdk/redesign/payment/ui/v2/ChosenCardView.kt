package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.tinkoff.acquiring.sdk.databinding.AcqLayoutChoosenCardV2Binding
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator
import ru.tinkoff.acquiring.sdk.ui.delegate.CardDataInputDelegateImpl

/**
 * A saved card (`acq_layout_choosen_card_v2`): its logo, masked number and CVC field.
 */
class ChosenCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AcqLayoutChoosenCardV2Binding.inflate(LayoutInflater.from(context), this, true)

    /** The card's masked number, as shown. */
    var maskedPan: CharSequence
        get() = binding.acqCardChoosenItem.text
        set(value) {
            binding.acqCardChoosenItem.text = value
        }

    val cvcInput: AcqTextFieldView get() = binding.cvcInput

    val cvc: String get() = cvcInput.text.orEmpty()

    val isCvcValid: Boolean get() = CardValidator.validateSecurityCode(cvc) == true

    private val delegate = CardDataInputDelegateImpl()

    init {
        cvcInput.addTextChangedListener { validateCvc(cvcInput.editText.hasFocus()) }
        cvcInput.editText.setOnFocusChangeListener { _, focused -> validateCvc(focused) }
    }

    /** Shows the CVC's status as the card data input rules give it. */
    fun validateCvc(focused: Boolean) =
        delegate.validateCvc(cvc, focused) { _, status -> cvcInput.errorHighlighted = status == false }
}
