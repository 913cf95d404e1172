package ru.tinkoff.acquiring.sdk.ui.customview.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/**
 * The status area of a screen: shows one of its children (the form, a [StatusView], ...) at a
 * time, chosen by the child's id.
 */
class StatusViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /** The id of the child shown; setting it shows the direct child with that id. */
    var showedViewId: Int
        get() = currentView?.id ?: View.NO_ID
        set(value) {
            val index = (0 until childCount).firstOrNull { getChildAt(it).id == value }
            requireNotNull(index) { "No child with id $value" }
            if (index != displayedChild) displayedChild = index
        }
}
