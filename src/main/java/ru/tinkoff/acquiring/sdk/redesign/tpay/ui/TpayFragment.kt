package ru.tinkoff.acquiring.sdk.redesign.tpay.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqStatusBottomSheetBinding
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.AppLinkPaymentViewModel
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.AppLinkPaymentViewModel.State
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.TpayViewModel
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView

/**
 * TPay payment (`openPayByTpay`, [TpayFragmentArgs]) on a status sheet: opens the TPay link, waits
 * for the payment and ends the host with its [TPayResult]; closing the sheet while waiting cancels.
 */
class TpayFragment : Fragment() {

    private val args by lazy { TpayFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: TpayViewModel by viewModels {
        viewModelFactory { initializer { TpayViewModel(args.paymentOptions, args.version) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AcqStatusBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val status = view.findViewById<StatusView>(R.id.acq_status_sheet_status)
        status.button.setOnClickListener { close() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        collectAppLinkPayment(viewModel, ::close) { state ->
            if (!status.showResult(state)) status.show(
                R.drawable.acq_ic_payment_type,
                getString(if (state is State.Waiting) R.string.acq_tpay_waiting else R.string.acq_tpay_opening),
                getString(R.string.acq_processing_subtitle), getString(R.string.acq_close)
            )
        }
    }

    private fun close() = PaymentFlowResult.finish(requireActivity(), viewModel.state.value.toTPayResult())
}

/** The TPay result of a payment in [this] state: not ended yet is Canceled; a gateway error keeps its code. */
internal fun State.toTPayResult(): TPayResult = when (this) {
    is State.Success -> TPayResult.Success(paymentId)
    is State.Error -> TPayResult.Error(throwable, (throwable as? AcquiringApiException)?.errorCode?.toIntOrNull(), paymentId)
    else -> TPayResult.Canceled
}

/**
 * Starts [viewModel]'s payment and hands each state to [render] while the view is started; opens
 * the app link (`ACTION_VIEW`) when the payment has one, and [close]s a second after success.
 */
internal fun Fragment.collectAppLinkPayment(viewModel: AppLinkPaymentViewModel, close: () -> Unit, render: (State) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->
                render(state)
                if (state is State.OpenLink) try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.link)))
                    viewModel.onLinkOpened()
                } catch (e: ActivityNotFoundException) {
                    viewModel.onLinkFailed(e)
                }
                if (state is State.Success) {
                    delay(PaymentFlowResult.RESULT_DELAY_MS)
                    close()
                }
            }
        }
    }
    viewModel.start()
}

/** Shows a final state (success or failure) of an app link payment; false for the others. */
internal fun StatusView.showResult(state: State): Boolean {
    val ok = context.getString(R.string.acq_ok)
    when (state) {
        is State.Success -> show(R.drawable.acq_ic_status_success, context.getString(R.string.acq_payment_success), null, ok)
        is State.Error -> show(R.drawable.acq_ic_status_error, context.getString(R.string.acq_payment_failure),
            state.throwable.message ?: context.getString(R.string.acq_error_message), ok)
        else -> return false
    }
    return true
}
