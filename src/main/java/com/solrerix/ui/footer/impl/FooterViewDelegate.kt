/*
 * Connects a footer widget, which may be absent, to the footer state held by the view-model
 * delegate and sends the widget's clicks to the right place. updateState is bound to
 * vmDelegate.footerVO and shows or hides the widget for each value. Roll toggles go back to the
 * view-model delegate. Phone, email and link clicks are handled in coroutines scoped to the view
 * lifecycle, through the intent handler or the router. The screen role decides whether navigation
 * opens modal or primary-forward screens.
 */
package com.solrerix.ui.footer.impl

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.mvvm.BaseViewDelegateV2
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Локальный сервис экрана, проксирующий взаимодействие с FooterWidget.
 *
 * @param viewLifecycleOwner владелец жизненного цикла представления
 * @param footerWidget виджет футера, может отсутствовать
 */
class FooterViewDelegate(
    viewLifecycleOwner: LifecycleOwner,
    private val vmDelegate: IFooterVMDelegate,
    private val footerWidget: FooterWidget?,
    private val router: IRouter,
    private val intentHandler: IIntentHandler,
    private val context: Context,
    private val role: ScreenRole
) : BaseViewDelegateV2(viewLifecycleOwner), IFooterViewDelegate {
    /**
     * Listeners are registered only when a widget exists; with a null widget, updateState also
     * does nothing, so the delegate stays inert.
     */
    init {
        bindTo(vmDelegate.footerVO) { updateState(it) }

        // The safe calls on this skip each listener registration when footerWidget is null.
        footerWidget.apply {
            this?.setOnFooterRollClickListener { isExpand ->
                onFooterRollClick(isExpand)
            }
            this?.setOnPhoneButtonClickListener { phone ->
                onPhoneOrEmailButtonClick(phone)
            }
            this?.setOnEmailButtonClickListener { email ->
                onPhoneOrEmailButtonClick(email)
            }
            this?.setOnLinkClickListener { url ->
                onLinkClickListener(url)
            }
        }
    }

    /**
     * The expanded state is not kept here; the view-model delegate receives it and can publish a
     * new footerVO.
     */
    override fun onFooterRollClick(isExpand: Boolean) {
        vmDelegate.onFooterRollClick(isExpand)
    }

    override fun onPhoneOrEmailButtonClick(url: String) {
        // lifecycleScope cancels this coroutine when the view lifecycle is destroyed, which also
        // stops the await on the Rx result.
        viewLifecycleOwner.lifecycleScope.launch {
            intentHandler.handleUriWithDefaultHandler(
                context = context,
                router = router,
                url = url,
            ).await()
        }
    }

    override fun onLinkClickListener(url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // URIs the intent handler accepts are passed to it with a chain config that depends on
            // the role; any other URL opens in the internal web screen, with the current drawer
            // menu item kept.
            if (intentHandler.uriCanBeHandled(Uri.parse(url))) {
                intentHandler.handleUriWithDefaultHandler(
                    context = context,
                    router = router,
                    url = url,
                    chainConfig = getScreenChainConfig(),
                ).await()
            } else {
                // The lambda supplies the ScreenConfig, so a modal screen opens the web page as a
                // modal and any other role opens it as a primary forward screen.
                router.openScreen(payload = WebPayload.internal(
                    url = url,
                    drawerMenuItemPolicy = DrawerMenuItemPolicy.Retain
                )) { getScreenConfig() }
            }
        }
    }

    /**
     * A null footerVO hides the widget with GONE; a non-null one is applied first and then made
     * visible, and the visibility checks skip assignments that would change nothing.
     */
    internal fun updateState(footerVO: FooterVO?) {
        if (footerVO == null) {
            footerWidget?.apply {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        } else {
            footerWidget?.apply {
                setViewObject(footerVO)

                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only ScreenRole.Modal maps to ForwardModal; every other role uses Forward.
     */
    private fun getScreenChainConfig(): ScreenChainConfig = when (role) {
        is ScreenRole.Modal -> ScreenChainConfig.ForwardModal()
        else -> ScreenChainConfig.Forward()
    }

    /**
     * Same role split as getScreenChainConfig, but it yields the ScreenConfig for
     * router.openScreen.
     */
    internal fun getScreenConfig(): ScreenConfig = when (role) {
        is ScreenRole.Modal -> ScreenConfig.modal
        else -> ScreenConfig.primaryForward
    }
}
