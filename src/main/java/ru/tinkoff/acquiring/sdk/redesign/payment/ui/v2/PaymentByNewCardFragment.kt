package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentPaymentByNewCardBinding
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardScreenFragment

/**
 * Payment by a new card in the new card view (`acq_fragment_payment_by_new_card`): the card data
 * in [CardDataInputView], the receipt e-mail in [EmailInputView]. It has no Args class: reads
 * "paymentOptions" and "showArrow" from its arguments.
 */
internal class PaymentByNewCardFragment : PaymentByCardScreenFragment() {

    private lateinit var binding: AcqFragmentPaymentByNewCardBinding

    override val paymentOptions: PaymentOptions
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), "paymentOptions", PaymentOptions::class.java))

    override fun createContent(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AcqFragmentPaymentByNewCardBinding.inflate(inflater, container, false)
        setupToolbar(binding.acqToolbar, requireArguments().getBoolean("showArrow"))
        return binding.root
    }

    override val payButton get() = binding.acqPayBtn
    override val receiptSwitch get() = binding.acqSendReceiptSwitch
    override val emailContainer: View get() = binding.emailInput
    override val emailInput get() = binding.emailInput.emailInput

    override fun paymentSource(): PaymentSource? = binding.newCardDataInput.fields.run {
        if (isValid) cardData else null.also { showErrors() }
    }
}
