/*
 * A vertical LinearLayout that inflates acq_layout_text_field into itself and reads its title and
 * input type from the XML attributes once, at construction. It forwards text, title, focus, change
 * listeners and the enabled state to the inner input layout and edit text of its binding. The
 * error state only swaps the background drawable.
 */
package ru.tinkoff.acquiring.sdk.smartfield

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import ru.tinkoff.acquiring.sdk.R
import ru.tinkoff.acquiring.sdk.databinding.AcqLayoutTextFieldBinding

/**
 * A titled text field (`acq_layout_text_field`) with an error state. The title
 * comes from `android:hint`, the input type from `android:inputType`.
 */
class AcqTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: AcqLayoutTextFieldBinding

    init {
        orientation = VERTICAL
        binding = AcqLayoutTextFieldBinding.inflate(LayoutInflater.from(context), this)
        // obtainStyledAttributes wants the attributes in ascending id order: hint < inputType
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
        // getText gives null when android:hint is not set, which leaves the field without a title.
        binding.textInputLayout.hint = a.getText(0)
        // Without android:inputType the field accepts plain text.
        binding.editText.inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT)
        // Releases the TypedArray; this must come after both reads.
        a.recycle()
        setBackgroundResource(R.drawable.acq_text_field_bg)
    }

    val editText: AcqEditText get() = binding.editText

    var text: String?
        get() = binding.editText.text?.toString()
        set(value) = binding.editText.setText(value)

    var title: CharSequence?
        get() = binding.textInputLayout.hint
        set(value) {
            binding.textInputLayout.hint = value
        }

    /** Marks the field as wrong (red background) until set back to false. */
    var errorHighlighted: Boolean = false
        set(value) {
            field = value
            // Setting it to false restores the same normal background that init applies.
            setBackgroundResource(if (value) R.drawable.acq_text_field_bg_error else R.drawable.acq_text_field_bg)
        }

    fun requestViewFocus() {
        binding.editText.requestFocus()
    }

    fun addTextChangedListener(listener: (String) -> Unit) {
        // Reports the text after every change, giving an empty string for a null Editable; each
        // call adds one more listener, and none are removed.
        binding.editText.doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling the container alone does not reach its children, so the layout and the edit
        // text are set to match.
        binding.textInputLayout.isEnabled = enabled
        binding.editText.isEnabled = enabled
    }
}
