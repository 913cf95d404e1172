package ru.tinkoff.acquiring.sdk.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the 3-D Secure step needs, as the gateway gives it.
 *
 * @param paymentId the payment that waits for the check
 * @param acsUrl the issuer's page; null when no check is needed
 * @param md 3-D Secure 1: the merchant data posted back with the answer
 * @param paReq 3-D Secure 1: the payer authentication request
 * @param tdsServerTransId 3-D Secure 2: the 3DS server's transaction id
 * @param acsTransId 3-D Secure 2: the issuer's transaction id
 * @param version the protocol version, such as "1.0.0" or "2.1.0"
 */
@Parcelize
data class ThreeDsData(
    val paymentId: Long? = null,
    val acsUrl: String? = null,
    val md: String? = null,
    val paReq: String? = null,
    val tdsServerTransId: String? = null,
    val acsTransId: String? = null,
    val version: String? = null,
) : Parcelable {

    /** The check runs over 3-D Secure 2 (a CReq), not 1 (a PaReq). */
    val is3DsVersion2: Boolean get() = version?.startsWith("2") == true
}
