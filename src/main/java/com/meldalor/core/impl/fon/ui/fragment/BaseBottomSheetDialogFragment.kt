/*
 * Adds a view model and AutoDispose scope providers to the bare bottom-sheet fragment. onCreate
 * obtains the view model from a ViewModelProvider scoped to this fragment, using the class that
 * subclasses return from getViewModelClass. onActivityCreated then hands the created view to
 * setupUi. scopeProvider binds subscriptions to the view lifecycle and activityScopeProvider to
 * the hosting activity; both are lazy, so each is computed on first read and kept afterwards.
 */
package com.meldalor.core.impl.fon.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlin.reflect.KClass

abstract class BaseBottomSheetDialogFragment<VM : IViewModel> : BaseBareBottomSheetDialogFragment() {

    lateinit var viewModel: VM

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
    }

    protected val activityScopeProvider: AndroidLifecycleScopeProvider by lazy {
        // The hosting activity must be a LifecycleOwner, otherwise this cast throws.
        val activity = requireActivity() as LifecycleOwner
        AndroidLifecycleScopeProvider.from(activity)
    }

    abstract fun getViewModelClass(): KClass<out ViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to VM is unchecked, so the class from getViewModelClass must implement VM.
        viewModel = ViewModelProvider(this)[getViewModelClass().java] as VM
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().run {
            setupUi(this, savedInstanceState)
        }
    }

    protected abstract fun setupUi(view: View, savedInstanceState: Bundle?)

}
