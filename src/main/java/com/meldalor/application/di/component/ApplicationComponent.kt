/*
 * Declares the app-wide Dagger dependency graph. The listed modules supply its bindings, and the
 * builder takes the running Application as its one outside input. The generated component then
 * hands out shared services and fills injectable members on a few base classes. A caller builds it
 * once through the builder. Objects are then obtained either from the provision methods or by
 * passing an instance to an inject method. Singleton-scoped bindings live as long as the component
 * instance, so the app has to keep one instance for them to be shared.
 */
package com.meldalor.application.di.component

import android.app.Application
import android.content.Context

import com.meldalor.application.MeldalorApplication
import com.meldalor.application.di.module.ApplicationModule
import com.meldalor.application.di.module.binder.ApplicationBinder
import com.meldalor.betting.di.module.BetControllerModule
import com.meldalor.betting.di.module.CouponUCModule
import com.meldalor.betting.di.module.FastBetUCModule
import com.meldalor.betting.di.module.PreferencesControllerModule
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.bonuses.di.module.BonusBetsRepositoryModule
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.chat.di.module.chat.ChatRepositoryModule
import com.meldalor.core.di.module.AnalyticControllerModule
import com.meldalor.core.di.module.CacheFactoryModule
import com.meldalor.core.di.module.ClockModule
import com.meldalor.core.di.module.CurrencyConverterModule
import com.meldalor.core.di.module.FirebaseAnalyticsModule
import com.meldalor.core.di.module.ProfileControllerModule
import com.meldalor.core.di.module.RestrictionsControllerModule
import com.meldalor.core.di.module.RuntimeDataKeeperModule
import com.meldalor.core.di.module.SchedulersModule
import com.meldalor.core.di.module.SessionControllerModule
import com.meldalor.core.di.module.UtilityModule
import com.meldalor.core.di.module.VerificationControllerModule
import com.meldalor.core.di.module.VersionsRepositoryModule
import com.meldalor.core.di.module.handle.ClientHandleModule
import com.meldalor.core.di.module.handle.ContentHandleModule
import com.meldalor.core.di.module.handle.CustomerSupportHandleModule
import com.meldalor.core.di.module.handle.DepositHandleModule
import com.meldalor.core.di.module.handle.HistoryHandleModule
import com.meldalor.core.di.module.handle.LineMobileModule
import com.meldalor.core.di.module.handle.SettingsHandleModule
import com.meldalor.core.di.module.handle.SubscriptionHandleModule
import com.meldalor.core.ui.view.custom.view.base.BaseFrameLayout
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.coupon.di.module.CartRepositoryModule
import com.meldalor.coupon.di.module.SingleBetRepositoryModule
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.di.module.FlavorSpecificModule
import com.meldalor.event.di.module.BroadcastProviderModule
import com.meldalor.history.di.module.CouponSellAndSubscriptionUCModule
import com.meldalor.history.di.module.HistoryRepositoryModule2
import com.meldalor.feature.inappmessaging.impl.di.module.InAppMessagingControllerModule
import com.meldalor.feature.inappmessaging.impl.di.module.InAppMessagingPopupsUCModule
import com.meldalor.line.di.module.LogoRepositoryModule
import com.meldalor.loyalty.di.InfoEntitiesControllerModule
import com.meldalor.loyalty.di.LoyaltyControllerModule
import com.meldalor.process.ident.identbackoffice.di.module.IdentBackOfficeDataSourceModule
import com.meldalor.push.di.module.AzureControllerModule
import com.meldalor.restriction.di.module.RestrictionAgentModule
import com.meldalor.sdk.FonProvider
import com.meldalor.subscription.di.module.SubscriptionRepositoryModule
import com.meldalor.top.di.module.FlagsRepositoryModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import io.reactivex.Scheduler

