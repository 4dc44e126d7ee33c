/*
 * Base for fragments whose views come from a ViewBinding. onCreateView inflates the view through
 * the subclass's createBinding factory, and the binding is held only until onDestroyView. config
 * and sessionId are read from the hosting activity, which must be a RootActivity.
 * registerBackPressAction attaches a back handler that lives as long as the view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal abstract class BaseBindingFragment<BINDING : ViewBinding> : Fragment() {

    private var _binding: BINDING? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: BINDING
        get() = _binding!!

    /**
     * Throws ClassCastException when the host activity is not a RootActivity; the same holds for
     * sessionId.
     */
    val config: ZalvovikPaymentSdkContract.Payment.Config
        get() = (requireActivity() as RootActivity).config

    val sessionId: String
        get() = (requireActivity() as RootActivity).sessionId

    abstract fun createBinding(): (LayoutInflater) -> BINDING

    /**
     * Final, so subclasses supply their layout only through createBinding and cannot skip setting
     * _binding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = createBinding().invoke(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to views after its view is destroyed.
        _binding = null
    }

    class ActionBackPressCallback(private val action: () -> Unit) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action()
        }
    }

    /**
     * Must be called while a view exists, because viewLifecycleOwner throws otherwise. The
     * callback starts enabled and is removed when the view lifecycle is destroyed.
     */
    fun registerBackPressAction(action: () -> Unit) {
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, ActionBackPressCallback(action))
    }
}
