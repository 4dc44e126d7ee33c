package com.meldalor.core.commons.ui.view.activity

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearanceConsumer
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base of the Hilt activities: the view model comes from the activity's ViewModelProvider, so the
 * Hilt factory builds it; unlike BaseActivity nothing injects it.
 */
abstract class BaseActivity2<VM : IViewModel> : AppCompatActivity(), ScreenAppearanceConsumer {

    @Inject
    @get:JvmName("injectedThemeManager")
    lateinit var themeManager: IThemeManager

    @Inject
    lateinit var customSplashManager: ICustomSplashManager

    abstract val viewModelClass: KClass<out VM>

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass.java as Class<ViewModel>] as VM }

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }

    fun getThemeManager(): IThemeManager = themeManager

    // The view model hears of the lifecycle after the framework has handled each callback.
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroyView()
    }

    /**
     * Paints an opaque navigation bar and switches the light status and navigation bar icons as
     * the appearance asks for the current theme.
     */
    override fun acceptScreenAppearance(appearance: ScreenAppearance) {
        val theme = themeManager.getThemeById(themeManager.getThemeId())!!
        val navBarAppearance = appearance.navBarAppearance
        if (navBarAppearance is ScreenAppearance.NavBarAppearance.Opaque) {
            window?.navigationBarColor = navBarAppearance.color.get(this)
        }
        if (appearance.lightModeResolver.isInLightMode(theme)) setLightStatusBar() else clearLightStatusBar()
    }

    // Light status bar icons need API 23 and light navigation bar icons API 26.
    private fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    private fun clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }
    }
}
