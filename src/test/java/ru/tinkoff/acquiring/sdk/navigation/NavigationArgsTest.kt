/*
 * Drives a table of Case entries, each pairing a navigation action id with every Directions
 * factory that builds it, the graphs that must declare it, and the expected arguments. The first
 * test runs each factory, passes its arguments through a real Parcel, reads them back through the
 * Args class or as a plain map, then inflates each listed graph with a stub fragment navigator and
 * checks the action's destination against those arguments. The second test feeds empty input to
 * every Args class and expects IllegalArgumentException. The third test feeds result codes and
 * intents to the 3-D Secure contract.
 */
package ru.tinkoff.acquiring.sdk.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.models.Card
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.options.*
import ru.tinkoff.acquiring.sdk.models.options.screen.*
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardFragmentArgs
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.PaymentBySavedCardFragmentArgs
import ru.tinkoff.acquiring.sdk.redesign.recurrent.ui.RecurrentPaymentFragmentArgs
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpPaymentFlowFragmentArgs
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.TpayFragmentArgs
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsFragmentArgs
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsLauncher
import ru.tinkoff.acquiring.sdk.ui.fragments.*
import ru.tinkoff.acquiring.sdk.ui.fragments.v2.AttachCardFragmentV2Args
import ru.tinkoff.acquiring.sdk.AttachCardGraphDirections as AG
import ru.tinkoff.acquiring.sdk.CardListGraphDirections as CG
import ru.tinkoff.acquiring.sdk.MainPaymentGraphDirections as MG
import ru.tinkoff.acquiring.sdk.PaymentByCardGraphDirections as PG
import ru.tinkoff.acquiring.sdk.QrCodeGraphDirections as QG
import ru.tinkoff.acquiring.sdk.RecurrentPaymentGraphDirections as RG
import ru.tinkoff.acquiring.sdk.SbpPaymentGraphDirections as SG
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormFragmentDirections as MF
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.PaymentByCardFragmentDirections as PF
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.PaymentByNewCardFragmentDirections as NF
import ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2.PaymentBySavedCardFragmentDirections as XF
import ru.tinkoff.acquiring.sdk.redesign.recurrent.ui.RecurrentPaymentFragmentDirections as RF
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpNoBanksStubFragmentDirections as SNF
import ru.tinkoff.acquiring.sdk.redesign.sbp.ui.SbpPaymentFlowFragmentDirections as SF
import ru.tinkoff.acquiring.sdk.redesign.tpay.ui.TpayFragmentDirections as TF
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsFragmentDirections as TDF
import ru.tinkoff.acquiring.sdk.ui.fragments.AttachCardFlowFragmentDirections as AFF
import ru.tinkoff.acquiring.sdk.ui.fragments.AttachCardFragmentDirections as ACF
import ru.tinkoff.acquiring.sdk.ui.fragments.DynamicQrCodeFragmentDirections as DQF
import ru.tinkoff.acquiring.sdk.ui.fragments.EmptyFragmentDirections as EF
import ru.tinkoff.acquiring.sdk.ui.fragments.StaticQrCodeFragmentDirections as SQF
import ru.tinkoff.acquiring.sdk.ui.fragments.v2.AttachCardFragmentV2Directions as AVF

