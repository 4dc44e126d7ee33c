/*
 * Fills the injectable fields of a TicketFragment from seven providers under Dagger's
 * MembersInjector contract. The providers are stored on construction and only read when
 * injectMembers runs. The first four values go into the base-class fields through
 * BaseFragment_MembersInjector. The comments adapter, attachments adapter and date format factory
 * are then written by this class's static setters, which can also be called on their own to set a
 * single field.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.AttachmentsAdapter;
import com.meldalor.ui.view.adapter.TicketCommentsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ITicketViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final Provider<ITicketViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<TicketCommentsAdapter> messagesAdapterProvider;

  private final Provider<AttachmentsAdapter> commentAttachmentsAdapterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  /**
   * Providers are stored without any null check, so a null one is only noticed, as a
   * NullPointerException, when injectMembers calls get on it.
   */
  public TicketFragment_MembersInjector(Provider<ITicketViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketCommentsAdapter> messagesAdapterProvider,
      Provider<AttachmentsAdapter> commentAttachmentsAdapterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.messagesAdapterProvider = messagesAdapterProvider;
    this.commentAttachmentsAdapterProvider = commentAttachmentsAdapterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  /**
   * Equivalent to the constructor, but returns the object typed as the MembersInjector interface.
   */
  public static MembersInjector<TicketFragment> create(
      Provider<ITicketViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketCommentsAdapter> messagesAdapterProvider,
      Provider<AttachmentsAdapter> commentAttachmentsAdapterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new TicketFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, messagesAdapterProvider, commentAttachmentsAdapterProvider, dateFormatFactoryProvider);
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    // All lookups happen during this call, so the injected values are whatever the providers
    // produce at injection time, and calling it again replaces every field.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    // Whether each fragment gets its own adapter or shares one with other fragments depends on how
    // the adapter bindings are scoped, since this class simply takes what get returns.
    injectMessagesAdapter(instance, messagesAdapterProvider.get());
    injectCommentAttachmentsAdapter(instance, commentAttachmentsAdapterProvider.get());
    injectDateFormatFactory(instance, dateFormatFactoryProvider.get());
  }

  /**
   * The annotation names the field the setter writes, and the plain assignment means
   * messagesAdapter must be reachable from this package rather than private.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketFragment.messagesAdapter")
  public static void injectMessagesAdapter(TicketFragment instance,
      TicketCommentsAdapter messagesAdapter) {
    instance.messagesAdapter = messagesAdapter;
  }

  /**
   * Writes commentAttachmentsAdapter directly; like the other setters it does no checks, so a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketFragment.commentAttachmentsAdapter")
  public static void injectCommentAttachmentsAdapter(TicketFragment instance,
      AttachmentsAdapter commentAttachmentsAdapter) {
    instance.commentAttachmentsAdapter = commentAttachmentsAdapter;
  }

  /**
   * Sets the fragment's date format factory, the last value injectMembers writes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketFragment.dateFormatFactory")
  public static void injectDateFormatFactory(TicketFragment instance,
      DateFormatFactory dateFormatFactory) {
    instance.dateFormatFactory = dateFormatFactory;
  }
}
