/*
 * Base class for the card payment screens. Subclasses supply the layout, the fields and the
 * payment source. It stacks the subclass's content and the progress/result overlay in one
 * FrameLayout. It also wires the receipt switch and the pay button, and renders the payment
 * process state of PaymentByCardViewModel while the view is STARTED. The process runs in the view
 * model, so it outlives the view. 3-D Secure is launched once for each set of params, and its
 * result goes back to process.onThreeDsResult.
 */
package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentPaymentLceBinding
import ru.tinkoff.acquiring.sdk.models.PaymentSource
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.common.emailinput.EmailInputFragment
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton

/**
 * What the card payment screens share: the pay button pays (through [PaymentByCardViewModel])
 * only when the card fields and, with the receipt switch on, the e-mail are valid; 3-D Secure runs
 * through [ThreeDsLauncher.Contract]; progress, success and failure show on
 * `acq_fragment_payment_lce`, whose buttons end the host with [PaymentFlowResult].
 */
internal abstract class PaymentByCardScreenFragment : Fragment() {

    protected abstract val paymentOptions: PaymentOptions

    /**
     * The view model is scoped to this fragment. Its factory reads paymentOptions on first access,
     * which happens only after the arguments are available.
     */
    private val viewModel: PaymentByCardViewModel by viewModels { PaymentByCardViewModel.Factory(paymentOptions) }
    /**
     * The launcher is registered when the property is initialised, because activity result callers
     * must be registered before the fragment is created.
     */
    private val threeDs = registerForActivityResult(ThreeDsLauncher.Contract) { viewModel.process.onThreeDsResult(it) }
    private lateinit var content: View
    private lateinit var lce: AcqFragmentPaymentLceBinding

    /** Inflates the screen's own layout. */
    protected abstract fun createContent(inflater: LayoutInflater, container: ViewGroup): View
    protected abstract val payButton: LoaderButton
    protected abstract val receiptSwitch: SwitchCompat
    protected abstract val emailContainer: View
    protected abstract val emailInput: AcqTextFieldView

    /** The card to pay with, or null (the fields show their errors) when its fields are not valid. */
    protected abstract fun paymentSource(): PaymentSource?

    /** Puts the customer's e-mail into the e-mail field. */
    protected open fun fillEmail(email: String?) {
        emailInput.text = email
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        // The content goes in first and the overlay second, so the overlay sits on top. The
        // overlay stays hidden until the state leaves Created.
        content = createContent(inflater, frame)
        frame.addView(content)
        lce = AcqFragmentPaymentLceBinding.inflate(inflater, frame, true)
        lce.root.isVisible = false
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = paymentOptions.customer.email
        // The e-mail is filled in only on first creation, so text restored after recreation is not
        // overwritten.
        if (savedInstanceState == null) fillEmail(email)
        receiptSwitch.isChecked = email != null || paymentOptions.features.emailRequired
        emailContainer.isVisible = receiptSwitch.isChecked
        // The listener is set after the initial isChecked, so the first visibility is set
        // explicitly on the line above.
        receiptSwitch.setOnCheckedChangeListener { _, checked -> emailContainer.isVisible = checked }
        payButton.setOnClickListener { pay() }
        // The OK button ends the flow only in the Success state; in any other state a tap does
        // nothing.
        lce.acqFragmentPaymentSuccess.acqButtonOk.setOnClickListener {
            (viewModel.process.state.value as? PaymentByCardState.Success)?.let(::endWith)
        }
        lce.acqFragmentPaymentFailure.acqButtonChooseAnotherMethod.setOnClickListener {
            // In any state other than Error, the button does nothing.
            val state = viewModel.process.state.value as? PaymentByCardState.Error ?: return@setOnClickListener
            PaymentFlowResult.error(requireActivity(), state.throwable, state.paymentId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.process.state.collect { state ->
                    render(state)
                    // Success stays on screen for a moment, then ends the flow.
                    if (state is PaymentByCardState.Success) {
                        // StateFlow delivers values one at a time, so no later state is rendered
                        // during the delay. If the view stops, repeatOnLifecycle cancels the
                        // delay. On restart the flow replays Success, and the delay starts over.
                        delay(PaymentFlowResult.RESULT_DELAY_MS)
                        endWith(state)
                    }
                }
            }
        }
    }

    private fun endWith(state: PaymentByCardState.Success) =
        PaymentFlowResult.success(requireActivity(), PaymentResult(state.paymentId, state.cardId, state.rebillId))

    /** Shows the back arrow when [showArrow] is set; it goes back like the system's back. */
    protected fun setupToolbar(toolbar: Toolbar, showArrow: Boolean) {
        // Without the arrow the icon is cleared, but the back listener stays set.
        if (!showArrow) toolbar.navigationIcon = null
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private fun pay() {
        val email = emailInput.text.orEmpty().trim().takeIf { receiptSwitch.isChecked }
        val emailValid = email == null || EmailInputFragment.isValidEmail(email)
        emailInput.errorHighlighted = !emailValid
        val source = paymentSource()
        if (source != null && emailValid) viewModel.process.start(paymentOptions, source, email)
    }

    private fun render(state: PaymentByCardState) {
        // The pay button shows loading in every state except Created.
        payButton.isLoading = state !is PaymentByCardState.Created
        val shown = when (state) {
            PaymentByCardState.Created -> null
            is PaymentByCardState.Started -> lce.acqFragmentPaymentProgress.root
            is PaymentByCardState.ThreeDsUiNeeded -> {
                // The comparison is by reference. Rendering runs again whenever collection
                // restarts, because the StateFlow replays its latest value. Keeping the last
                // launched params in the view model, which survives recreation, stops the same
                // request from opening 3-D Secure twice. A new request brings new params and
                // launches again.
                if (viewModel.launchedThreeDs !== state.params) {
                    viewModel.launchedThreeDs = state.params
                    threeDs.launch(state.params)
                }
                lce.acqFragmentPaymentProgress.root
            }
            is PaymentByCardState.Success -> lce.acqFragmentPaymentSuccess.root
            is PaymentByCardState.Error -> lce.acqFragmentPaymentFailure.root
        }
        // Either the overlay or the content is visible, never both. The overlay's page is picked
        // by the position of the chosen child within it.
        lce.root.isVisible = shown != null
        content.isVisible = shown == null
        if (shown != null) lce.root.displayedChild = lce.root.indexOfChild(shown)
    }
}
