/*
 * Builds an ISuperexpressViewModel for a SuperexpressFragment by calling
 * SuperexpressFragmentModule.provideViewModel with thirteen dependencies. The constructor and
 * create only store the module and thirteen providers. get resolves each provider once per call
 * and forwards the values, in parameter order, to proxyProvideViewModel. That static method calls
 * the module and throws a NullPointerException if it returns null. The factory caches nothing, so
 * each get yields a fresh call into the module.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IBetController;
import com.meldalor.data.controller.contract.ICurrencyConverter;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.repository.contract.ISuperexpressRepository;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.fragment.SuperexpressFragment;
import com.meldalor.ui.viewmodel.contract.ISuperexpressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SuperexpressFragmentModule_ProvideViewModelFactory implements Factory<ISuperexpressViewModel> {
    /**
     * Receiver of provideViewModel, shared by every get on this factory.
     */
    private final SuperexpressFragmentModule module;
    private final Provider<SuperexpressFragment> fragmentProvider;
    /**
     * The repository, controllers, converter and formatters below are each pulled from their own
     * provider at get time, not at construction.
     */
    private final Provider<ISuperexpressRepository> superexpressRepositoryProvider;
    private final Provider<IUserController> userControllerProvider;
    private final Provider<ICurrencyConverter> currencyConverterProvider;
    private final Provider<AppFeatures> appFeaturesProvider;
    private final Provider<DateFormatFactory> dateFormatFactoryProvider;
    /**
     * Two formatting dependencies travel separately: a DateFormatFactory and a CurrencyFormatter,
     * each with its own provider and argument slot.
     */
    private final Provider<CurrencyFormatter> currencyFormatterProvider;
    private final Provider<IBetController> betControllerProvider;
    private final Provider<IAnalyticController> analyticControllerProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> computationSchedulerProvider;
    /**
     * uiSchedulerProvider through newSchedulerProvider all hold Scheduler, and only their position
     * distinguishes them; a swap in the constructor, get or the proxy compiles yet passes the
     * wrong scheduler.
     */
    private final Provider<Scheduler> newSchedulerProvider;

    /**
     * Stores references only; a provider that later fails surfaces as an exception from get, not
     * from here.
     */
    public SuperexpressFragmentModule_ProvideViewModelFactory(SuperexpressFragmentModule module, Provider<SuperexpressFragment> fragmentProvider, Provider<ISuperexpressRepository> superexpressRepositoryProvider, Provider<IUserController> userControllerProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<AppFeatures> appFeaturesProvider, Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<IBetController> betControllerProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.superexpressRepositoryProvider = superexpressRepositoryProvider;
        this.userControllerProvider = userControllerProvider;
        this.currencyConverterProvider = currencyConverterProvider;
        this.appFeaturesProvider = appFeaturesProvider;
        this.dateFormatFactoryProvider = dateFormatFactoryProvider;
        this.currencyFormatterProvider = currencyFormatterProvider;
        this.betControllerProvider = betControllerProvider;
        this.analyticControllerProvider = analyticControllerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.newSchedulerProvider = newSchedulerProvider;
    }

    @Override
    public ISuperexpressViewModel get() {
        // Providers are queried left to right, fourteen arguments in all counting the module; if
        // any provider throws, provideViewModel is not called and the exception escapes get.
        // Whether a repeated get sees the same repository or controller instance depends on those
        // providers, not on this class.
        return proxyProvideViewModel(module, fragmentProvider.get(), superexpressRepositoryProvider.get(), userControllerProvider.get(), currencyConverterProvider.get(), appFeaturesProvider.get(), dateFormatFactoryProvider.get(), currencyFormatterProvider.get(), betControllerProvider.get(), analyticControllerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
    }

    public static SuperexpressFragmentModule_ProvideViewModelFactory create(SuperexpressFragmentModule module, Provider<SuperexpressFragment> fragmentProvider, Provider<ISuperexpressRepository> superexpressRepositoryProvider, Provider<IUserController> userControllerProvider, Provider<ICurrencyConverter> currencyConverterProvider, Provider<AppFeatures> appFeaturesProvider, Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<IBetController> betControllerProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
        // Static counterpart of the constructor; the argument order must stay identical.
        return new SuperexpressFragmentModule_ProvideViewModelFactory(module, fragmentProvider, superexpressRepositoryProvider, userControllerProvider, currencyConverterProvider, appFeaturesProvider, dateFormatFactoryProvider, currencyFormatterProvider, betControllerProvider, analyticControllerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
    }

    public static ISuperexpressViewModel proxyProvideViewModel(SuperexpressFragmentModule instance, SuperexpressFragment fragment, ISuperexpressRepository superexpressRepository, IUserController userController, ICurrencyConverter currencyConverter, AppFeatures appFeatures, DateFormatFactory dateFormatFactory, CurrencyFormatter currencyFormatter, IBetController betController, IAnalyticController analyticController, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
        // Lets callers with already resolved values skip the providers; Preconditions.checkNotNull
        // makes a null from the module fail with this message instead of reaching the caller.
        return Preconditions.checkNotNull(instance.provideViewModel(fragment, superexpressRepository, userController, currencyConverter, appFeatures, dateFormatFactory, currencyFormatter, betController, analyticController, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
