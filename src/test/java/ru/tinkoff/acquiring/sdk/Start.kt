/*
 * Launches the library's screens under Robolectric against a GatewayStub server, so they can be
 * looked at; nothing here is asserted. Each method builds PaymentOptions from system properties
 * through order() and starts an activity from its createIntent. It then uses waitUntil to pump the
 * main looper until the screen leaves its loading or charging state, and passes the window's decor
 * view to show(). show prints the visible texts and renders the view into a PNG under target/. A
 * failure shows only as a thrown exception.
 */
package ru.tinkoff.acquiring.sdk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import gateway.GatewayStub
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.tinkoff.acquiring.sdk.models.CardData
import ru.tinkoff.acquiring.sdk.models.options.CustomerOptions
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.presentation.vm.MainPaymentFormViewModel
import ru.tinkoff.acquiring.sdk.redesign.mainform.ui.MainPaymentFormActivity
import ru.tinkoff.acquiring.sdk.redesign.recurrent.presentation.RecurrentPaymentState
import ru.tinkoff.acquiring.sdk.redesign.recurrent.ui.RecurrentPaymentActivity
import ru.tinkoff.acquiring.sdk.redesign.recurrent.ui.RecurrentPaymentFragment
import ru.tinkoff.acquiring.sdk.requests.FinishAuthorizeRequest
import ru.tinkoff.acquiring.sdk.requests.GetCardListRequest
import ru.tinkoff.acquiring.sdk.requests.InitRequest
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsActivity
import ru.tinkoff.acquiring.sdk.ui.activities.ThreeDsFragment
import java.io.File
import java.math.BigDecimal

