/*
 * Shows the main payment form using two view models owned by the host activity:
 * MainPaymentFormViewModel drives loading, error, content and navigation, and
 * MainFormInputCardViewModel runs the saved-card payment. onViewCreated reads the arguments, fills
 * in the amount and description, and wires the card pay component once. While the view is STARTED
 * it then collects navigation events, the card payment state and the form state side by side. Each
 * form state picks the error view, the loader or the content. A content state also chooses between
 * the plain card button and the card pay component, and rebuilds the list of other methods.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqCardPayComponentBinding
import ru.tinkoff.acquiring.sdk.databinding.AcqMainFormSecondaryButtonBinding
import ru.tinkoff.acquiring.sdk.databinding.FragmentMainPaymentFormBinding
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.common.emailinput.EmailInputFragment
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel.Secondary
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel.State
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView

/**
 * The main payment form (`fragment_main_payment_form`): amount and description, a shimmer while
 * the methods load, then the primary action (card payment, or the card pay component with a saved
 * card) and the other methods as list items. Arguments: `paymentOptions`, `card` (the card to pay
 * with, if already chosen).
 */
internal class MainPaymentFormFragment : Fragment() {

    /**
     * Both view models come from this activity, so the fragment works only inside
     * MainPaymentFormActivity; under any other host this cast throws.
     */
    private val activity get() = requireActivity() as MainPaymentFormActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMainPaymentFormBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMainPaymentFormBinding.bind(view)
        // The options are required, and a missing "paymentOptions" argument fails here with
        // IllegalStateException. "card" may be absent, and then the card from the loaded state is
        // used.
        val options = checkNotNull(BundleCompat.getParcelable(requireArguments(), "paymentOptions", PaymentOptions::class.java))
        val argCard = BundleCompat.getParcelable(requireArguments(), "card", Card::class.java)
        val viewModel = activity.viewModel

