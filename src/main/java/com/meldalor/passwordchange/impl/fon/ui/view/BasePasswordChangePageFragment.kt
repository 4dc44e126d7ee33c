/*
 * Base for password-change pages, typed by a view model and the view state it emits. Once the view
 * exists, each emitted state is passed to the subclass's updateState. Subclasses also get injected
 * intent handler and scope provider instances and a shared cancel-process dialog configuration.
 */
package com.meldalor.passwordchange.impl.fon.ui.view

import android.os.Bundle
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IBasePasswordChangeViewModel
import com.meldalor.process.commons.fon.ui.data.CancelProcessDialogConfig
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment
import javax.inject.Inject
import javax.inject.Named

abstract class BasePasswordChangePageFragment<VM, S>: ProcessPageFragment<VM>() where VM : IBasePasswordChangeViewModel<S>, S : PasswordChangeViewState {

    @Inject lateinit var intentHandler: IIntentHandler
    @Inject @Named("fragment_scopes_provider") lateinit var rxScopeProvider: IScopesProvider

    /**
     * Final, so every page in the flow shows the same cancel-confirmation title, message and
     * button text.
     */
    final override val cancelProcessDialogConfig: CancelProcessDialogConfig = CancelProcessDialogConfig(
        title = IStringVO.Resource(R.string.password_change_cancel_title),
        message = IStringVO.Resource(R.string.password_change_cancel_text),
        confirmBtnText = IStringVO.Resource(R.string.action_cancel_password_change)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A recreated
        // view is given the latest state again, so updateState must cope with repeated states.
        viewModel.viewState.observe(viewLifecycleOwner) {
            updateState(it)
        }
    }

    /**
     * Receives each state emitted by the view model once the view exists.
     */
    abstract fun updateState(state: S)
}
