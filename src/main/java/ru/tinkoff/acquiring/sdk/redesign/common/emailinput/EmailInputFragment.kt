package ru.tinkoff.acquiring.sdk.redesign.common.emailinput

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.tinkoff.acquiring.sdk.databinding.AcqFragmentEmailInputBinding
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextFieldView

/**
 * The e-mail for the receipt (`acq_fragment_email_input`), the version used when the new card view
 * toggle is off.
 */
internal class EmailInputFragment : Fragment() {

    lateinit var emailInput: AcqTextFieldView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        emailInput = AcqFragmentEmailInputBinding.inflate(inflater, container, false).emailInput
        if (savedInstanceState == null) emailInput.text = arguments?.getString(EMAIL)
        bindEmailValidation(emailInput)
        return emailInput
    }

    companion object {
        private const val EMAIL = "email"

        /** The fragment with [email] typed in. */
        fun newInstance(email: String?) = EmailInputFragment().apply { arguments = bundleOf(EMAIL to email) }

        /** True for a well-formed e-mail address. */
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** Shows an error on [field] when focus leaves it with an invalid e-mail; typing clears it. */
        fun bindEmailValidation(field: AcqTextFieldView) {
            field.addTextChangedListener { field.errorHighlighted = false }
            field.editText.setOnFocusChangeListener { _, focused ->
                field.errorHighlighted = !focused && !isValidEmail(field.text.orEmpty().trim())
            }
        }
    }
}
