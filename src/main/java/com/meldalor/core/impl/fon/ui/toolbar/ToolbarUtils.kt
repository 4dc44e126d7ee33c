/*
 * Builds and configures the toolbar views of fragments from a ToolbarParams, a ScreenRole and a
 * router. createToolbar inflates a layout chosen by role and device type and then calls
 * adjustToolbarNavigation, which picks the navigation icon and its click action and locks or
 * unlocks the host activity's drawer. decorateToolbar, inflateOptionsMenu and tintOptionsMenu then
 * fill in the title or custom view and the menu, with tinting applied only after a menu exists.
 * Every back or close click offers the event to the fragment first and calls the router only if
 * the fragment does not report it handled.
 */
package com.meldalor.core.impl.fon.ui.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Menu
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.core.common.ext.removeFromParent
import com.meldalor.core.commons.ui.contract.OnBackPressedHandler
import com.meldalor.core.commons.ui.menu.IActionView
import com.meldalor.core.impl.fon.R
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole

internal object ToolbarUtils {
    /**
     * Returns null when the inflated root is not a Toolbar, and in that case skips the navigation
     * setup.
     */
    fun createToolbar(
        fragment: Fragment,
        isTablet: Boolean,
        role: ScreenRole,
        toolbarParams: ToolbarParams,
        router: IRouter,
        lifecycleOwner: LifecycleOwner
    ): Toolbar? {
        val toolbar = when (role) {
            is ScreenRole.Primary -> {
                // Inflated with no parent, so the caller must attach the returned view itself.
                fragment.layoutInflater.inflate(R.layout.toolbar_base_fragment, null) as? Toolbar
            }
            is ScreenRole.Modal -> {
                // On tablets a modal screen is shown as a bottom sheet and gets its own toolbar
                // layout; on phones it reuses the primary layout.
                val layoutId = if (isTablet) {
                    R.layout.toolbar_bottom_sheet
                } else {
                    R.layout.toolbar_base_fragment
                }
                fragment.layoutInflater.inflate(layoutId, null) as? Toolbar
            }
        }

        toolbar?.let {
            adjustToolbarNavigation(
                isTablet = isTablet,
                fragment = fragment,
                toolbar = it,
                router = router,
                screenRole = role,
                isInnerBackNavigationAvailable = router.isBackNavigationAvailable(role),
                shouldHideNavigationIcon = toolbarParams.shouldHideNavigationIcon
            )
        }
        return toolbar
    }

    fun decorateToolbar(
        context: Context,
        @Suppress("UNUSED_PARAMETER", "Detekt.UnusedPrivateMember")
        isTablet: Boolean,
        toolbar: Toolbar,
        toolbarParams: ToolbarParams,
        lifecycleOwner: LifecycleOwner
    ) {
        // Padding and subtitle are cleared first so a toolbar set up before does not keep them,
        // and the subtitle stays empty when the params carry no subtitle.
        with(toolbarParams) {
            // Reset toolbar state
            toolbar.setPadding(0, 0, 0, 0)
            toolbar.subtitle = null

            // A custom view replaces the title entirely: it is detached from any current parent,
            // since a view can have only one, and put in front of the toolbar's other children,
            // while title and subtitle are then not observed.
            if (customLayout != null) {
                customLayout.removeFromParent()
                toolbar.addView(customLayout, 0)
            } else {
                // Each emission resolves the value object against the context and rewrites the
                // text, for as long as the lifecycle owner is active.
                title.observe(lifecycleOwner) {
                    toolbar.title = it.get(context)
                }
                subtitle?.observe(lifecycleOwner) {
                    toolbar.subtitle = it.get(context)
                }
            }
        }
    }

    fun inflateOptionsMenu(toolbar: Toolbar, @MenuRes menuId: Int?, listener: Toolbar.OnMenuItemClickListener) {
        // The old menu is always cleared, so a null menuId leaves the toolbar with no items and no
        // listener set.
        toolbar.menu?.clear()
        if (menuId != null) {
            toolbar.inflateMenu(menuId)
            toolbar.setOnMenuItemClickListener(listener)
        }
    }