import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(
    modules =
        [
            LoyaltyControllerModule::class,
            InfoEntitiesControllerModule::class,
            AnalyticControllerModule::class,
            FirebaseAnalyticsModule::class,
            AndroidInjectionModule::class,
            FlavorSpecificModule::class,
            ApplicationModule::class,
            AndroidSupportInjectionModule::class,
            SchedulersModule::class,
            ClockModule::class,
            CacheFactoryModule::class,
            HistoryRepositoryModule2::class,
            SessionControllerModule::class,
            ProfileControllerModule::class,
            RestrictionsControllerModule::class,
            VerificationControllerModule::class,
            PreferencesControllerModule::class,
            BetControllerModule::class,
            SubscriptionHandleModule::class,
            ApplicationBinder::class,
            HistoryHandleModule::class,
            CustomerSupportHandleModule::class,
            ChatRepositoryModule::class,
            BonusBetsRepositoryModule::class,
            CartRepositoryModule::class,
            SingleBetRepositoryModule::class,
            CurrencyConverterModule::class,
            CouponUCModule::class,
            com.meldalor.betting.tablet.di.module.CompoundBetUCModule::class,
            FastBetUCModule::class,
            SubscriptionRepositoryModule::class,
            CouponSellAndSubscriptionUCModule::class,
            RestrictionAgentModule::class,
            AzureControllerModule::class,
            IdentBackOfficeDataSourceModule::class,
            FlagsRepositoryModule::class,
            RuntimeDataKeeperModule::class,
            VersionsRepositoryModule::class,
            InAppMessagingControllerModule::class,
            InAppMessagingPopupsUCModule::class,
            LogoRepositoryModule::class,
            ClientHandleModule::class,
            SettingsHandleModule::class,
            UtilityModule::class,
            DepositHandleModule::class,
            LineMobileModule::class,
            ContentHandleModule::class,
            BroadcastProviderModule::class
        ]
)
interface ApplicationComponent {

    // The builder is the only way to create the component, and build() throws if application() was
    // not called first. A non-nullable @BindsInstance setter is required by Dagger.
    @Component.Builder
    interface Builder {

        fun build(): ApplicationComponent

        /**
         * Puts the given Application object itself into the graph. This binds only the Application
         * type, so the Context returned by context() must be provided by one of the modules.
         */
        @BindsInstance
        fun application(application: Application): Builder

    }

    // Provision methods like this one let code that holds the component pull objects out of the
    // graph without being injected itself.
    fun cacheFactory(): ICacheFactory

    fun bonusBetsRepository(): IBonusesRepository

    fun context(): Context

    fun analyticController(): IAnalyticController

    fun betController(): IBetController

    // The four scheduler getters share the Scheduler type and differ only by qualifier. Each
    // string must match a @Named binding in a module exactly, or compilation fails.
    @Named("UI_THREAD")
    fun uiScheduler(): Scheduler

    @Named("IO_THREAD")
    fun ioScheduler(): Scheduler

    @Named("NEW_THREAD")
    fun newScheduler(): Scheduler

    @Named("COMPUTATION_THREAD")
    fun computationScheduler(): Scheduler

    fun clock(): IClock

    fun fonProvider(): FonProvider

    fun typefaceFactory(): TypefaceFactory

    fun currencyFormatter(): CurrencyFormatter

    fun dateFormatFactory(): DateFormatFactory

    fun locale(): Locale

    // The qualifier keeps this flag apart from any other Boolean binding in the graph, and the
    // value itself comes from a module.
    @Named("IS_TABLET")
    fun isTablet(): Boolean

    fun okHttpClientBuilder(): OkHttpClient.Builder

    // Members-injection method: Dagger fills the @Inject fields and methods known on the declared
    // parameter type, so it must run before those members are read.
    fun inject(app: MeldalorApplication)

    // Injection works from the static type BaseViewModelOld. A subclass passed here gets only the
    // members declared in BaseViewModelOld and its supertypes, not members added in the subclass.
    fun inject(viewModel: BaseViewModelOld)

    // The same static-type rule applies to both view base classes, so subclasses of these layouts
    // receive only the base-class injectable members.
    fun inject(view: BaseLinearLayout)

    fun inject(view: BaseFrameLayout)

}
