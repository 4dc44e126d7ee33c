/*
 * Declares the root Dagger graph for the application, scoped Singleton so that bindings with that
 * scope exist once per built component. The Builder binds the Application instance and build
 * assembles the graph from the listed modules. The inject methods then fill members of the
 * application, base views and base view models. AndroidInjectionModule and
 * AndroidSupportInjectionModule supply the injector maps that dagger-android reads when activities
 * and fragments request injection. The remaining methods expose selected bindings directly to code
 * that holds the component rather than being injected.
 */
package com.meldalor.di.component.application

import android.app.Application
import android.content.Context

import com.meldalor.MeldalorApplication
import com.meldalor.betting.di.module.BetControllerModule
import com.meldalor.betting.di.module.CouponUCModule
import com.meldalor.betting.di.module.FastBetUCModule
import com.meldalor.betting.di.module.PreferencesControllerModule
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.tablet.di.module.CompoundBetUCModule
import com.meldalor.bonuses.di.module.BonusBetsRepositoryModule
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.chat.di.module.chat.ChatRepositoryModule
import com.meldalor.core.di.module.VersionsRepositoryModule
import com.meldalor.coupon.di.module.CartRepositoryModule
import com.meldalor.coupon.di.module.SingleBetRepositoryModule
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.di.module.AnalyticControllerModule
import com.meldalor.di.module.ApplicationModule
import com.meldalor.di.module.AuthHandleModule
import com.meldalor.di.module.CacheFactoryModule
import com.meldalor.di.module.ClockModule
import com.meldalor.di.module.CurrencyConverterModule
import com.meldalor.di.module.CustomerSupportHandleModule
import com.meldalor.di.module.FirebaseAnalyticsModule
import com.meldalor.di.module.FlavorSpecificModule
import com.meldalor.di.module.HistoryHandleModule
import com.meldalor.di.module.ProcessStateHandleModule
import com.meldalor.di.module.ProfileControllerModule
import com.meldalor.di.module.RestrictionsControllerModule
import com.meldalor.di.module.RuntimeDataKeeperModule
import com.meldalor.di.module.SchedulersModule
import com.meldalor.di.module.SessionControllerModule
import com.meldalor.di.module.SubscriptionHandleModule
import com.meldalor.di.module.VerificationControllerModule
import com.meldalor.di.module.binder.ApplicationBinder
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
import com.meldalor.ui.view.custom.view.base.BaseFrameLayout
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.ui.viewmodel.impl.BaseViewModel

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import io.reactivex.Scheduler

import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Any key bound in two of these modules is a compile-time duplicate-binding error, so a new module
 * must not overlap with existing ones.
 */
@Singleton
@Component(modules = arrayOf(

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
        AuthHandleModule::class,
        HistoryHandleModule::class,
        CustomerSupportHandleModule::class,
        ChatRepositoryModule::class,
        BonusBetsRepositoryModule::class,
        ProcessStateHandleModule::class,
        CartRepositoryModule::class,
        SingleBetRepositoryModule::class,

        CurrencyConverterModule::class,

        //UCs
        CouponUCModule::class,
        CompoundBetUCModule::class,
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

        LogoRepositoryModule::class))
interface ApplicationComponent {

    // Only Application is bound by the builder, so Context must be provided by one of the listed
    // modules for the graph to compile.
    fun context(): Context

    // Members injection works on the declared parameter type: a subclass passed here gets only the
    // inject-annotated members of BaseFrameLayout and its supertypes, not its own.
    fun inject(view: BaseFrameLayout)
    fun inject(view: BaseLinearLayout)
    fun inject(app: MeldalorApplication)
    // The same rule as for the views applies: subclasses of BaseViewModel receive only members
    // declared on BaseViewModel or above.
    fun inject(viewModel: BaseViewModel)

    fun locale(): Locale
    fun currencyFormatter(): CurrencyFormatter
    fun typefaceFactory(): TypefaceFactory

    // The qualifier separates this Boolean from any other Boolean binding; injection sites must
    // use the identical name string.
    @Named("IS_TABLET") fun isTablet(): Boolean

    // Each provision call follows the binding's scope: an unscoped binding may yield a new object
    // per call, while a Singleton one returns the same instance.
    fun analyticController(): IAnalyticController
    fun bonusBetsRepository(): IBonusesRepository
    fun betController(): IBetController
    fun dateFormatFactory(): DateFormatFactory
    fun okHttpClientBuilder(): OkHttpClient.Builder
    fun cacheFactory(): ICacheFactory
    fun clock(): IClock
    fun fonProvider(): FonProvider

    // The four Scheduler bindings differ only by name; a misspelled name at an injection site
    // fails compilation as a missing binding.
    @Named("NEW_THREAD") fun newScheduler(): Scheduler
    @Named("COMPUTATION_THREAD") fun computationScheduler(): Scheduler
    @Named("IO_THREAD") fun ioScheduler(): Scheduler
    @Named("UI_THREAD") fun uiScheduler(): Scheduler

    @Component.Builder
    interface Builder {
        /**
         * The generated builder throws IllegalStateException from build if application was never
         * called.
         */
        fun build(): ApplicationComponent

        /**
         * The instance becomes bindable as Application only, not as Context or as any subclass
         * type.
         */
        @BindsInstance
        fun application(application: Application): Builder
    }
}
