/*
 * A stub screen with a toolbar, an OK button and a details button. The back press, the OK button
 * and the toolbar navigation icon each post Result.Cancel as a fragment result to the parent
 * FragmentManager under a fixed key. The details button opens the web page in URL_NSPK through an
 * ACTION_VIEW intent and posts no result. The host must call registerResultListener on that same
 * FragmentManager to receive the result.
 */
package ru.tinkoff.acquiring.sdk.redesign.sbp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import kotlinx.parcelize.Parcelize
import ru.tinkoff.acquiring.sdk.databinding.FragmentSbpNoBanksStubBinding

class SbpNoBanksStubFragment : Fragment() {

    companion object {
        private const val TAG = "SbpNoBanksStubFragment"

        /**
         * setResult and registerResultListener must use the same key, or the listener never fires.
         */
        private const val FRAGMENT_RESULT_KEY = "$TAG.FRAGMENT_RESULT_KEY"
        private const val FRAGMENT_RESULT_BUNDLE_KEY = "$TAG.FRAGMENT_RESULT_BUNDLE_KEY"

        private const val URL_NSPK = "https://sbp.nspk.ru/participants/"

        @JvmStatic
        fun newInstance(): SbpNoBanksStubFragment = SbpNoBanksStubFragment()

        /**
         * Pass the FragmentManager that hosts this fragment (its parentFragmentManager), because
         * setResult posts there. FragmentManager delivers the result only while lifecycleOwner is
         * at least STARTED.
         */
        fun registerResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: (Result) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(
                FRAGMENT_RESULT_KEY,
                lifecycleOwner
            ) { _, bundle ->
                val result = bundle.getParcelable<Result>(FRAGMENT_RESULT_BUNDLE_KEY)
                // A bundle without a Result under the bundle key is dropped and the listener is
                // not called.
                if (result != null) {
                    listener(result)
                }
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views once its
     * view is gone. Accesses use ?. and do nothing when it is null.
     */
    private var binding: FragmentSbpNoBanksStubBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSbpNoBanksStubBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, it replaces the default back handling, and the host decides what to do with
        // Cancel.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            setResult(Result.Cancel)
        }

        binding?.acqButtonOk?.setOnClickListener {
            setResult(Result.Cancel)
        }

        binding?.acqButtonDetails?.setOnClickListener {

            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(URL_NSPK)
            )
            startActivity(browserIntent)
        }
    }

    private fun initToolbar() {

        binding?.acqToolbar?.let { toolbar ->
            (requireActivity() as? AppCompatActivity)?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener {
                setResult(Result.Cancel)
            }
        }
    }

    /**
     * Every exit path goes through here. If no listener is registered yet, FragmentManager keeps
     * this result, and a later result under the same key replaces it.
     */
    private fun setResult(result: Result) {
        parentFragmentManager.setFragmentResult(
            FRAGMENT_RESULT_KEY,
            bundleOf(
                FRAGMENT_RESULT_BUNDLE_KEY to result
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Parcelable so it can be put in a Bundle. Cancel is its only variant.
     */
    sealed interface Result : Parcelable {

        @Parcelize
        data object Cancel : Result
    }
}