        binding.acqMainFormAmount.text = formatAmount(options.order.amount)
        binding.acqMainFormDescription.text = options.order.description
        binding.acqMainFormPrimaryButton.primary.root.setOnClickListener { viewModel.toPayByCard() }
        // The button on the error status view reloads the form's methods.
        view.findViewById<StatusView>(R.id.acq_status_view).button.setOnClickListener { viewModel.load() }
        bindCardPay(binding.acqMainCardPay, options)

        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // restarts them on return, so navigate is never called on a stopped fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.navigation.collect { findNavController().navigate(it) } }
                launch {
                    activity.cardViewModel.paymentState.collect {
                        // Only a running payment (Started) shows the loader on the pay button;
                        // Created, ThreeDsUiNeeded, Success and Error clear it, and the activity
                        // handles the last three.
                        binding.acqMainCardPay.loaderButton.isLoading = it is PaymentByCardState.Started
                    }
                }
                // This collector runs in the block's own coroutine and comes last, because collect
                // suspends and would keep any launch placed after it from starting.
                viewModel.state.collect { showState(binding, it, argCard) }
            }
        }
    }

    private fun showState(binding: FragmentMainPaymentFormBinding, state: State, argCard: Card?) = with(binding) {
        // An Error state flips the status view to its error page; Loading and Content both keep
        // the flipper that holds the loader and the content.
        acqMainFormStatusView.showedViewId = if (state is State.Error) R.id.acq_status_view else R.id.acq_main_form_flipper
        acqMainFormLoader.root.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
        acqMainFormContent.visibility = if (state is State.Content) View.VISIBLE else View.GONE
        when (state) {
            is State.Error -> root.findViewById<StatusView>(R.id.acq_status_view)
                .show(R.drawable.acq_ic_status_error, getString(R.string.acq_error_message), state.throwable.message, getString(R.string.acq_retry))
            is State.Content -> {
                // The card passed as an argument wins over the one from the loaded state. The
                // chosen card is handed to the card view model again on every content state.
                val card = argCard ?: state.card
                card?.let(activity.cardViewModel::chooseCard)
                // For example, cardOffered with no card shows only the plain card button;
                // cardOffered with a card shows only the card pay component; without cardOffered
                // neither is shown.
                acqMainFormPrimaryButton.root.visibility = if (state.cardOffered && card == null) View.VISIBLE else View.GONE
                acqMainCardPay.root.visibility = if (state.cardOffered && card != null) View.VISIBLE else View.GONE
                acqMainCardPay.chosenCard.acqCardChoosenItem.text = card?.pan
                acqMainFormSecondaryButton.root.visibility = if (state.secondaries.isEmpty()) View.GONE else View.VISIBLE
                // A new adapter is built on every content state, so the list always matches
                // state.secondaries.
                acqMainFormSecondaryButton.secondaryList.adapter = SecondaryAdapter(state.secondaries.map(::item))
            }
            State.Loading -> Unit
        }
    }

    /** The card pay component: the chosen card with a CVC field, the receipt e-mail, the pay button. */
    private fun bindCardPay(cardPay: AcqCardPayComponentBinding, options: PaymentOptions) {
        val cardViewModel = activity.cardViewModel
        // The CVC field is built in code and added to the chosen card's container. Its first text
        // comes from the card view model, so a CVC typed before the view was rebuilt is shown
        // again.
        val cvc = AcqTextFieldView(requireContext()).apply {
            title = getString(R.string.acq_cvc_hint)
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            text = cardViewModel.state.value?.first?.cvc
            addTextChangedListener {
                // Typing clears the error set by a failed pay attempt and passes the new CVC to
                // the view model.
                errorHighlighted = false
                cardViewModel.setCvc(it)
            }
        }
        cardPay.chosenCard.cvcContainer.addView(cvc)

        val email = cardPay.emailInput
        email.emailInput.text = options.customer.email
        email.emailInput.addTextChangedListener { cardViewModel.setEmail(it) }
        // Turning the switch off hides the field and sends a null e-mail to the view model;
        // turning it on sends the text already typed.
        email.acqSendReceiptSwitch.setOnCheckedChangeListener { _, checked ->
            email.emailInput.visibility = if (checked) View.VISIBLE else View.GONE
            cardViewModel.setEmail(if (checked) email.emailInput.text else null)
        }
        // The switch starts on when the customer has an e-mail or the features require one. The
        // visibility is also set on the next line, because the listener fires only when isChecked
        // actually changes.
        email.acqSendReceiptSwitch.isChecked = options.customer.email != null || options.features.emailRequired
        email.emailInput.visibility = if (email.acqSendReceiptSwitch.isChecked) View.VISIBLE else View.GONE

        EmailInputFragment.bindEmailValidation(email.emailInput)

        // The e-mail is checked first, and only when the switch is on. If it is valid and
        // cardViewModel.pay() returns false, the CVC field is highlighted and takes focus.
        cardPay.loaderButton.setOnClickListener {
            if (email.acqSendReceiptSwitch.isChecked && !EmailInputFragment.isValidEmail(email.emailInput.text.orEmpty().trim())) {
                email.emailInput.errorHighlighted = true
            } else if (!cardViewModel.pay()) {
                cvc.errorHighlighted = true
                cvc.requestViewFocus()
            }
        }
    }

    /**
     * Maps each other method to its list item: Tpay is matched with "is" because it is a class,
     * while Sbp, MirPay and Card are matched as single objects.
     */
    private fun item(secondary: Secondary): SecondaryItem = when (secondary) {
        Secondary.Sbp -> SecondaryItem(R.string.acq_main_form_sbp, R.string.acq_main_form_sbp_subtitle,
            SecondaryToSbpReference(activity.viewModel))
        is Secondary.Tpay -> SecondaryItem(R.string.acq_main_form_tpay, R.string.acq_main_form_tpay_subtitle,
            SecondaryToTpayLambda(activity))
        Secondary.MirPay -> SecondaryItem(R.string.acq_main_form_mir_pay, R.string.acq_main_form_mir_pay_subtitle,
            SecondaryToMirPayReference(activity.viewModel))
        Secondary.Card -> SecondaryItem(R.string.acq_pay_by_card, R.string.acq_main_form_card_subtitle,
            activity.viewModel::toPayByCard)
    }

    /**
     * name and subtitle are string resource ids, set with setText(Int) in the adapter.
     */
    private class SecondaryItem(val name: Int, val subtitle: Int, val onClick: () -> Unit)

    /** The other methods, as `acq_main_form_secondary_button` items. */
    private class SecondaryAdapter(private val items: List<SecondaryItem>) :
        RecyclerView.Adapter<SecondaryAdapter.Holder>() {

        class Holder(val binding: AcqMainFormSecondaryButtonBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AcqMainFormSecondaryButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.paymentName.setText(item.name)
            holder.binding.paymentSubtitle.setText(item.subtitle)
            // Each row's click runs the action of its own item.
            holder.binding.root.setOnClickListener { item.onClick() }
        }
    }

    companion object {
        /** Kopecks as roubles: 100000 -> "1 000,00 ₽". */
        fun formatAmount(kopecks: Long): String {
            // Thousands are grouped from the right by reversing, chunking by 3, joining with
            // spaces and reversing back. For example 123456789 gives roubles 1234567, then
            // "7654321", then "765 432 1", then "1 234 567"; the result is "1 234 567,89 ₽".
            val roubles = (kopecks / 100).toString().reversed().chunked(3).joinToString(" ").reversed()
            return "%s,%02d ₽".format(roubles, kopecks % 100)
        }
    }
}
