package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqMainPaymentFlowFragmentBinding
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainFormInputCardViewModel
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel
import ru.tinkoff.acquiring.sdk.redesign.payment.model.PaymentByCardState
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher

/**
 * The main payment form, which a merchant's app starts with [createIntent] for the order's
 * [PaymentOptions]. It hosts the main payment graph, whose flows end it with the payment's result
 * (RESULT_OK with a PaymentResult, an error, or RESULT_CANCELED).
 */
class MainPaymentFormActivity : AppCompatActivity() {

    internal val viewModel: MainPaymentFormViewModel by ViewModelLazy(
        MainPaymentFormViewModel::class,
        ViewModelStoreLambda(this),
        ViewModelFactoryLambda(this),
        ViewModelExtrasLambda(null, this)
    )

    /** The card pay component's view model. */
    internal val cardViewModel: MainFormInputCardViewModel by ViewModelLazy(
        MainFormInputCardViewModel::class,
        ViewModelStoreLambda(this),
        ViewModelFactoryLambda(this),
        ViewModelExtrasLambda(null, this)
    )

    private val threeDs = registerForActivityResult(ThreeDsLauncher.Contract) { cardViewModel.onThreeDsResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AcqMainPaymentFlowFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            // The start destination takes the Intent's extras (paymentOptions) as its arguments.
            val host = NavHostFragment.create(R.navigation.acq_main_payment_graph, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(binding.mainContent.id, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        // Not bound to STARTED: coming back from 3-D Secure must not launch it again before its result.
        lifecycleScope.launch {
            cardViewModel.paymentState.collect {
                when (it) {
                    is PaymentByCardState.ThreeDsUiNeeded -> threeDs.launch(it.params)
                    is PaymentByCardState.Success ->
                        PaymentFlowResult.success(this@MainPaymentFormActivity, PaymentResult(it.paymentId, it.cardId, it.rebillId))
                    is PaymentByCardState.Error -> PaymentFlowResult.error(this@MainPaymentFormActivity, it.throwable, it.paymentId)
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /** The Intent extra with the order's [PaymentOptions]; also the form's argument name. */
        const val EXTRA_OPTIONS = "paymentOptions"

        fun createIntent(context: Context, options: PaymentOptions): Intent =
            Intent(context, MainPaymentFormActivity::class.java).putExtra(EXTRA_OPTIONS, options)
    }
}
