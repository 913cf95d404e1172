package ru.tinkoff.acquiring.sdk.redesign.common.carddatainput

import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator
import ru.tinkoff.acquiring.sdk.ui.delegate.CardDataInputDelegate
import ru.tinkoff.acquiring.sdk.ui.delegate.CardDataInputDelegateImpl

/**
 * Joins the card number, expiry date and CVC fields to the [delegate]: on every change of text and
 * focus it validates the field, the field shows the status it gives (false: error) and focus moves
 * to the next field when it asks. Used by CardDataInputView and [CardDataInputFragment].
 */
internal class CardDataInputFields(
    private val cardNumberInput: AcqTextFieldView,
    private val expiryDateInput: AcqTextFieldView,
    private val cvcInput: AcqTextFieldView,
    private val delegate: CardDataInputDelegate = CardDataInputDelegateImpl(),
) {
    init {
        cardNumberInput.addTextChangedListener { validateCardNumber(cardNumberInput.editText.hasFocus()) }
        cardNumberInput.editText.setOnFocusChangeListener { _, focused -> validateCardNumber(focused, false) }
        expiryDateInput.addTextChangedListener { validateExpiryDate(expiryDateInput.editText.hasFocus()) }
        expiryDateInput.editText.setOnFocusChangeListener { _, focused -> validateExpiryDate(focused, false) }
        cvcInput.addTextChangedListener { validateCvc(cvcInput.editText.hasFocus()) }
        cvcInput.editText.setOnFocusChangeListener { _, focused -> validateCvc(focused) }
    }

    /** The card number's digits. */
    val cardNumber: String get() = CardNumberFormatter.normalize(cardNumberInput.text.orEmpty())
    val expiryDate: String get() = expiryDateInput.text.orEmpty()
    val cvc: String get() = cvcInput.text.orEmpty()

    /** True when the number, expiry date and CVC are all valid. */
    val isValid: Boolean
        get() = CardValidator.validateCardNumber(cardNumber) == true &&
            CardValidator.validateExpireDate(expiryDate, false) == true &&
            CardValidator.validateSecurityCode(cvc) == true

    /** The entered card. */
    val cardData: CardData get() = CardData(cardNumber, expiryDate, cvc)

    /** Shows the errors of all fields, as when focus has left them. */
    fun showErrors() {
        validateCardNumber(false, false)
        validateExpiryDate(false, false)
        validateCvc(false)
    }

    private fun validateCardNumber(focused: Boolean, allowNext: Boolean = true) =
        delegate.validateCardNumberAndGoToNextField(
            cardNumberInput.text.orEmpty(), allowNext, false, focused,
            { _, status -> cardNumberInput.errorHighlighted = status == false },
            { expiryDateInput.requestViewFocus() }
        )

    private fun validateExpiryDate(focused: Boolean, allowNext: Boolean = true) =
        delegate.validateExpireDateAndFocusNextField(
            expiryDate, allowNext, focused,
            { _, status -> expiryDateInput.errorHighlighted = status == false },
            { cvcInput.requestViewFocus() }
        )

    private fun validateCvc(focused: Boolean) =
        delegate.validateCvc(cvc, focused) { _, status -> cvcInput.errorHighlighted = status == false }
}
