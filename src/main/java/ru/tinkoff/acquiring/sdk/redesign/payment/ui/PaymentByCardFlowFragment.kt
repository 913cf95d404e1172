package ru.tinkoff.acquiring.sdk.redesign.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ru.tinkoff.acquiring.sdk.PaymentByCardGraphDirections
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqPaymentByCardFlowFragmentBinding
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

/**
 * The card payment flow (`acq_payment_by_card_flow_fragment`), destination of `openPaymentByCard`:
 * hosts the payment-by-card graph and opens its screen. With the new card view toggle on
 * ("isNewCardViewToggleEnabled") that is `openPaymentBySavedCard` when a card is given, else
 * `openPaymentByNewCard`; with it off, `openPaymentByCard`. Its arguments: "paymentOptions",
 * "card", "showArrow", "isNewCardViewToggleEnabled".
 */
internal class PaymentByCardFlowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AcqPaymentByCardFlowFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val args = requireArguments()
        val options = requireNotNull(BundleCompat.getParcelable(args, "paymentOptions", PaymentOptions::class.java))
        val card = BundleCompat.getParcelable(args, "card", Card::class.java)
        val showArrow = args.getBoolean("showArrow")
        val host = NavHostFragment.create(R.navigation.acq_payment_by_card_graph)
        childFragmentManager.beginTransaction()
            .replace(R.id.main_content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        host.navController.navigate(
            when {
                !args.getBoolean("isNewCardViewToggleEnabled") ->
                    PaymentByCardGraphDirections.openPaymentByCard(options, card, showArrow)
                card != null -> PaymentByCardGraphDirections.openPaymentBySavedCard(options, card, showArrow)
                else -> PaymentByCardGraphDirections.openPaymentByNewCard(options, showArrow)
            }
        )
    }
}
