package com.meldalor.core.commons.ui.view.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base of the Hilt activities: the view model comes from the activity's ViewModelProvider, so the
 * Hilt factory builds it; unlike BaseActivity nothing injects it.
 */
abstract class BaseActivity2<VM : IViewModel> : AppCompatActivity() {

    @Inject
    lateinit var themeManager: IThemeManager
        @JvmName("injectedThemeManager") get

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
}
