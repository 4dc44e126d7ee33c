/*
 * Injects a BetProgressDialogFragment with its view model, a CurrencyFormatter and a
 * DeviceInfoModule. injectMembers reads each provider once per call and passes the view model to
 * BaseDialogFragment_MembersInjector. It assigns the other two through the static setters below,
 * which write the fragment's fields directly.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.ui.viewmodel.contract.IBetProgressViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BetProgressDialogFragment_MembersInjector implements MembersInjector<BetProgressDialogFragment> {
  private final Provider<IBetProgressViewModel> viewModelProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DeviceInfoModule> deviceInfoProvider;

  public BetProgressDialogFragment_MembersInjector(
      Provider<IBetProgressViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DeviceInfoModule> deviceInfoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<BetProgressDialogFragment> create(
      Provider<IBetProgressViewModel> viewModelProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DeviceInfoModule> deviceInfoProvider) {
    return new BetProgressDialogFragment_MembersInjector(
        viewModelProvider, currencyFormatterProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(BetProgressDialogFragment instance) {
    // Only the view model is set through the dialog base helper here. The formatter and the device
    // info follow through this class's own setters, in that order.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetProgressDialogFragment.currencyFormatter")
  public static void injectCurrencyFormatter(
      BetProgressDialogFragment instance, CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Assigns the deviceInfo field named in the annotation. The value is stored as given, with no
   * null check, so a provider that returns null leaves the field null.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.BetProgressDialogFragment.deviceInfo")
  public static void injectDeviceInfo(
      BetProgressDialogFragment instance, DeviceInfoModule deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
