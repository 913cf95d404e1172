package ru.tinkoff.acquiring.sdk.redesign.sbp

import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import java.io.IOException

/** A bank of the SBP directory: its name, logo address, link schema and app package. */
data class SbpBank(
    val bankName: String?,
    val logoURL: String?,
    val schema: String?,
    @SerializedName("package_name") val packageName: String?
)

/**
 * The SBP bank directory (`<gateway url>sbp/banks`): [load] reads it on Dispatchers.IO,
 * [installed] keeps the banks whose app [packageManager] knows.
 */
class SbpBankDirectory(private val packageManager: PackageManager) {

    private class Answer(val dictionary: List<SbpBank>?)

    suspend fun load(): List<SbpBank> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(AcquiringSdk.gatewayUrl + "sbp/banks").build()
        AcquiringSdk.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("sbp/banks: HTTP ${response.code}")
            Gson().fromJson(response.body!!.charStream(), Answer::class.java)?.dictionary.orEmpty()
        }
    }

    /** The banks of [banks] whose app is installed. */
    fun installed(banks: List<SbpBank>): List<SbpBank> = banks.filter { bank ->
        bank.packageName != null && try {
            packageManager.getPackageInfo(bank.packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
