package ru.tinkoff.acquiring.sdk.redesign.recurrent.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.FragmentRecurrentPaymentBinding
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.recurrent.presentation.RecurrentPaymentState
import ru.tinkoff.acquiring.sdk.redesign.recurrent.presentation.RecurrentPaymentViewModel
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView

/**
 * The recurrent payment (`fragment_recurrent_payment`, [RecurrentPaymentFragmentArgs]): charges the
 * saved card, shows progress and the result in the status flipper, and the card pay component with
 * the card and a CVC field when the gateway asks for the CVC. The result ends the host activity.
 */
class RecurrentPaymentFragment : Fragment() {

    private val args by lazy { RecurrentPaymentFragmentArgs.fromBundle(requireArguments()) }

    internal val viewModel: RecurrentPaymentViewModel by viewModels {
        viewModelFactory { initializer { RecurrentPaymentViewModel(args.paymentOptions, args.card) } }
    }

    internal lateinit var binding: FragmentRecurrentPaymentBinding
    internal lateinit var statusView: StatusView
    internal lateinit var cvcInput: AcqTextFieldView

    internal val threeDsLauncher = registerForActivityResult(ThreeDsLauncher.Contract) { viewModel.onThreeDsResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecurrentPaymentBinding.inflate(inflater, container, false)
        // The flipper's result page and the chosen card's CVC field.
        statusView = StatusView(requireContext()).apply { id = R.id.acq_status_view }
        binding.acqRecurrentStatusView.addView(statusView)
        cvcInput = AcqTextFieldView(requireContext()).apply {
            id = R.id.cvc_input
            title = getString(R.string.acq_cvc_hint)
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        with(binding.acqRecurrentFormPay) {
            chosenCard.cvcContainer.addView(cvcInput, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            chosenCard.acqCardChoosenItem.text = args.card.pan
            emailInput.root.visibility = View.GONE
            loaderButton.setOnClickListener { viewModel.pay(cvcInput.text.orEmpty()) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { finishWith(viewModel.stateFlow.value) }
        viewLifecycleOwner.lifecycleScope.launch { updatePaymentState() }
    }

    /** Ends the host activity: with the result once there is one, else cancelled. */
    internal fun finishWith(state: RecurrentPaymentState) {
        val activity = requireActivity()
        when (state) {
            is RecurrentPaymentState.Success ->
                PaymentFlowResult.success(activity, PaymentResult(state.paymentId, state.cardId, state.rebillId))
            is RecurrentPaymentState.Error -> PaymentFlowResult.error(activity, state.throwable, state.paymentId)
            else -> PaymentFlowResult.cancel(activity)
        }
    }
}

/**
 * Shows each state of [fragment]'s payment: progress and results in the status flipper (a result's
 * button, or a moment after success, ends the host activity with it), the card pay component with the CVC field when the CVC is
 * needed, the 3-D Secure screen when asked.
 */
internal fun paymentStateCollector(fragment: RecurrentPaymentFragment): suspend (RecurrentPaymentState) -> Unit = { state ->
    with(fragment) {
        val flipper = binding.acqRecurrentStatusView
        binding.acqRecurrentPayRoot.isLocked = state == RecurrentPaymentState.Charging
        when (state) {
            RecurrentPaymentState.Charging -> {
                flipper.showedViewId = R.id.acq_status_view
                statusView.show(0, getString(R.string.acq_processing_title), getString(R.string.acq_processing_subtitle))
            }
            is RecurrentPaymentState.CvcNeeded -> {
                flipper.showedViewId = R.id.acq_recurrent_form_pay_container
                cvcInput.errorHighlighted = state.cvcError
                if (state.cvcError) cvcInput.requestViewFocus()
            }
            is RecurrentPaymentState.ThreeDsUiNeeded -> {
                threeDsLauncher.launch(state.params)
                viewModel.onThreeDsLaunched()
            }
            is RecurrentPaymentState.Success -> {
                showResult(R.drawable.acq_ic_status_success, getString(R.string.acq_payment_success), null, getString(R.string.acq_ok), state)
                // Success stays on screen for a moment, then ends the host.
                delay(PaymentFlowResult.RESULT_DELAY_MS)
                finishWith(state)
            }
            is RecurrentPaymentState.Error -> showResult(
                R.drawable.acq_ic_status_error, getString(R.string.acq_payment_failure), state.throwable.message,
                getString(R.string.acq_close), state
            )
        }
    }
}

private fun RecurrentPaymentFragment.showResult(icon: Int, title: String, description: String?, button: String, state: RecurrentPaymentState) {
    binding.acqRecurrentStatusView.showedViewId = R.id.acq_status_view
    statusView.show(icon, title, description, button)
    statusView.button.setOnClickListener { finishWith(state) }
}
