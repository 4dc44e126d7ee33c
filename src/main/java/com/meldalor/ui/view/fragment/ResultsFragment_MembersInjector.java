/*
 * Fills a ResultsFragment's injectable fields from six providers stored at construction.
 * injectMembers takes one value from each provider per call. It passes the view model, dialog
 * factory, typeface factory and user controller through the BaseFragment_MembersInjector static
 * helpers, then sets the fragment's two own fields, the results adapter and then the calendar
 * adapter. The two adapters come from separate providers typed ResultsAdapter and CalendarAdapter,
 * so each field gets its own binding.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.CalendarAdapter;
import com.meldalor.ui.view.adapter.ResultsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IResultsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResultsFragment_MembersInjector implements MembersInjector<ResultsFragment> {
  private final Provider<IResultsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<ResultsAdapter> adapterProvider;

  private final Provider<CalendarAdapter> calendarAdapterProvider;

  /**
   * The providers are only saved, with no get calls. The parameter order here must match create
   * and the order the injector's users pass them in.
   */
  public ResultsFragment_MembersInjector(Provider<IResultsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ResultsAdapter> adapterProvider,
      Provider<CalendarAdapter> calendarAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.calendarAdapterProvider = calendarAdapterProvider;
  }

  public static MembersInjector<ResultsFragment> create(
      Provider<IResultsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<ResultsAdapter> adapterProvider,
      Provider<CalendarAdapter> calendarAdapterProvider) {
    // Static factory that passes all six providers through to the constructor unchanged and in
    // order.
    return new ResultsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider, calendarAdapterProvider);
  }

  /**
   * Steps run in a fixed order: the four base fields, then adapter, then calendarAdapter. If any
   * provider's get throws, everything assigned before it stays set and the later fields stay
   * unset.
   */
  @Override
  public void injectMembers(ResultsFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectCalendarAdapter(instance, calendarAdapterProvider.get());
  }

  /**
   * Direct assignment to the adapter field, which must therefore be non-private and in this
   * package's reach.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.ResultsFragment.adapter")
  public static void injectAdapter(ResultsFragment instance, ResultsAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Sets calendarAdapter independently of adapter. Being static, it can be called alone to replace
   * just this field.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.ResultsFragment.calendarAdapter")
  public static void injectCalendarAdapter(ResultsFragment instance, CalendarAdapter calendarAdapter) {
    instance.calendarAdapter = calendarAdapter;
  }
}
