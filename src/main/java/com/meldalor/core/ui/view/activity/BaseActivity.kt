/*
 * Base activity that wires dependency injection, context wrapping, an in-process event bus, system
 * bar styling and forwarding of lifecycle calls to an injected view model. The base context is
 * wrapped by Lokalise and then by ViewPump. onCreate injects fields before the superclass runs, so
 * themeManager and viewModel are set before subclass code uses them. One PublishRelay serves as
 * both the bus consumer and its observable. Each screen appearance chooses light or dark bar icons
 * from the current theme.
 */
package com.meldalor.core.ui.view.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.screenappearrance.ScreenAppearanceConsumer
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.core.ui.view.contract.IInfoHandlerView
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.tablet.event_bus.IEventBus
import com.jakewharton.rxrelay2.PublishRelay
import com.lokalise.sdk.LokaliseContextWrapper
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.android.AndroidInjection

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

abstract class BaseActivity<VM : IViewModel> : AppCompatActivity(),
    ScreenAppearanceConsumer,
    IInfoHandlerView,
    IEventBus {

    companion object {
        const val EXTRA_CONFIG = "config"
    }

    /**
     * PublishRelay keeps no buffer, so only subscribers present when a value is accepted receive
     * it, and it never terminates.
     */
    protected val eventBus: PublishRelay<Any> = PublishRelay.create()

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(
            this
        )
    }

    override val consumer: Consumer<Any>
        get() = eventBus

    override val observable: Observable<Any>
        get() = eventBus

    @Inject
    protected lateinit var themeManager: IThemeManager

    @Inject
    lateinit var viewModel: VM
        protected set

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(LokaliseContextWrapper.wrap(newBase))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so injected fields exist while the superclass restores state and
        // subclass onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun acceptScreenAppearance(appearance: ScreenAppearance) {
        val themeId = themeManager.themeId
        // The current theme id must resolve to a theme; a null result throws here.
        val theme = themeManager.getThemeById(themeId)!!
        val currentlyInLightMode = appearance.lightModeResolver.isInLightMode(theme)

        val navBarAppearance = appearance.navBarAppearance
        // navigationBarColor needs API 21, and appearances that are not Opaque leave the color
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            navBarAppearance is ScreenAppearance.NavBarAppearance.Opaque
        ) {
            window?.navigationBarColor = navBarAppearance.color.get(this)
        }

        if (currentlyInLightMode) {
            setLightStatusBar()
        } else {
            clearLightStatusBar()
        }
    }

    /**
     * Each of these callbacks runs the framework step first and then notifies the view model.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    private fun setLightStatusBar() {
        // The light status flag exists from API 23 and the light navigation flag from API 26.
        // Older versions leave the bars unchanged, and other visibility bits are preserved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val newDecorViewFlags = window.decorView.systemUiVisibility.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            window.decorView.systemUiVisibility = newDecorViewFlags
        }
    }

    private fun clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val newDecorViewFlags = window.decorView.systemUiVisibility.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Example: flags 0x2010 holding both light bits (status 0x2000, navigation
                    // 0x10) become 0.
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            window.decorView.systemUiVisibility = newDecorViewFlags
        }
    }

    /**
     * Nothing in this class assigns it, so reading it before a subclass does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawer: DrawerLayout
}
