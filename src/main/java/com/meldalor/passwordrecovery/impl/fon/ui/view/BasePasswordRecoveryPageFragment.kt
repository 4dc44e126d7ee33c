/*
 * Shared base for password recovery page fragments, generic over the view model and its view-state
 * type. Every page gets the same cancel-process dialog text and no background view. Once the view
 * exists, the fragment subscribes to the view model's state and forwards each emission to the
 * subclass's updateState, so subclasses only render.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view

import android.os.Bundle
import android.view.View

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.impl.fon.R
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IBasePasswordRecoveryViewModel
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

import javax.inject.Inject
import javax.inject.Named

/**
 * P links the view model's state type to updateState's parameter, so the observer below needs no
 * cast.
 */
abstract class BasePasswordRecoveryPageFragment<VM : IBasePasswordRecoveryViewModel<P>, P : PasswordRecoveryViewState> :
        ProcessPageFragment<VM>() {
    
    // region Dependencies
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * The qualifier selects the fragment-level scopes provider, not the child-fragment one used by
     * child modules.
     */
    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider
    // endregion

    final override val cancelProcessDialogConfig: CancelProcessDialogConfig = CancelProcessDialogConfig(
            IStringVO.Resource(R.string.password_recovery_cancel_title),
            IStringVO.Resource(R.string.password_recovery_cancel_text),
            IStringVO.Resource(R.string.action_cancel_password_recovery)
    )

    override fun getBackgroundView(theme: AppTheme?): View? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the subscription ends with the view and each recreated
        // view subscribes again.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
    }

    abstract fun updateState(state: P)
}
