/*
 * Base for bottom-sheet fragments with an injected view model and dialog factory. Injection runs
 * in onActivityCreated, and setupUi then receives the root view, so injected members and the view
 * are both ready when subclasses configure the UI. The scope providers are created lazily:
 * scopeProvider binds to the view lifecycle, and activityScopeProvider binds to the host activity.
 */
package com.meldalor.core.ui.view

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment<VM : IViewModel> : BaseBareBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: VM

    @Inject
    protected lateinit var dialogFactory: IDialogFactory

    /**
     * Must not be read before the view exists, since viewLifecycleOwner is unavailable until then.
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
    }
    protected val activityScopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(requireActivity() as LifecycleOwner)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AndroidSupportInjection.inject(this)
        setupUi(requireView(), savedInstanceState)
    }

    /**
     * Задать конфигурацию начального состояния UI диалога
     *
     * @param view - корневая вью для фрагмента
     * @param savedInstanceState - данные, сохраненные при пересоздании фрагмента
     */
    protected abstract fun setupUi(view: View, savedInstanceState: Bundle?)



}
