/*
 * Builds the footer's view delegate from the view-model delegate, an optional widget, router,
 * intent handler, context and screen role, together with the view's lifecycle owner.
 */
package com.solrerix.ui.footer.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface IFooterViewDelegateFactory {
  fun createFooterViewDelegate(
    viewLifecycleOwner: LifecycleOwner,
    vmDelegate: IFooterVMDelegate,
    footerWidget: FooterWidget?,
    router: IRouter,
    intentHandler: IIntentHandler,
    context: Context,
    role: ScreenRole
  ): IFooterViewDelegate
}
