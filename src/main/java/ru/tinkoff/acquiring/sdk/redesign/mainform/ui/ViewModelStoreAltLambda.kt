package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreAltLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Same as ViewModelStoreLambda: view models are scoped to this activity.
     */
    override fun invoke() = activity.viewModelStore
}
