package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryAltLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Same as ViewModelFactoryLambda: the activity's default factory, read per call.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
