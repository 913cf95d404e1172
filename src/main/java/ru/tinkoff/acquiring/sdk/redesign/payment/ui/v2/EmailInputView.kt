package ru.tinkoff.acquiring.sdk.redesign.payment.ui.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentEmailInputBinding
import ru.tinkoff.acquiring.sdk.redesign.common.emailinput.EmailInputFragment
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView

/**
 * The e-mail for the receipt (`acq_fragment_email_input`).
 */
class EmailInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AcqFragmentEmailInputBinding.inflate(LayoutInflater.from(context), this, true)

    val emailInput: AcqTextFieldView get() = binding.emailInput

    init {
        EmailInputFragment.bindEmailValidation(emailInput)
    }
}
