package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentPaymentByChosenCardBinding
import ru.tinkoff.acquiring.sdk.models.AttachedCard
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardScreenFragment

/**
 * Payment by a saved card in the new card view (`acq_fragment_payment_by_chosen_card`): the card
 * with its CVC in [ChosenCardView], the receipt e-mail in [EmailInputView].
 */
internal class PaymentBySavedCardFragment : PaymentByCardScreenFragment() {

    private val args by lazy { PaymentBySavedCardFragmentArgs.fromBundle(requireArguments()) }
    private lateinit var binding: AcqFragmentPaymentByChosenCardBinding

    override val paymentOptions: PaymentOptions get() = args.paymentOptions

    override fun createContent(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AcqFragmentPaymentByChosenCardBinding.inflate(inflater, container, false)
        binding.acqChosenCard.maskedPan = args.card.pan
        setupToolbar(binding.acqToolbar, args.showArrow)
        return binding.root
    }

    override val payButton get() = binding.acqPayBtn
    override val receiptSwitch get() = binding.acqSendReceiptSwitch
    override val emailContainer: View get() = binding.emailInput
    override val emailInput get() = binding.emailInput.emailInput

    override fun paymentSource(): PaymentSource? = binding.acqChosenCard.run {
        if (isCvcValid) AttachedCard(args.card.cardId, cvc) else null.also { validateCvc(false) }
    }
}
