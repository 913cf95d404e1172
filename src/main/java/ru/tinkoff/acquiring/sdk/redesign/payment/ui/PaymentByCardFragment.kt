/*
 * Gives the shared card payment base its layout, fields and payment source. With a saved card in
 * the arguments it shows the card's PAN and a CVC field that is validated while typing. Without
 * one it shows the embedded card data input fragment. The card data and e-mail child fragments are
 * added before the base's onViewCreated runs, because the base reads the e-mail field through
 * them. paymentSource then turns the visible fields into an AttachedCard, card data, or null.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentPaymentByCardBinding
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.common.carddatainput.CardDataInputFragment
import ru.tinkoff.acquiring.sdk.redesign.common.emailinput.EmailInputFragment
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.customview.editcard.validators.CardValidator
import ru.tinkoff.acquiring.sdk.ui.delegate.CardDataInputDelegateImpl

/**
 * Card payment in the card view used when the new card view toggle is off
 * (`acq_fragment_payment_by_card`): the chosen card with a CVC field when [PaymentByCardFragmentArgs]
 * gives one, else the card data input fragment; the e-mail input fragment for the receipt.
 */
internal class PaymentByCardFragment : PaymentByCardScreenFragment() {

    /**
     * The arguments are parsed lazily because they exist only once the fragment is attached; after
     * that the parsed value is reused.
     */
    private val args by lazy { PaymentByCardFragmentArgs.fromBundle(requireArguments()) }
    private lateinit var binding: AcqFragmentPaymentByCardBinding
    /**
     * The CVC field is always created, but it is placed in the layout only when a saved card is
     * given.
     */
    private lateinit var cvcInput: AcqTextFieldView

    override val paymentOptions: PaymentOptions get() = args.paymentOptions

    override fun createContent(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AcqFragmentPaymentByCardBinding.inflate(inflater, container, false)
        setupToolbar(binding.acqToolbar, args.showArrow)
        val card = args.card
        binding.acqChosenCard.root.isVisible = card != null
        binding.fragmentCardDataInput.isVisible = card == null
        cvcInput = AcqTextFieldView(inflater.context).apply {
            title = getString(R.string.acq_cvc_hint)
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        if (card != null) {
            binding.acqChosenCard.acqCardChoosenItem.text = card.pan
            binding.acqChosenCard.cvcContainer.addView(cvcInput)
            val delegate = CardDataInputDelegateImpl()
            // validateCvc reports a status per check, and only an explicit false highlights the
            // field. Any other status clears the highlight, so an error appears or disappears as
            // the user types or leaves the field.
            val validate = { focused: Boolean ->
                delegate.validateCvc(cvcInput.text.orEmpty(), focused) { _, status -> cvcInput.errorHighlighted = status == false }
            }
            cvcInput.addTextChangedListener { validate(cvcInput.editText.hasFocus()) }
            cvcInput.editText.setOnFocusChangeListener { _, focused -> validate(focused) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The e-mail fragment marks that both children were added, since they go in one
        // transaction. After recreation the fragment manager restores them, and adding them again
        // would throw away their input.
        if (childFragmentManager.findFragmentById(R.id.fragment_email_input) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_card_data_input, CardDataInputFragment())
                .replace(R.id.fragment_email_input, EmailInputFragment.newInstance(paymentOptions.customer.email))
                .commitNow()
        }
        // super runs after commitNow because the base immediately reads emailInput and fills it.
        // Before the transaction ran, the lookup would find no fragment and the cast would throw.
        super.onViewCreated(view, savedInstanceState)
    }

    /** The e-mail input fragment takes the e-mail as its argument: its field is made later. */
    override fun fillEmail(email: String?) = Unit

    /**
     * The lookup casts to a non-null type, so using it before the child is added throws.
     */
    private val cardDataInput get() = childFragmentManager.findFragmentById(R.id.fragment_card_data_input) as CardDataInputFragment

    override val payButton get() = binding.acqPayBtn
    override val receiptSwitch get() = binding.acqSendReceiptSwitch
    override val emailContainer: View get() = binding.fragmentEmailInput
    /**
     * The field belongs to the e-mail child fragment and is looked up again on each read.
     */
    override val emailInput
        get() = (childFragmentManager.findFragmentById(R.id.fragment_email_input) as EmailInputFragment).emailInput

    /**
     * With a saved card, the CVC is highlighted unless CardValidator returns true, and a
     * highlighted field yields null. Without one, the card data fields either give their data or
     * show their errors and yield null.
     */
    override fun paymentSource(): PaymentSource? {
        val card = args.card
        if (card != null) {
            val cvc = cvcInput.text.orEmpty()
            cvcInput.errorHighlighted = CardValidator.validateSecurityCode(cvc) != true
            return if (cvcInput.errorHighlighted) null else AttachedCard(card.cardId, cvc)
        }
        return cardDataInput.fields.run { if (isValid) cardData else null.also { showErrors() } }
    }
}
