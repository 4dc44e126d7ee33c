/*
 * Serves as the base for activities. It wraps the base context for Lokalise and ViewPump, injects
 * its dependencies before creation, passes pause, stop and destroy on to the injected view model,
 * and turns a ScreenAppearance into status-bar and navigation-bar styling. It also acts as an
 * event bus: a single PublishRelay is exposed both as the consumer that accepts events and as the
 * observable that delivers them.
 */
package com.meldalor.ui.view.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.android.ui.screenappearrance.ScreenAppearanceConsumer
import com.meldalor.core.ui.theme.IThemeManager
import com.meldalor.tablet.event_bus.IEventBus
import com.meldalor.core.ui.view.contract.IInfoHandlerView
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.jakewharton.rxrelay2.PublishRelay
import com.lokalise.sdk.LokaliseContextWrapper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.android.AndroidInjection
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

abstract class BaseActivity<VM : IViewModel> : AppCompatActivity(), ScreenAppearanceConsumer,
    IInfoHandlerView, IEventBus {

    companion object {
        const val EXTRA_CONFIG = "config"
    }

    @Inject
    protected lateinit var themeManager: IThemeManager

    @Inject
    protected lateinit var viewModel: VM

    protected val scopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }

    lateinit var drawer: DrawerLayout

    val rxPermission by lazy { RxPermissions(this) }


    // EVENT BUS
    protected val eventBus: PublishRelay<Any> = PublishRelay.create()

    override val consumer: Consumer<Any>
        get() = eventBus

    override val observable: Observable<Any>
        get() = eventBus

    // LIFECYCLE
    override fun attachBaseContext(newBase: Context) {
        // Lokalise wraps the raw context first and ViewPump wraps that result, so resources and
        // view inflation pass through both wrappers.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LokaliseContextWrapper.wrap(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit themeManager and viewModel are
        // set before super.onCreate, including fragment restoration, can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    // SCREEN APPEARANCE
    override fun acceptScreenAppearance(appearance: ScreenAppearance) {
        val resolver = appearance.lightModeResolver
        // Throws NullPointerException if the current theme id matches no theme.
        val currentTheme = themeManager.getThemeById(themeManager.themeId)!!
        val isInLightMode = resolver.isInLightMode(currentTheme)

        // navigationBarColor exists from API 21 on. Any appearance other than Opaque leaves the
        // bar colour unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            when (val appearance = appearance.navBarAppearance) {
                is ScreenAppearance.NavBarAppearance.Opaque -> {
                    window?.navigationBarColor = appearance.color.get(this)
                }
            }
        }

        // Light mode asks for dark status-bar icons, and from API 26 also dark navigation-bar
        // icons.
        if (isInLightMode) {
            setLightStatusBar()
        } else {
            clearLightStatusBar()
        }
    }

    override fun onPause() {
        super.onPause()
        // The view model hears each callback only after the activity's own super call has
        // finished.
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    // PRIVATE

    private fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Read-modify-write keeps every other system UI flag as it was. Below API 23 nothing
            // changes.
            var flags = window.decorView.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.decorView.systemUiVisibility = flags
        }
    }

    private fun clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var flags = window.decorView.systemUiVisibility
            // ANDing with the inverted mask clears only that bit; for example, flags 0x2010 become
            // 0x0010 after clearing 0x2000.
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            window.decorView.systemUiVisibility = flags
        }
    }

}
