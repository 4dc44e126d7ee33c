/*
 * Builds every subclass screen inside a shared shell layout inflated with the current theme. The
 * shell's background, status-bar strip, toolbar and content slot are looked up by id and handed to
 * overridable hooks in that order. After that, the activity window's navigation bar color and
 * light-icon flags are set. Subclasses supply content through onCreateContentView and may override
 * navigationBarColor, windowLightStatusBar and the hooks. onCreateView is final, so no subclass
 * can skip the shell.
 */
package com.solrerix.ui.core.theme

import com.solrerix.ui.core.theme.R
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solrerix.data.theme.api.IThemeRepository
import com.solrerix.data.theme.api.model.Theme
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IColorVO
import javax.inject.Inject

abstract class BaseThemedFragment : Fragment() {

    @Inject
    lateinit var themeRepository: IThemeRepository

    /**
     * Resolved against the fragment's context on each view creation and written to the window's
     * navigation bar color.
     */
    open val navigationBarColor: IColorVO =
        IColorVO.Attribute(R.attr.color_nav_bg)

    /**
     * When true, the status and navigation bar icons switch to the dark-on-light style; when
     * false, those flags are cleared.
     */
    open val windowLightStatusBar: Boolean = true

    /**
     * Calls the repository on every access, so inflation and the background choice use the theme
     * current at that moment, not a cached value.
     */
    protected val currentTheme: Theme get() = themeRepository.getCurrentTheme()

    /**
     * Each requireViewById below throws if the shell layout lacks that id, and every hook runs
     * before the child content view exists.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getting inflater with the current theme
        val theme = inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                currentTheme.getStyleResId()
            )
        )
        // getting base fragment
        val root = theme.inflate(
            R.layout.f_fragment_base,
            container,
            false
        )
        // assigning background view to base fragment from child fragment
        val backgroundContainer = root.requireViewById<FrameLayout>(R.id.background)
        onBackgroundCreated(backgroundContainer)
        // assigning status bar to base fragment
        val statusBarContainer = root.requireViewById<FrameLayout>(R.id.status_bar_container)
        // The strip uses the same color attribute as the default navigation bar color, spans the
        // full width and is as tall as the device's status bar.
        statusBarContainer.setBackgroundColorAttr(R.attr.color_nav_bg)
        val layout = statusBarContainer.layoutParams
        layout.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.height = requireContext().getStatusBarHeight()
        statusBarContainer.layoutParams = layout
        // Called after sizing, so an override sees the final layout params.
        onStatusBarCreated(statusBarContainer)
        // assigning toolbar to base fragment from toolbar view
        val toolbarContainer = root.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        onToolbarCreated(toolbarContainer)
        // assigning fragment to base fragment from child fragment
        val contentContainer = root.requireViewById<FrameLayout>(R.id.content)
        val createdView =
            onCreateContentView(
                inflater = layoutInflater,
                container = contentContainer,
                savedInstanceState = savedInstanceState
            )
        // A null content view leaves the content slot empty; the shell is still returned.
        createdView?.let {
            contentContainer.addView(it)
        }
        // changing navigation and status bar color
        val window = requireActivity().window
        // Window settings are reapplied on every view creation, since the window is shared across
        // fragments.
        window?.let {
            it.navigationBarColor = navigationBarColor.get(requireContext())
            setStatusBarAndNavigationIconsColor(it)
        }

        return root
    }

    protected open fun onBackgroundCreated(background: FrameLayout) {
        // The when has no else, so adding a Theme value fails compilation until it is mapped here;
        // themes mapped to null get no decorative background.
        val layoutResId = when (currentTheme) {
            Theme.FonLight, Theme.FonDark, Theme.FonRetro -> null
            Theme.FonLoko -> R.layout.v_background_loko
            Theme.Fon2DROTS -> R.layout.v_background_2drots
            Theme.FonCska -> R.layout.v_background_cska
            Theme.FbDefault, Theme.UbDefault -> null
            Theme.ParibetDefault -> R.layout.v_background_pari
        }

        // Inflated with the background frame as parent so matching layout params are generated,
        // then attached explicitly.
        layoutResId?.also {
            LayoutInflater.from(requireContext()).inflate(
                /* resource = */ it,
                /* root = */ background,
                /* attachToRoot = */ false
            ).also { view -> background.addView(view) }
        }
    }

    /**
     * The container is the content frame and the returned view is added to it, so the view must
     * not already have a parent.
     */
    abstract fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    protected open fun onStatusBarCreated(statusBar: FrameLayout) {}

    protected open fun onToolbarCreated(toolbar: Toolbar) {}

    /**
     * Example: on API 26 or higher with windowLightStatusBar true, both the light status and light
     * navigation bits are OR-ed into the existing flags. On API 23 to 25 only the status bit is
     * set, and below API 23 the flags stay untouched.
     */
    private fun setStatusBarAndNavigationIconsColor(window: Window) {
        if (windowLightStatusBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = window.decorView.systemUiVisibility
                flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                window.decorView.systemUiVisibility = flags
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                var flags = window.decorView.systemUiVisibility
                flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // ANDing with the inverted masks clears only these bits and keeps any other
                    // system UI flags already set.
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                window.decorView.systemUiVisibility = flags
            }
        }
    }
}
