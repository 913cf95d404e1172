package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqSbpPaymentFlowFragmentBinding
import ru.tinkoff.acquiring.sdk.redesign.common.PaymentFlowResult
import ru.tinkoff.acquiring.sdk.ui.fragments.EmptyFragmentDirections

/**
 * The SBP flow (destination of `openPayBySbp`, [SbpPaymentFlowFragmentArgs]): hosts the SBP graph,
 * opens the bank list ([SbpPaymentFragment]) and, when that finds no bank app, the "no banks"
 * screen, whose Cancel ends the host activity as cancelled.
 */
class SbpPaymentFlowFragment : Fragment() {

    private val navHost: NavHostFragment
        get() = childFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AcqSbpPaymentFlowFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.acq_sbp_payment_graph)
            childFragmentManager.beginTransaction()
                .replace(R.id.main_content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val options = SbpPaymentFlowFragmentArgs.fromBundle(requireArguments()).paymentOptions
            host.navController.navigate(EmptyFragmentDirections.openSbpPayment(options))
        }
        SbpNoBanksStubFragment.registerResultListener(navHost.childFragmentManager, viewLifecycleOwner) {
            PaymentFlowResult.cancel(requireActivity())
        }
    }

    /** The bank list found no installed bank app: the "no banks" screen replaces it. */
    fun openNoBanksScreen() {
        navHost.navController.navigate(
            EmptyFragmentDirections.openNoBanksScreen(),
            NavOptions.Builder().setPopUpTo(R.id.emptyFragment, false).build()
        )
    }
}
