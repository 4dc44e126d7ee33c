/*
 * Supplies an EventFragment with eight dependencies. Four common ones are routed through
 * BaseFragment_MembersInjector, and four are stored directly on the event fragment: an
 * EventAdapter, a currency formatter, a date-format factory and an analytics controller. The
 * injector is built once with eight Providers and can then inject any number of fragments. Each
 * injectMembers call asks every provider for a value, sets the base-type members first and then
 * the four event fields in declaration order. The four static inject methods each write a single
 * field and can be used independently.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.EventAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IEventViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<IEventViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<EventAdapter> adapterProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers unchecked, in the parameter order that create forwards; a null provider
   * surfaces only as a NullPointerException inside injectMembers.
   */
  public EventFragment_MembersInjector(
      Provider<IEventViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<EventAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<EventFragment> create(
      Provider<IEventViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<EventAdapter> adapterProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new EventFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider, currencyFormatterProvider, dateFormatFactoryProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // The event-specific fields follow the base-type ones, so an exception from any earlier
    // provider leaves the adapter and the fields after it unset.
    injectAdapter(instance, adapterProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the field directly, so EventFragment.adapter must stay accessible from this package,
   * and the annotation ties this method to that field. Whether each fragment gets its own adapter
   * depends on the binding behind adapterProvider, since get is called on every injection.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.EventFragment.adapter")
  public static void injectAdapter(EventFragment instance, EventAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Like the other field setters, it replaces any value already in currencyFormatter, so calling
   * it after injection swaps the formatter.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.EventFragment.currencyFormatter")
  public static void injectCurrencyFormatter(EventFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Stores the date-format factory on the fragment as is; a null instance throws
   * NullPointerException before any assignment.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.EventFragment.dateFormatFactory")
  public static void injectDateFormatFactory(EventFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }

  /**
   * This is the last write made by injectMembers, so once it returns every injected field of the
   * fragment is set.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.EventFragment.analyticsController")
  public static void injectAnalyticsController(EventFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
