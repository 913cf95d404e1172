package ru.tinkoff.acquiring.sdk.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.tinkoff.acquiring.sdk.R

/**
 * A button with a text and a loading state. The text comes from `android:text`; while [isLoading]
 * a progress indicator replaces it and clicks are ignored. Click listeners are the View's own.
 */
class LoaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.acq_colorOnPrimary))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.acq_text_button))
    }

    private val progress = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    /** The button's label. */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /** Shows the progress indicator instead of the text and ignores clicks while true. */
    var isLoading: Boolean = false
        set(value) {
            field = value
            textView.visibility = if (value) View.INVISIBLE else View.VISIBLE
            progress.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        textView.text = a.getText(0) ?: ""
        a.recycle()
        if (background == null) setBackgroundResource(R.drawable.acq_button_bg)
        minimumHeight = resources.getDimensionPixelSize(R.dimen.acq_button_height)
        isClickable = true
        isFocusable = true
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val size = resources.getDimensionPixelSize(R.dimen.acq_button_progress)
        addView(progress, LayoutParams(size, size, Gravity.CENTER))
    }

    override fun performClick(): Boolean = if (isLoading) false else super.performClick()
}
