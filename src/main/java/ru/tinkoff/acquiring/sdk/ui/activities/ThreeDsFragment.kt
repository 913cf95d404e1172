package ru.tinkoff.acquiring.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.models.ThreeDsData
import ru.tinkoff.acquiring.sdk.models.result.PaymentResult
import ru.tinkoff.acquiring.sdk.requests.GetStateRequest
import ru.tinkoff.acquiring.sdk.responses.ResponseStatus
import java.net.URLEncoder

/**
 * The 3-D Secure screen ([ThreeDsFragmentArgs]): posts the challenge form to the issuer's page
 * (the ACS URL) in a WebView; when the page returns to [AcquiringSdk.termUrl], asks the gateway
 * for the payment's status and ends its activity with the result that [ThreeDsLauncher] reads.
 */
class ThreeDsFragment : Fragment() {

    private val args by lazy { ThreeDsFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: ThreeDsViewModel by viewModels {
        viewModelFactory { initializer { ThreeDsViewModel(AcquiringSdk(args.options), args.threeDsData.paymentId) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // The term URL's page has loaded: the gateway has the challenge's answer.
                override fun onPageFinished(view: WebView, url: String?) {
                    if (url?.startsWith(AcquiringSdk.termUrl) == true) viewModel.complete()
                }
            }
            val data = args.threeDsData
            postUrl(data.acsUrl!!, challengeForm(data).toByteArray())
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.result.filterNotNull().collect(::finishWith)
            }
        }
    }

    private fun finishWith(result: ThreeDsLauncher.Result) = requireActivity().run {
        when (result) {
            is ThreeDsLauncher.Result.Success ->
                setResult(Activity.RESULT_OK, Intent().putExtra(ThreeDsActivity.RESULT_DATA, result.result))
            is ThreeDsLauncher.Result.Error -> setResult(ThreeDsActivity.RESULT_ERROR, Intent()
                .putExtra(ThreeDsActivity.ERROR_DATA, result.error)
                .putExtra(ThreeDsActivity.EXTRA_PAYMENT_ID, result.paymentId))
            ThreeDsLauncher.Result.Cancelled -> setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        /**
         * The form the issuer's page takes: PaReq, MD and TermUrl for 3-D Secure 1; for 2 a creq,
         * the base64url of the challenge request's JSON.
         */
        internal fun challengeForm(data: ThreeDsData): String {
            fun enc(value: String?) = URLEncoder.encode(value.orEmpty(), "UTF-8")
            if (!data.is3DsVersion2) {
                return "PaReq=${enc(data.paReq)}&MD=${enc(data.md)}&TermUrl=${enc(AcquiringSdk.termUrl)}"
            }
            val creq = JSONObject()
                .put("threeDSServerTransID", data.tdsServerTransId)
                .put("acsTransID", data.acsTransId)
                .put("messageVersion", data.version)
                .put("messageType", "CReq")
                .put("challengeWindowSize", "05")
            val encoded = Base64.encodeToString(creq.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return "creq=${enc(encoded)}"
        }
    }
}

/** Asks the gateway how the payment ended once the challenge is over; [result] is null until then. */
internal class ThreeDsViewModel(private val sdk: AcquiringSdk, private val paymentId: Long?) : ViewModel() {

    private val _result = MutableStateFlow<ThreeDsLauncher.Result?>(null)
    val result: StateFlow<ThreeDsLauncher.Result?> = _result
    private var completing = false

    /** CONFIRMED or AUTHORIZED is success; any other status, or a failed call, is an error. */
    fun complete() {
        if (completing) return
        completing = true
        viewModelScope.launch {
            _result.value = try {
                when (val status = sdk.getState(GetStateRequest(requireNotNull(paymentId))).status) {
                    ResponseStatus.CONFIRMED, ResponseStatus.AUTHORIZED -> ThreeDsLauncher.Result.Success(PaymentResult(paymentId))
                    else -> ThreeDsLauncher.Result.Error(IllegalStateException("Payment $paymentId is $status after 3-D Secure"), paymentId)
                }
            } catch (e: Exception) {
                ThreeDsLauncher.Result.Error(e, paymentId)
            }
        }
    }
}
