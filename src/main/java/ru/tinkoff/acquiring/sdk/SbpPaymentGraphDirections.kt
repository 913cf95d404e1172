/*
 * Builds navigation directions for the SBP payment graph. One action goes to the no-banks screen
 * with no arguments, and one goes to the SBP payment screen carrying PaymentOptions. The arguments
 * getter packs those options into a new Bundle under "paymentOptions" each time it is read.
 */
package ru.tinkoff.acquiring.sdk

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class SbpPaymentGraphDirections private constructor() {
  public companion object {
    public fun openSbpPayment(paymentOptions: PaymentOptions): NavDirections =
        OpenSbpPayment(paymentOptions)

    public fun openNoBanksScreen(): NavDirections = ActionOnlyNavDirections(R.id.openNoBanksScreen)
  }

  private data class OpenSbpPayment(
    public val paymentOptions: PaymentOptions,
  ) : NavDirections {
    public override val actionId: Int = R.id.openSbpPayment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          result.putParcelable("paymentOptions", this.paymentOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOptions::class.java)) {
          result.putSerializable("paymentOptions", this.paymentOptions as Serializable)
        } else {
          // This throws only when arguments is read, not when openSbpPayment creates the
          // direction.
          throw UnsupportedOperationException(PaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
