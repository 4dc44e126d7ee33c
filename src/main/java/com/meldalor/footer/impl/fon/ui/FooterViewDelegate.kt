/*
 * Binds an optional footer widget to a view-model delegate. It observes footer state to hide the
 * widget or fill and show it, and sends widget clicks back as footer-type changes or navigation.
 * Link clicks go through the intent handler when it accepts the URI; otherwise they open an
 * internal web screen. The navigation config depends on whether the screen role is modal. Rx
 * subscriptions join the scope provider's on-clear disposables. With a null widget, state updates
 * and listener setup do nothing.
 */
package com.meldalor.footer.impl.fon.ui

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ext.toVO
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

import io.reactivex.rxkotlin.addTo

internal class FooterViewDelegate(
    private val vmDelegate: IFooterVMDelegate,
    private val footerWidget: FooterWidget?,
    private val router: IRouter,
    private val rxScopeProvider: IScopesProvider,
    private val intentHandler: IIntentHandler,
    private val context: Context,
    private val role: ScreenRole,
    lifecycleOwner: LifecycleOwner
) : IFooterViewDelegate {

    init {
        // The observer is registered against lifecycleOwner, so state delivery follows that
        // owner's lifecycle.
        vmDelegate.footerState.observe(lifecycleOwner) {
            updateState(it)
        }
        footerWidget?.setOnFooterRollClickListener(::onFooterRollClick)
        // Phone and email buttons share one handler, because both just pass a URL to the default
        // handler.
        footerWidget?.setOnPhoneButtonClickListener(::onPhoneOrEmailButtonClick)
        footerWidget?.setOnEmailButtonClickListener(::onPhoneOrEmailButtonClick)
        footerWidget?.setOnLinkClickListener(::onLinkClickListener)
    }

    private fun updateState(footerState: FooterState) {
        when (footerState) {
            is FooterState.Disabled -> {
                // Comparing with false instead of negating lets a null widget fall through and
                // lets the compiler smart-cast the stable val below.
                if (footerWidget?.isGone == false)
                    footerWidget.visibility = View.GONE
            }
            is FooterState.Enabled -> {
                // The view object is set before the visibility change, so the widget is filled
                // before it appears.
                footerWidget?.setViewObject(footerState.toVO())
                if (footerWidget?.isVisible == false)
                    footerWidget.visibility = View.VISIBLE
            }
        }
    }

    override fun onPhoneOrEmailButtonClick(url: String) {
        // The stream is subscribed without callbacks, and its disposable is tied to
        // onClearDisposables so it ends when that scope clears.
        intentHandler.handleUriWithDefaultHandler(
            context = context,
            router = router,
            url = url
        ).subscribe().addTo(rxScopeProvider.onClearDisposables)
    }

    override fun onLinkClickListener(url: String) {
        val uri = Uri.parse(url)
        // For example, a URL the handler accepts is dispatched with a forward chain config. Any
        // other URL opens as an internal web page that retains the drawer menu item.
        if (intentHandler.uriCanBeHandled(uri)) {
            intentHandler.handleUriWithDefaultHandler(
                context,
                router,
                url,
                chainConfig = getScreenChainConfig()
            ).subscribe().addTo(rxScopeProvider.onClearDisposables)
        } else {
            router.openScreen(
                WebPayload.internal(url, drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain)
            ) { getScreenConfig() }
        }
    }

    override fun onFooterRollClick(isExpand: Boolean) {
        // true maps to EXPANDED and false to COLLAPSED.
        vmDelegate.changeFooterType(if (isExpand) FooterType.EXPANDED else FooterType.COLLAPSED)
    }

    /**
     * A modal role keeps the chain modal; every other role moves forward.
     */
    private fun getScreenChainConfig(): ScreenChainConfig = when (role) {
        is ScreenRole.Modal -> ScreenChainConfig.ForwardModal()
        else -> ScreenChainConfig.Forward()
    }

    private fun getScreenConfig(): ScreenConfig = when (role) {
        is ScreenRole.Modal -> ScreenConfig.modal
        else -> ScreenConfig.primaryForward
    }
}