/**
 * Every Directions function against its action id, the navigation graph that holds the action,
 * and the Args class of the destination; and the 3-D Secure launcher's results.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationArgsTest {

    /**
     * Fixtures shared by all cases; assertEquals compares them after a Parcel round trip, so their
     * equals must hold for the re-read copies.
     */
    private val po = PaymentOptions("TK", "PK", OrderOptions("o-1", 1000, "Order"), CustomerOptions("c-1", "a@b.ru"))
    private val card = Card("7", "430000******0777", "1230", "r-7")
    private val sco = SavedCardsOptions("TK", "PK", CustomerOptions("c-1"))
    private val aco = AttachCardOptions("TK", "PK", CustomerOptions("c-1"))
    /**
     * The named arguments fill the 3-D Secure version 2 fields; every openThreeDs case passes this
     * value with the last card digits "0777".
     */
    private val tds = ThreeDsData(5, "https://acs", tdsServerTransId = "s", acsTransId = "a", version = "2.1.0")

    /** [expected] is the Args read back by [args], or the Bundle's content when there is no Args class. */
    private class Case(
        val id: Int, val graphs: List<Int>, val expected: Any,
        val args: Pair<(Bundle) -> Any, (SavedStateHandle) -> Any>?, vararg val make: () -> NavDirections,
    )

    /**
     * Graph resources named in Case.graphs; a case with an empty list checks only the action id
     * and the arguments, not any graph.
     */
    private val main = R.navigation.acq_main_payment_graph
    private val byCard = R.navigation.acq_payment_by_card_graph
    private val recurrent = R.navigation.acq_recurrent_payment_graph
    private val sbp = R.navigation.acq_sbp_payment_graph

    /**
     * One Case per action id, except openPaymentByCard, which appears twice: in the main graph it
     * carries four plain arguments, while in the card and recurrent graphs it carries
     * PaymentByCardFragmentArgs. Each vararg lambda is a different Directions class building the
     * same action, so all of them must agree on id and arguments. Cases with a null args pair
     * compare the raw Bundle content against a map, key for key.
     */
    private val cases = listOf(
        Case(R.id.openEmptyScreen, listOf(main), emptyMap<String, Any?>(), null,
            { MG.openEmptyScreen() }, { MF.openEmptyScreen() }, { SF.openEmptyScreen() }, { TF.openEmptyScreen() }),
        Case(R.id.openMainPaymentForm, listOf(main), mapOf("paymentOptions" to po, "card" to card), null,
            { MG.openMainPaymentForm(po, card) }, { MF.openMainPaymentForm(po, card) },
            { SF.openMainPaymentForm(po, card) }, { TF.openMainPaymentForm(po, card) }),
        Case(R.id.openPaymentByCard, listOf(main),
            mapOf("paymentOptions" to po, "card" to card, "showArrow" to true, "isNewCardViewToggleEnabled" to false), null,
            { MG.openPaymentByCard(po, false, card, true) }, { MF.openPaymentByCard(po, false, card, true) },
            { SF.openPaymentByCard(po, false, card, true) }, { TF.openPaymentByCard(po, false, card, true) }),
        Case(R.id.openPayBySbp, listOf(main), SbpPaymentFlowFragmentArgs(po),
            SbpPaymentFlowFragmentArgs::fromBundle to SbpPaymentFlowFragmentArgs::fromSavedStateHandle,
            { MG.openPayBySbp(po) }, { MF.openPayBySbp(po) }, { SF.openPayBySbp(po) }, { TF.openPayBySbp(po) }),
        Case(R.id.openPayByTpay, listOf(main), TpayFragmentArgs(po, "2"),
            TpayFragmentArgs::fromBundle to TpayFragmentArgs::fromSavedStateHandle,
            { MG.openPayByTpay(po, "2") }, { MF.openPayByTpay(po, "2") }, { SF.openPayByTpay(po, "2") }, { TF.openPayByTpay(po, "2") }),
        Case(R.id.openPayByMirPay, listOf(main), mapOf("paymentOptions" to po), null,
            { MG.openPayByMirPay(po) }, { MF.openPayByMirPay(po) }, { SF.openPayByMirPay(po) }, { TF.openPayByMirPay(po) }),
        Case(R.id.changeCard, emptyList(), mapOf("savedCardsOptions" to sco, "paymentOptions" to po, "card" to card), null,
            { MG.changeCard(sco, po, card) }, { MF.changeCard(sco, po, card) }, { SF.changeCard(sco, po, card) },
            { TF.changeCard(sco, po, card) }, { PG.changeCard(sco, po, card) }, { PF.changeCard(sco, po, card) },
            { NF.changeCard(sco, po, card) }, { XF.changeCard(sco, po, card) }, { RG.changeCard(sco, po, card) },
            { RF.changeCard(sco, po, card) }),
        Case(R.id.openThreeDs, listOf(main, byCard, recurrent), ThreeDsFragmentArgs(po, tds, "0777"),
            ThreeDsFragmentArgs::fromBundle to ThreeDsFragmentArgs::fromSavedStateHandle,
            { MG.openThreeDs(po, tds, "0777") }, { MF.openThreeDs(po, tds, "0777") }, { SF.openThreeDs(po, tds, "0777") },
            { TF.openThreeDs(po, tds, "0777") }, { PG.openThreeDs(po, tds, "0777") }, { PF.openThreeDs(po, tds, "0777") },
            { NF.openThreeDs(po, tds, "0777") }, { XF.openThreeDs(po, tds, "0777") }, { RG.openThreeDs(po, tds, "0777") },
            { RF.openThreeDs(po, tds, "0777") }, { AG.openThreeDs(po, tds, "0777") }, { TDF.openThreeDs(po, tds, "0777") },
            { ACF.openThreeDs(po, tds, "0777") }, { AVF.openThreeDs(po, tds, "0777") }),
        Case(R.id.openPaymentByCard, listOf(byCard, recurrent), PaymentByCardFragmentArgs(po, card, true),
            PaymentByCardFragmentArgs::fromBundle to PaymentByCardFragmentArgs::fromSavedStateHandle,
            { PG.openPaymentByCard(po, card, true) }, { PF.openPaymentByCard(po, card, true) },
            { NF.openPaymentByCard(po, card, true) }, { XF.openPaymentByCard(po, card, true) },
            { RG.openPaymentByCard(po, card, true) }, { RF.openPaymentByCard(po, card, true) }),
        Case(R.id.openPaymentByNewCard, listOf(byCard), mapOf("paymentOptions" to po, "showArrow" to true), null,
            { PG.openPaymentByNewCard(po, true) }, { PF.openPaymentByNewCard(po, true) },
            { NF.openPaymentByNewCard(po, true) }, { XF.openPaymentByNewCard(po, true) }),
        Case(R.id.openPaymentBySavedCard, listOf(byCard), PaymentBySavedCardFragmentArgs(po, card, true),
            PaymentBySavedCardFragmentArgs::fromBundle to PaymentBySavedCardFragmentArgs::fromSavedStateHandle,
            { PG.openPaymentBySavedCard(po, card, true) }, { PF.openPaymentBySavedCard(po, card, true) },
            { NF.openPaymentBySavedCard(po, card, true) }, { XF.openPaymentBySavedCard(po, card, true) }),
        Case(R.id.openRecurrentPayment, listOf(recurrent), RecurrentPaymentFragmentArgs(po, card),
            RecurrentPaymentFragmentArgs::fromBundle to RecurrentPaymentFragmentArgs::fromSavedStateHandle,
            { RG.openRecurrentPayment(po, card) }, { RF.openRecurrentPayment(po, card) }),
        Case(R.id.openSbpPayment, listOf(sbp), mapOf("paymentOptions" to po), null,
            { SG.openSbpPayment(po) }, { SNF.openSbpPayment(po) }, { EF.openSbpPayment(po) }),
        Case(R.id.openNoBanksScreen, listOf(sbp), emptyMap<String, Any?>(), null,
            { SG.openNoBanksScreen() }, { SNF.openNoBanksScreen() }, { EF.openNoBanksScreen() }),
        Case(R.id.openEmptyFragment, emptyList(), emptyMap<String, Any?>(), null,
            { AG.openEmptyFragment() }, { TDF.openEmptyFragment() }, { ACF.openEmptyFragment() }, { AVF.openEmptyFragment() }),
        Case(R.id.openAttachCard, emptyList(), AttachCardFragmentArgs(aco, false),
            AttachCardFragmentArgs::fromBundle to AttachCardFragmentArgs::fromSavedStateHandle,
            { AG.openAttachCard(aco, false) }, { TDF.openAttachCard(aco, false) },
            { ACF.openAttachCard(aco, false) }, { AVF.openAttachCard(aco, false) }),
        Case(R.id.openAttachCardV2, emptyList(), AttachCardFragmentV2Args(aco),
            AttachCardFragmentV2Args::fromBundle to AttachCardFragmentV2Args::fromSavedStateHandle,
            { AG.openAttachCardV2(aco) }, { TDF.openAttachCardV2(aco) }, { ACF.openAttachCardV2(aco) }, { AVF.openAttachCardV2(aco) }),
        Case(R.id.openCardList, emptyList(), mapOf("savedCardsOptions" to sco, "paymentOptions" to po, "card" to card), null,
            { CG.openCardList(sco, po, card) }, { AFF.openCardList(sco, po, card) }),
        Case(R.id.openAttachCardFlow, emptyList(), AttachCardFlowFragmentArgs(aco, true),
            AttachCardFlowFragmentArgs::fromBundle to AttachCardFlowFragmentArgs::fromSavedStateHandle,
            { CG.openAttachCardFlow(aco, true) }, { AFF.openAttachCardFlow(aco, true) }),
        Case(R.id.payByNewCard, emptyList(),
            mapOf("paymentOptions" to po, "card" to card, "showArrow" to true, "isNewCardViewToggleEnabled" to true), null,
            { CG.payByNewCard(po, true, card, true) }, { AFF.payByNewCard(po, true, card, true) }),
        Case(R.id.openStaticQr, emptyList(), StaticQrCodeFragmentArgs(aco),
            StaticQrCodeFragmentArgs::fromBundle to StaticQrCodeFragmentArgs::fromSavedStateHandle,
            { QG.openStaticQr(aco) }, { DQF.openStaticQr(aco) }, { SQF.openStaticQr(aco) }),
        Case(R.id.openDynamicQr, emptyList(), DynamicQrCodeFragmentArgs(po),
            DynamicQrCodeFragmentArgs::fromBundle to DynamicQrCodeFragmentArgs::fromSavedStateHandle,
            { QG.openDynamicQr(po) }, { DQF.openDynamicQr(po) }, { SQF.openDynamicQr(po) }),
    )

    /**
     * Reads every key without knowing its type, for comparison with the expected maps and for
     * building a SavedStateHandle; Bundle.get is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.toMap() = keySet().associateWith { get(it) }

    /** The Bundle as it comes back after the system has parcelled it (saved state, process death). */
    private fun Bundle.parcelled(): Bundle {
        // The Parcel comes from the pool and goes back to it through recycle once the Bundle has
        // been read.
        val parcel = Parcel.obtain()
        parcel.writeBundle(this)
        // Rewinds to the start; readBundle would otherwise read from the end of the written data.
        parcel.setDataPosition(0)
        // The test class loader lets the SDK's Parcelable models be rebuilt from the Parcel.
        return parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    /**
     * Builds a graph outside any NavController; only the nested-graph navigator and a stub named
     * fragment are registered, so fragment destinations become plain NavDestination objects and no
     * fragment class is loaded.
     */
    private fun inflate(graph: Int): NavGraph {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination("fragment")
        })
        return NavInflater(ApplicationProvider.getApplicationContext(), provider).inflate(graph)
    }

    @Test
    fun `directions carry the action id and arguments that the graph and the Args read back`() {
        // Every factory of every case runs through the same checks; index is its position in the
        // vararg list, so a failure points at one Directions class.
        for (case in cases) for ((index, make) in case.make.withIndex()) {
            // Failure label from the expected value's class and the factory position, for example
            // ThreeDsFragmentArgs #3 for TF.openThreeDs.
            val at = "${case.expected.javaClass.simpleName} #$index"
            val directions = make()
            assertEquals(at, case.id, directions.actionId)
            // Checked after a Parcel round trip, so the values are what a restored back stack
            // entry would see.
            val bundle = directions.arguments.parcelled()
            // With an Args class the decoded Args must equal the expected one; without one the
            // whole Bundle content must equal the expected map, so an extra or missing key fails.
            assertEquals(at, case.expected, case.args?.first?.invoke(bundle) ?: bundle.toMap())
            // The same content loaded into a SavedStateHandle must decode to the same Args,
            // covering the second construction path.
            case.args?.second?.let { assertEquals(at, case.expected, it(SavedStateHandle(bundle.toMap()))) }
            for (graphId in case.graphs) {
                val graph = inflate(graphId)
                // Looked up on the graph itself, so the action has to be declared at graph level
                // in every listed graph.
                val action = graph.getAction(case.id)
                assertNotNull(at, action)
                val destination = graph.findNode(action!!.destinationId)!!
                // Defaults declared on the destination are merged in, so arguments the Directions
                // left out still count as present in the loop below.
                val withDefaults = destination.addInDefaultArgs(bundle)!!
                // The Directions may not send a key that the destination does not declare.
                assertTrue(at, destination.arguments.keys.containsAll(bundle.keySet()))
                // Each declared argument must be present and either null where nullable or an
                // instance of its declared type.
                for ((name, argument) in destination.arguments) {
                    val value = argument.type[withDefaults, name]
                    // NavType names boolean and string map to Java classes here; the boxed Boolean
                    // class is needed because the value comes back boxed, and any other name is
                    // loaded as a class name, which is how Parcelable argument types are named.
                    val type = when (argument.type.name) {
                        "boolean" -> Boolean::class.javaObjectType
                        "string" -> String::class.java
                        else -> Class.forName(argument.type.name)
                    }
                    assertTrue("$at $name", withDefaults.containsKey(name) && (value == null && argument.isNullable || type.isInstance(value)))
                }
            }
        }
    }

    @Test
    fun `Args throw IllegalArgumentException without a required argument`() {
        for (case in cases) {
            // Cases without an Args class have nothing to construct and are skipped.
            val (fromBundle, fromHandle) = case.args ?: continue
            // An empty Bundle and an empty SavedStateHandle must both be rejected by every Args
            // class.
            assertThrows(IllegalArgumentException::class.java) { fromBundle(Bundle()) }
            assertThrows(IllegalArgumentException::class.java) { fromHandle(SavedStateHandle()) }
        }
        // The card key is present but holds null, so the card argument is rejected for its null
        // value rather than its absence.
        val noCard = Bundle().apply { putParcelable("paymentOptions", po); putParcelable("card", null) }
        assertThrows(IllegalArgumentException::class.java) { RecurrentPaymentFragmentArgs.fromBundle(noCard) }
    }

    @Test
    fun `3-D Secure results parse into Success, Error and Cancelled`() {
        // Each call below gives the contract a result code and an intent and checks which Result
        // subtype comes back.
        val contract = ThreeDsLauncher.Contract
        val paid = PaymentResult(5, "7", "r-7")
        // RESULT_OK with a PaymentResult under result_data gives Success holding that same result.
        val success = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("result_data", paid))
        assertEquals(paid, (success as ThreeDsLauncher.Result.Success).result)

        val failed = Intent().putExtra("result_error", IllegalStateException("declined")).putExtra("extra_payment_id", 5L)
        // Code 564 with an exception under result_error gives Error carrying the exception and the
        // payment id from extra_payment_id.
        val error = contract.parseResult(564, failed) as ThreeDsLauncher.Result.Error
        assertEquals("declined", error.error.message)
        assertEquals(5L, error.paymentId)
        // Code 564 with no intent still gives Error, with a null payment id.
        assertEquals(null, (contract.parseResult(564, null) as ThreeDsLauncher.Result.Error).paymentId)

        // RESULT_CANCELED, and also RESULT_OK without an intent, both end as Cancelled.
        assertEquals(ThreeDsLauncher.Result.Cancelled, contract.parseResult(Activity.RESULT_CANCELED, Intent()))
        assertEquals(ThreeDsLauncher.Result.Cancelled, contract.parseResult(Activity.RESULT_OK, null))
    }
}
