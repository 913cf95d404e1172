package ru.tinkoff.acquiring.sdk.ui.customview.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import ru.tinkoff.acquiring.sdk.databinding.AcqStatusViewBinding
import ru.tinkoff.acquiring.sdk.ui.customview.LoaderButton

/**
 * A status message (`acq_status_view`): icon, title, description, amount and a [button]. A text
 * set to null or empty hides its view; the button shows once it has a text.
 */
class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AcqStatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The action under the message, hidden until [buttonText] is set. */
    val button: LoaderButton get() = binding.button

    var title: CharSequence?
        get() = binding.title.text
        set(value) = binding.title.show(value)

    var description: CharSequence?
        get() = binding.description.text
        set(value) = binding.description.show(value)

    var amount: CharSequence?
        get() = binding.amount.text
        set(value) = binding.amount.show(value)

    var buttonText: CharSequence?
        get() = button.text.takeIf { button.visibility == View.VISIBLE }
        set(value) {
            button.text = value ?: ""
            button.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    fun setIcon(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }

    /** Shows a status at once: its icon, title, description and button text (null hides them). */
    fun show(@DrawableRes icon: Int, title: CharSequence?, description: CharSequence?, buttonText: CharSequence? = null) {
        setIcon(icon)
        this.title = title
        this.description = description
        this.buttonText = buttonText
    }

    private fun TextView.show(value: CharSequence?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