/**
 * Starts of the library's screens under Robolectric, its host here (not tests: Surefire runs this
 * class only when it is named with -Dtest). Each start runs the gateway stand-in, starts a screen,
 * prints its visible texts and writes a PNG of it into target/.
 *
 * Main payment form: `mvn test -Dtest=Start#mainForm -Dorder.amount=1000.00
 * -Dorder.description="Order 42" -Dcustomer.key=TestCustomer`
 * (optional: -Dterminal.key, default TestTerminal).
 * Recurrent payment: `mvn test -Dtest=Start#recurrentPayment -Dorder.amount=500.00
 * -Dcustomer.key=TestCustomer -Dcard.id=100001` (the customer's saved card that is charged).
 * 3-D Secure: `mvn test -Dtest=Start#threeDs -Dorder.amount=1000.00 -Dcard.number=4000000000000002`
 * (a card that the gateway routes to 3-D Secure; the challenge page is printed, as the WebView gets it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
class Start {

    /**
     * This is a per-test rule, so each start gets a fresh stub, and the gateway URL property is
     * set before any activity is built.
     */
    @get:Rule
    val gateway = GatewayRule()

    @Before
    fun announce() = println("Gateway stand-in at ${gateway.url}")

    @Test
    fun mainForm() {
        val intent = MainPaymentFormActivity.createIntent(ApplicationProvider.getApplicationContext(), order())
        // setup() drives the activity to resumed, so its view model has already begun loading.
        val activity = Robolectric.buildActivity(MainPaymentFormActivity::class.java, intent).setup().get()
        // The wait ends as soon as the state is anything other than Loading, error states
        // included.
        waitUntil { activity.viewModel.state.value !is MainPaymentFormViewModel.State.Loading }
        show(activity.window.decorView, "main-form")
    }

    @Test
    fun recurrentPayment() {
        val options = order()
        // Without -Dcard.id, the stub's saved card is used.
        val cardId = System.getProperty("card.id") ?: GatewayStub.SAVED_CARD_ID
        // The !! on customerKey fails when -Dcustomer.key is missing, and first() fails when no
        // saved card has the chosen id.
        val card = runBlocking { AcquiringSdk(options).getCardList(GetCardListRequest(options.customer.customerKey!!)) }
            .cardList.first { it.cardId == cardId }
        val intent = RecurrentPaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), options, card)
        val activity = Robolectric.buildActivity(RecurrentPaymentActivity::class.java, intent).setup().get()
        // This is a lambda, so the fragment two levels of primaryNavigationFragment down is looked
        // up again on each poll rather than once.
        val fragment = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as RecurrentPaymentFragment }
        waitUntil { fragment().viewModel.stateFlow.value !is RecurrentPaymentState.Charging }
        show(activity.window.decorView, "recurrent-payment")
    }

    @Test
    fun threeDs() {
        val options = order()
        val sdk = AcquiringSdk(options)
        // Without -Dcard.number, the stub's 3-D Secure 2 card is used, with expiry 12/40 and CVC
        // 123.
        val card = CardData(System.getProperty("card.number") ?: GatewayStub.CARD_3DS_V2, "12/40", "123")
        // Opens a payment and takes the 3-D Secure data that finishAuthorize returns for this
        // card.
        val data = runBlocking {
            val paymentId = sdk.init(InitRequest(options)).paymentId!!
            sdk.finishAuthorize(FinishAuthorizeRequest(paymentId, card)).threeDsData
        }
        // The last four digits serve as the pan suffix, and the CardData itself is passed as the
        // payment source.
        val intent = ThreeDsActivity.createIntent(ApplicationProvider.getApplicationContext(), options, data, card.pan.takeLast(4), card)
        val activity = Robolectric.buildActivity(ThreeDsActivity::class.java, intent).setup().get()
        println("Challenge page: ${data.acsUrl}")
        // Posts the same form that the fragment's WebView posts, so the page printed is the one
        // the WebView receives.
        val page = OkHttpClient().newCall(Request.Builder().url(data.acsUrl!!)
            .post(ThreeDsFragment.challengeForm(data).toRequestBody("application/x-www-form-urlencoded".toMediaType())).build())
            .execute().use { it.body!!.string() }
        // Turns every tag into a line break, then prints each trimmed line that is not empty.
        page.replace(Regex("<[^>]*>"), "\n").lines().map { it.trim() }.filter { it.isNotEmpty() }.forEach(::println)
        show(activity.window.decorView, "three-ds")
    }

    companion object {
        /** The order of the command line: amount, description, customer and terminal. */
        private fun order() = PaymentOptions(
            System.getProperty("terminal.key") ?: GatewayStub.TERMINAL_KEY, "public-key",
            OrderOptions("order-${System.currentTimeMillis()}", kopecks(System.getProperty("order.amount") ?: "1000.00"),
                System.getProperty("order.description")),
            CustomerOptions(System.getProperty("customer.key"))
        )

        /**
         * Moves the decimal point two places, so "1000.00" becomes 100000; longValueExact throws
         * for "12.345", which becomes 1234.5, or for a value too large for a Long.
         */
        private fun kopecks(amount: String) = BigDecimal(amount).movePointRight(2).longValueExact()

        /** Prints the visible texts of [root] (an empty field shows its hint) and writes target/[name].png. */
        fun show(root: View, name: String) {
            visibleTexts(root).forEach(::println)
            // Uses the laid-out size; a width or height of zero makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Under the NATIVE graphics mode of the class annotation, this draw produces real
            // pixels.
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory of the run.
            val file = File("target/$name.png")
            // The quality of 100 has no effect, because PNG is lossless.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen written to ${file.absolutePath}")
        }

        fun visibleTexts(view: View): List<String> = when {
            // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
            // skipped as a whole.
            !view.isShown -> emptyList()
            // EditText is tested before TextView, its superclass: an empty field yields its hint
            // in brackets, or nothing if it has no hint.
            view is EditText -> listOfNotNull(view.text?.toString()?.ifEmpty { null } ?: view.hint?.let { "[$it]" })
            view is TextView -> listOfNotNull(view.text?.toString()?.ifBlank { null })
            // Collects the texts of the children depth-first, in child order.
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
