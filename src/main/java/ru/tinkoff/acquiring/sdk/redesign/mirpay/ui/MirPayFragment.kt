/*
 * Runs a Mir Pay payment through the shared app-link flow and shows its progress or result.
 * collectAppLinkPayment reports each state, and the callback switches the flipper between the
 * progress view and the status view. Every exit, whether the status button or a back press, goes
 * through close. close reads the view model's current state: Success ends the host with a
 * PaymentResult, Error with its throwable and payment id, and any other state as cancelled.
 */
package ru.tinkoff.acquiring.sdk.redesign.mirpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.FragmentMirPayBinding
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.mirpay.presentation.MirPayViewModel
import ru.tinkoff.acquiring.sdk.redesign.tpay.presentation.AppLinkPaymentViewModel.State
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.collectAppLinkPayment
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.showResult
import ru.tinkoff.acquiring.sdk.ui.customview.status.StatusView

/**
 * Mir Pay payment (`openPayByMirPay`, argument `paymentOptions`) on `fragment_mir_pay`: opens the
 * Mir Pay link, shows progress while it follows the payment, then its success or failure, and ends
 * the host with the result; closing it before the end cancels.
 */
class MirPayFragment : Fragment() {

    /**
     * The factory runs only when the fragment's store has no MirPayViewModel yet, so the options
     * are read once; if "paymentOptions" is missing, it throws.
     */
    private val viewModel: MirPayViewModel by viewModels {
        viewModelFactory {
            initializer {
                MirPayViewModel(
                    checkNotNull(BundleCompat.getParcelable(requireArguments(), "paymentOptions", PaymentOptions::class.java))
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMirPayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMirPayBinding.bind(view)
        val status = view.findViewById<StatusView>(R.id.acq_status_view)
        status.button.setOnClickListener { close() }
        // The callback lives as long as the view and replaces the default back handling, so back
        // always ends the flow through close instead of just popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        // The status view is shown when showResult returns true for the state; otherwise the
        // progress view is shown.
        collectAppLinkPayment(viewModel, ::close) { state ->
            binding.acqMirPayStatusView.showedViewId =
                if (status.showResult(state)) R.id.acq_status_view else R.id.acq_mir_pay_progress
        }
    }

    /**
     * The result depends only on the state at the moment of closing, so a close while the payment
     * is still running counts as a cancel.
     */
    private fun close() = when (val state = viewModel.state.value) {
        is State.Success -> PaymentFlowResult.success(requireActivity(), PaymentResult(state.paymentId))
        is State.Error -> PaymentFlowResult.error(requireActivity(), state.throwable, state.paymentId)
        else -> PaymentFlowResult.cancel(requireActivity())
    }
}
