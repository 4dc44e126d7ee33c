/*
 * Bottom sheet base that holds an injected view model, exposes lazily built lifecycle scope
 * providers and calls setupUi once the view and host activity are ready.
 */
package com.meldalor.core.ui.view.fragment.base

import android.os.Bundle
import android.view.View
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

@Deprecated("Deprecated in favor of core-implementation")
abstract class BaseBottomSheetDialogFragment<VM : IViewModel> : BaseBareBottomSheetDialogFragment() {

    /**
     * Must be injected before it is read, or access throws.
     */
    @Inject
    lateinit var viewModel: VM

    /**
     * Lazy because viewLifecycleOwner may only be read after the view exists.
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
    }

    protected val activityScopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(requireActivity())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupUi(requireView(), savedInstanceState)
    }

    protected abstract fun setupUi(view: View, savedInstanceState: Bundle?)
}
