/*
 * Wires a subclass-supplied rules view to the view model: each confirmation click is routed by
 * event type to its own accept method, rules view actions go through runAsync, and the view
 * model's URL intents open a web view in the navigator.
 */
package com.meldalor.ui.view.fragment

import androidx.annotation.CallSuper
import com.meldalor.data.dto.UrlPayloadDTO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.viewmodel.contract.IRulesProcessableViewModel

abstract class BaseRulesProcessInnerFragment<VM : IRulesProcessableViewModel<T>, T> : BaseProcessInnerFragment<VM, T>() {

    protected abstract val rulesConfirmation: RulesView

    /**
     * Subclasses overriding this must call super, or these subscriptions are never made.
     */
    @CallSuper
    override fun setupObservers() {
        super.setupObservers()

        (rulesConfirmation
            .clicks
            .filter { it is RulesView.Event.RulesConfirmation }
            .map { it as RulesView.Event.RulesConfirmation }
            .map { it.isConfirmed }).reactOnUi(
            viewModel::acceptRulesConfirmation
        )

        (rulesConfirmation
            .clicks
            .filter { it is RulesView.Event.AdvertisementConfirmation }
            .map { it as RulesView.Event.AdvertisementConfirmation }
            .map { it.isConfirmed }).reactOnUi(
            viewModel::acceptAdvertisementConfirmation
        )

        rulesConfirmation.actions.runAsync(viewModel::acceptRulesConfirmationAction)

        // Without a title resource the title is empty and no navigator item is passed; the web
        // view is not added to the back stack.
        viewModel.openUrlIntent.reactOnUi { payload: UrlPayloadDTO ->
            navigatorView.showWebView(url = payload.url,
                title = payload.titleResId?.let { getString(it) }.orEmpty(),
                showFavouritesButton = true,
                navigatorItem = payload.titleResId?.let { NavigatorItemVO(null) },
                addToStack = false)
        }
    }
}
