/*
 * Base delegate that launches coroutines in one of three ViewModelScopes, chosen by cancelWhen;
 * ON_CLEARED is the default. Any Throwable thrown by the block is logged with Timber and never
 * reaches the caller or the scope.
 */
package com.solrerix.ui.core.mvvm

import com.solrerix.ui.core.routing.IRouterV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseVMDelegateV2(
    val router: IRouterV2,
    private val scopes: ViewModelScopes
) {

    protected fun launch(
        cancelWhen: BaseViewModelV2.CancelWhen = BaseViewModelV2.CancelWhen.ON_CLEARED,
        block: suspend () -> Unit
    ): Job = with(scopes) {
        // For example, ON_STOP runs the block in onStopScope.
        val scopeToUse = when (cancelWhen) {
            BaseViewModelV2.CancelWhen.ON_STOP -> onStopScope
            BaseViewModelV2.CancelWhen.ON_DESTROY_VIEW -> onDestroyViewScope
            BaseViewModelV2.CancelWhen.ON_CLEARED -> onClearedScope
        }

        scopeToUse.launch {
            try {
                block.invoke()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }
}
