/*
 * Fills the seven dependency fields of a MeldalorApplication from seven javax.inject providers
 * held by one injector object. The constructor or create stores the providers, and injectMembers
 * then asks each provider once, in a fixed order, and hands the value to a public static setter
 * that writes one field. The static setters also work on their own with a ready value, so a field
 * can be set without going through a provider. The injector holds only its final providers, so one
 * object can fill any number of applications.
 */
package com.meldalor;

import android.app.Activity;
import android.app.Service;

import com.meldalor.core.ApplicationLifecycleOwner;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Locale;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Sets the injected fields of a MeldalorApplication from seven providers. It assigns the fields
 * directly, so they must not be private and their names must match those used below.
 */
public final class MeldalorApplication_MembersInjector implements MembersInjector<MeldalorApplication> {

    /**
     * Providers are stored rather than their values, so every injectMembers call asks each one
     * again; whether that yields a new or a shared object depends on how the provider was built.
     */
    private final Provider<Timber.Tree> timberTreeProvider;

    private final Provider<Locale> localeProvider;

    private final Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider;

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<IPinCodeProvider> pinCodeProvider;

    private final Provider<DeviceInfoModule> deviceInfoProvider;

    /**
     * Takes the providers in the same order as create; no argument is checked, so a null provider
     * only fails later, when injectMembers calls get on it.
     */
    public MeldalorApplication_MembersInjector(
            Provider<Timber.Tree> timberTreeProvider,
            Provider<Locale> localeProvider,
            Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<IPinCodeProvider> pinCodeProvider,
            Provider<DeviceInfoModule> deviceInfoProvider) {
        this.timberTreeProvider = timberTreeProvider;
        this.localeProvider = localeProvider;
        this.appLifecycleOwnerProvider = appLifecycleOwnerProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.pinCodeProvider = pinCodeProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface so
     * callers depend only on that interface.
     */
    public static MembersInjector<MeldalorApplication> create(
            Provider<Timber.Tree> timberTreeProvider,
            Provider<Locale> localeProvider,
            Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<IPinCodeProvider> pinCodeProvider,
            Provider<DeviceInfoModule> deviceInfoProvider) {
        return new MeldalorApplication_MembersInjector(
                timberTreeProvider,
                localeProvider,
                appLifecycleOwnerProvider,
                activityInjectorProvider,
                serviceInjectorProvider,
                pinCodeProvider,
                deviceInfoProvider);
    }

    @Override
    public void injectMembers(MeldalorApplication instance) {
        // Each get runs just before its write, so if a provider throws, the fields set on earlier
        // lines stay set and the later ones keep their previous values; a null instance fails with
        // NullPointerException in the first setter, after the timber tree provider has already
        // been asked.
        injectTimberTree(instance, timberTreeProvider.get());
        injectLocale(instance, localeProvider.get());
        injectAppLifecycleOwner(instance, appLifecycleOwnerProvider.get());
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectServiceInjector(instance, serviceInjectorProvider.get());
        injectPinCodeProvider(instance, pinCodeProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
    }

    public static void injectTimberTree(MeldalorApplication instance, Timber.Tree timberTree) {
        // There is no null check here: a provider that returns null leaves the field null.
        instance.timberTree = timberTree;
    }

    public static void injectLocale(MeldalorApplication instance, Locale locale) {
        instance.locale = locale;
    }

    public static void injectAppLifecycleOwner(MeldalorApplication instance,
                                               ApplicationLifecycleOwner appLifecycleOwner) {
        instance.appLifecycleOwner = appLifecycleOwner;
    }

    public static void injectActivityInjector(MeldalorApplication instance,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectServiceInjector(MeldalorApplication instance,
                                             DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void injectPinCodeProvider(MeldalorApplication instance,
                                             IPinCodeProvider pinCodeProvider) {
        instance.pinCodeProvider = pinCodeProvider;
    }

    public static void injectDeviceInfo(MeldalorApplication instance,
                                        DeviceInfoModule deviceInfo) {
        instance.deviceInfo = deviceInfo;
    }
}
