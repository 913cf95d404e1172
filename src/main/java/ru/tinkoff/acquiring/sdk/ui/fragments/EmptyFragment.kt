package ru.tinkoff.acquiring.sdk.ui.fragments

import androidx.fragment.app.Fragment

/**
 * The blank start of a flow's graph, which the flow leaves by [EmptyFragmentDirections].
 */
class EmptyFragment : Fragment()
