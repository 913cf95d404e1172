/*
 * Returns the activity's default view-model factory, read at call time rather than at
 * construction.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
