/*
 * Dagger members injector for SplashActivity. injectMembers takes one instance from each of three
 * providers and writes it into the activity. The view model goes through BaseActivity's shared
 * helper. Device info and the migrator go through this class's static setters. Those setters
 * assign the fields directly, so other injectors can call them without a provider.
 */
package com.meldalor.ui.view.activity;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.ui.viewmodel.contract.ISplashViewModel;
import com.meldalor.utils.AppMigrator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link SplashActivity}
 *
 * @see BaseActivity
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ISplashViewModel> viewModelProvider;
    private final Provider<DeviceInfoModule> deviceInfoProvider;
    private final Provider<AppMigrator> migratorProvider;

    public SplashActivity_MembersInjector(
        Provider<ISplashViewModel> viewModelProvider,
        Provider<DeviceInfoModule> deviceInfoProvider,
        Provider<AppMigrator> migratorProvider
    ) {
        this.viewModelProvider = viewModelProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.migratorProvider = migratorProvider;
    }

    public static MembersInjector<SplashActivity> create(
        Provider<ISplashViewModel> viewModelProvider,
        Provider<DeviceInfoModule> deviceInfoProvider,
        Provider<AppMigrator> migratorProvider
    ) {
        return new SplashActivity_MembersInjector(viewModelProvider, deviceInfoProvider, migratorProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Providers are asked for values in this order on every call, and nothing checks for null,
        // so a null from a provider is stored as is.
        BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectMigrator(instance, migratorProvider.get());
    }
    
    /**
     * Writes the field directly, so SplashActivity must keep deviceInfo visible to this package.
     */
    public static void injectDeviceInfo(SplashActivity instance, DeviceInfoModule deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }

    /**
     * Same direct assignment as injectDeviceInfo, so migrator must stay non-private in
     * SplashActivity.
     */
    public static void injectMigrator(SplashActivity instance, AppMigrator migrator) {
        instance.migrator = migrator;
    }
}
