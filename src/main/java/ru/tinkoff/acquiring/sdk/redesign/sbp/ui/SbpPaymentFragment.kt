/*
 * Shows the SBP bank list and drives the payment through SbpPaymentViewModel. The view model is
 * built from the "paymentOptions" argument and a bank directory over the package manager. Its
 * state flow picks which child of a view flipper is shown, and its links flow opens the chosen
 * bank's app. A tap on a bank in the adapter calls pay. A NoBanks state hands off to the enclosing
 * SbpPaymentFlowFragment. Final states stay on screen for PaymentFlowResult.RESULT_DELAY_MS before
 * the activity ends with the result. The binding exists only between onCreateView and
 * onDestroyView, so every view access checks it for null.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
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
import ru.tinkoff.acquiring.sdk.databinding.FragmentSbpPaymentBinding
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.sbp.SbpBankDirectory
import ru.tinkoff.acquiring.sdk.redesign.sbp.presentation.SbpBankLink
import ru.tinkoff.acquiring.sdk.redesign.sbp.presentation.SbpPaymentState
import ru.tinkoff.acquiring.sdk.redesign.sbp.presentation.SbpPaymentViewModel

/**
 * The SBP bank list (`openSbpPayment`, argument `paymentOptions`): the shimmer while the banks
 * load, the banks with an installed app, or the status. A picked bank gets the payment's SBP link
 * in its app; the screen then shows the payment's status and ends the host activity with it.
 */
class SbpPaymentFragment : Fragment() {

    private val viewModel: SbpPaymentViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The bundle's class loader is set to the SDK's so the parcelable PaymentOptions
                // can be unmarshalled; checkNotNull throws if the argument is absent, so the
                // screen cannot start without it.
                val args = requireArguments().apply { classLoader = PaymentOptions::class.java.classLoader }
                val options = checkNotNull(BundleCompat.getParcelable(args, "paymentOptions", PaymentOptions::class.java))
                SbpPaymentViewModel(options, SbpBankDirectory(requireContext().packageManager))
            }
        }
    }

    /**
     * Nullable because the fragment outlives its view; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var binding: FragmentSbpPaymentBinding? = null
    /**
     * Created once per fragment and attached to each new list view; a tapped bank goes straight to
     * the view model's pay.
     */
    private val adapter = SbpBankListAdapter { viewModel.pay(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSbpPaymentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.acqBankListContent?.adapter = adapter
        binding?.acqToolbar?.setNavigationOnClickListener { PaymentFlowResult.cancel(requireActivity()) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both flows are collected only while the view is at least STARTED, restarting on
                // each start; links runs in a child coroutine because collecting state suspends
                // for as long as the block runs.
                launch { viewModel.links.collect(::openBank) }
                viewModel.state.collect(::show)
            }
        }
    }

    private fun openBank(link: SbpBankLink) {
        // setPackage limits the link to the chosen bank's app rather than any app that handles the
        // URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.link)).setPackage(link.packageName))
    }

    private fun show(state: SbpPaymentState) {
        // Returns without effect once the view has been destroyed.
        val binding = binding ?: return
        val stub = binding.acqCardListStub
        val shown = when (state) {
            SbpPaymentState.Loading -> binding.acqBankListShimmer.root
            is SbpPaymentState.Banks -> binding.acqBankListContent.also { adapter.banks = state.banks }
            SbpPaymentState.NoBanks -> {
                (requireParentFragment().parentFragment as? SbpPaymentFlowFragment)?.openNoBanksScreen()
                return
            }
            is SbpPaymentState.LoadError -> stub.also {
                it.show(R.drawable.acq_ic_status_error, getString(R.string.acq_error_message), state.throwable.message,
                    getString(R.string.acq_retry))
                // Retry asks the view model to load the banks again, and the list reappears
                // through the state flow.
                it.button.setOnClickListener { viewModel.loadBanks() }
            }
            is SbpPaymentState.Started -> stub.also {
                // A null paymentId means the gateway has not answered yet; once it has, the bank
                // app is being opened.
                val title = if (state.paymentId == null) R.string.acq_processing_title else R.string.acq_opening_bank
                it.show(R.drawable.acq_ic_stub, getString(title), getString(R.string.acq_processing_subtitle))
            }
            is SbpPaymentState.Success -> stub.also {
                it.show(R.drawable.acq_ic_status_success, getString(R.string.acq_payment_success), null)
                finishLater { PaymentFlowResult.success(requireActivity(), PaymentResult(state.paymentId)) }
            }
            is SbpPaymentState.Error -> stub.also {
                it.show(R.drawable.acq_ic_status_error, getString(R.string.acq_payment_failure),
                    getString(R.string.acq_payment_failure_subtitle))
                finishLater { PaymentFlowResult.error(requireActivity(), state.throwable, state.paymentId) }
            }
        }
        // Each branch yields the view to show, and the flipper selects it by index, so every such
        // view must be a direct child of acqViewFlipper.
        binding.acqViewFlipper.displayedChild = binding.acqViewFlipper.indexOfChild(shown)
    }

    /** Leaves the final status on screen for a moment, then ends the flow. */
    private fun finishLater(finish: () -> Unit) {
        // Launched in the view's lifecycle scope, so the finish is dropped if the view is
        // destroyed during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(PaymentFlowResult.RESULT_DELAY_MS)
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's references; any later show call returns early.
        binding = null
    }
}
