/*
 * Builds FooterViewDelegate instances for callers that depend on IFooterViewDelegateFactory. The
 * factory has an empty injectable constructor, so it holds no state of its own. Every argument
 * comes from the caller, who supplies the lifecycle owner, widget, router and role for each
 * screen.
 */
package com.solrerix.ui.footer.impl

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import javax.inject.Inject

/**
 * Создание FooterViewDelegate
 */
class FooterViewDelegateFactory @Inject constructor(
) : IFooterViewDelegateFactory {
    /**
     * Each call creates a new delegate and passes every argument through by name. A null
     * footerWidget is allowed and yields a delegate that does nothing.
     */
    override fun createFooterViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        vmDelegate: IFooterVMDelegate,
        footerWidget: FooterWidget?,
        router: IRouter,
        intentHandler: IIntentHandler,
        context: Context,
        role: ScreenRole
    ): IFooterViewDelegate {
        return FooterViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = vmDelegate,
            footerWidget = footerWidget,
            router = router,
            intentHandler = intentHandler,
            context = context,
            role = role,
        )
    }
}
