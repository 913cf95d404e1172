/*
 * Returns the activity's view-model store each time it is invoked.
 */
package ru.tinkoff.acquiring.sdk.redesign.mainform.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
