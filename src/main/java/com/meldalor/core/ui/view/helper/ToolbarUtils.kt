/*
 * Builds and configures a fragment's toolbar according to its screen role and whether the device
 * is a tablet. createToolbar picks and inflates a layout, then hands the toolbar to
 * decorateToolbar, which binds title and subtitle to observable ToolbarParams values, and to
 * adjustToolbarNavigation, which chooses the navigation icon and click action. inflateOptionsMenu
 * and tintOptionsMenu are separate public steps; tinting walks only the items already in the menu,
 * so it belongs after inflation. The object keeps no state of its own.
 */
package com.meldalor.core.ui.view.helper

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.menu.IActionView
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import kotlin.NoWhenBranchMatchedException

object ToolbarUtils {

    /**
     * Returns null for a Primary role whose spec is not Main, and throws for any role that is
     * neither Primary nor Modal. Modal screens use the bottom-sheet layout on tablets and the base
     * layout otherwise. Decoration and navigation setup run only when a toolbar was inflated.
     */
    fun createToolbar(
        fragment: BaseFragment<*>,
        isTablet: Boolean,
        role: ScreenRole,
        toolbarParams: ToolbarParams,
        router: IRouter,
        lifecycleOwner: LifecycleOwner
    ): Toolbar? {
        var toolbar: Toolbar? = null
        when (role) {
            is ScreenRole.Primary -> when (role.spec) {
                is ScreenRole.Primary.Spec.Main -> toolbar =
                    fragment.layoutInflater.inflate(R.layout.toolbar_base_fragment, null) as Toolbar
                else -> {}
            }
            is ScreenRole.Modal -> {
                val toolbarId = if (isTablet) {
                    R.layout.toolbar_bottom_sheet
                } else {
                    R.layout.toolbar_base_fragment
                }
                toolbar = fragment.layoutInflater.inflate(toolbarId, null) as Toolbar
            }
            else -> throw NoWhenBranchMatchedException()
        }
        toolbar?.let {
            decorateToolbar(fragment.requireContext(), isTablet, it, toolbarParams, lifecycleOwner)
            adjustToolbarNavigation(
                isTablet,
                fragment,
                it,
                router,
                role,
                router.isBackNavigationAvailable(role),
                toolbarParams.shouldHideNavigationIcon
            )
        }
        return toolbar
    }

    private fun decorateToolbar(
        context: Context,
        isTablet: Boolean,
        toolbar: Toolbar,
        toolbarParams: ToolbarParams,
        lifecycleOwner: LifecycleOwner
    ) {
        toolbar.apply {
            // Clears the inflated layout's padding and any subtitle, so a null
            // ToolbarParams.subtitle leaves the subtitle empty.
            setPadding(0, 0, 0, 0)
            subtitle = null

            // Both observers are bound to lifecycleOwner, so text updates follow its lifecycle,
            // and each value is resolved to text through get with context.
            toolbarParams.title.observe(lifecycleOwner, Observer { title = it.get(context) })
            toolbarParams.subtitle?.observe(lifecycleOwner, Observer { subtitle = it.get(context) })
        }
    }

    /**
     * Clearing first means a repeated call replaces the items instead of adding to them, and a
     * null menuId leaves the menu empty; the click listener is set only when a menu is inflated.
     */
    fun inflateOptionsMenu(
        toolbar: Toolbar,
        menuId: Int?,
        listener: Toolbar.OnMenuItemClickListener
    ) {
        toolbar.menu?.clear()
        menuId?.let {
            toolbar.inflateMenu(it)
            toolbar.setOnMenuItemClickListener(listener)
        }
    }

    /**
     * Does nothing when tintColor is null. On a tablet, non-Primary screens ignore tintColor and
     * paint only item icons with a fixed color. In all other cases both IActionView action views
     * and icons get tintColor in SRC_IN mode.
     */
    fun tintOptionsMenu(menu: Menu, tintColor: Int?, isTablet: Boolean, role: ScreenRole) {
        tintColor ?: return
        if (role !is ScreenRole.Primary && isTablet) {
            menu.iterator().forEach { it.icon?.setColorFilter(Color.parseColor("#6C6C6C"), PorterDuff.Mode.SRC_IN) }
        } else {
            menu.iterator().forEach {
                (it.actionView as? IActionView)?.setColorFilter(
                    tintColor,
                    PorterDuff.Mode.SRC_IN
                )
                it.icon?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * When the hide flag is set, it returns before any icon or listener is set, so the layout's
     * own navigation setup remains. Back is offered if either the router or the caller reports it.
     * On a Primary screen without back, the click opens the drawer only when the activity is an
     * IDrawerHostView; otherwise the click does nothing.
     */
    fun adjustToolbarNavigation(
        isTablet: Boolean,
        fragment: BaseFragment<*>,
        toolbar: Toolbar,
        router: IRouter,
        screenRole: ScreenRole,
        isInnerBackNavigationAvailable: Boolean,
        shouldHideNavigationIcon: Boolean
    ) {
        if (shouldHideNavigationIcon) {
            return
        }

        val isFragmentBackNavigationAvail =
            router.isBackNavigationAvailable(screenRole) || isInnerBackNavigationAvailable
        when (screenRole) {
            is ScreenRole.Primary -> {
                if (isFragmentBackNavigationAvail) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
                    toolbar.setNavigationOnClickListener { router.back(screenRole) }
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_menu)
                    toolbar.setNavigationOnClickListener { (fragment.activity as? IDrawerHostView)?.openDrawer() }
                }
            }
            is ScreenRole.Modal -> if (isTablet) {
                if (isFragmentBackNavigationAvail) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_black)
                    // In modal screens the fragment gets the click first through
                    // handleBackPressed, and router back or exit runs only when that returns
                    // false. Tablets use the dark icon variants.
                    toolbar.setNavigationOnClickListener { if (!fragment.handleBackPressed()) router.back(screenRole) }
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_close_dark)
                    toolbar.setNavigationOnClickListener { if (!fragment.handleBackPressed()) router.exit() }
                }
            } else {
                if (isFragmentBackNavigationAvail) {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
                    toolbar.setNavigationOnClickListener { if (!fragment.handleBackPressed()) router.back(screenRole) }
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_close)
                    toolbar.setNavigationOnClickListener { if (!fragment.handleBackPressed()) router.exit() }
                }
            }
            else -> {
            }
        }
    }

}