    fun tintOptionsMenu(menu: Menu, @ColorInt tintColor: Int?, isTablet: Boolean, role: ScreenRole) {
        // With no tint colour nothing is tinted, not even the fixed colour used by the tablet
        // modal branch.
        tintColor ?: return
        // On a tablet, a screen that is not primary tints every icon with a fixed colour literal
        // and ignores the given tint.
        if (role !is ScreenRole.Primary && isTablet) {
            for (item in menu) {
                item.icon?.setColorFilter(Color.parseColor("#6C6C6C"), PorterDuff.Mode.SRC_IN)
            }
        } else {
            // Elsewhere both custom action views that implement IActionView and plain icons take
            // the given tint.
            for (item in menu) {
                (item.actionView as? IActionView)?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)

                item.icon?.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    /**
     * Sets correct toolbar navigation icon and it's click listener.
     */
    fun adjustToolbarNavigation(
        isTablet: Boolean,
        fragment: Fragment,
        toolbar: Toolbar,
        router: IRouter,
        screenRole: ScreenRole,
        isInnerBackNavigationAvailable: Boolean,
        shouldHideNavigationIcon: Boolean = false
    ) {
        // When hidden, neither the icon, the listener nor the drawer lock state is touched.
        if (shouldHideNavigationIcon) return

        // Null when the activity does not implement IDrawerHostView, which turns every drawer call
        // below into a no-op.
        val drawerHostView = fragment.activity as? IDrawerHostView
        // createToolbar passes the result of this same router call as the inner flag, so from that
        // path the flag adds nothing.
        val isBackAvailable = router.isBackNavigationAvailable(screenRole) || isInnerBackNavigationAvailable

        when (screenRole) {
            is ScreenRole.Primary -> {
                // Only a Details primary screen with somewhere to go back to shows a back arrow;
                // any other primary screen shows the menu icon that opens the drawer.
                if (screenRole.spec is ScreenRole.Primary.Spec.Details && isBackAvailable) {
                    drawerHostView?.lockDrawer()

                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
                    toolbar.setNavigationOnClickListener {
                        drawerHostView?.unlockDrawer()
                        // The fragment gets the first chance to consume the click, and the router
                        // goes back only if it is not an OnBackPressedHandler or returns false.
                        if ((fragment as? OnBackPressedHandler)?.handleBackPressed() != true) {
                            router.back(screenRole)
                        }
                    }
                } else {
                    drawerHostView?.unlockDrawer()

                    toolbar.setNavigationIcon(R.drawable.ic_toolbar_menu)
                    toolbar.setNavigationOnClickListener {
                        drawerHostView?.openDrawer()
                    }
                }
            }
            is ScreenRole.Modal -> {
                // Modal screens always lock the drawer, and each click handler below unlocks it
                // before leaving.
                drawerHostView?.lockDrawer()
                // Branch order matters: on a tablet with back available the dark back arrow wins,
                // a tablet without back gets a close icon that exits, and phones use the light
                // back or close icons in the same way.
                when {
                    isTablet && isBackAvailable -> {
                        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_black)
                        toolbar.setNavigationOnClickListener {
                            drawerHostView?.unlockDrawer()
                            if ((fragment as? OnBackPressedHandler)?.handleBackPressed() != true) {
                                router.back(screenRole)
                            }
                        }
                    }
                    isTablet -> {
                        toolbar.setNavigationIcon(R.drawable.ic_toolbar_close_dark)
                        toolbar.setNavigationOnClickListener {
                            drawerHostView?.unlockDrawer()
                            if ((fragment as? OnBackPressedHandler)?.handleBackPressed() != true) {
                                router.exit()
                            }
                        }
                    }
                    isBackAvailable -> {
                        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
                        toolbar.setNavigationOnClickListener {
                            drawerHostView?.unlockDrawer()
                            if ((fragment as? OnBackPressedHandler)?.handleBackPressed() != true) {
                                router.back(screenRole)
                            }
                        }
                    }
                    else -> {
                        toolbar.setNavigationIcon(R.drawable.ic_toolbar_close)
                        toolbar.setNavigationOnClickListener {
                            drawerHostView?.unlockDrawer()
                            if ((fragment as? OnBackPressedHandler)?.handleBackPressed() != true) {
                                router.exit()
                            }
                        }
                    }
                }
            }
        }
    }
}
