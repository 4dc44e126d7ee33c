/*
 * Fills a ChatFragment's injected fields from Dagger providers. The constructor or create() stores
 * nine providers without calling them. injectMembers then calls get() on each provider and writes
 * the result into the fragment. Eight of the values go through the shared
 * BaseFragment_MembersInjector setters, and the chat controller goes through this class's own
 * static setter. Because get() runs again on every injectMembers call, whether two fragments share
 * an instance depends only on how each provider is scoped.
 */
package com.meldalor.chat.ui.view.chat;

import com.meldalor.chat.domain.controller.IChatController;
import com.meldalor.chat.ui.viewmodel.chat.IChatViewModel;
import com.meldalor.core.ui.dialog.IDialogFactory;
import com.meldalor.core.ui.view.fragment.base.BaseFragment_MembersInjector;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector
    implements MembersInjector<ChatFragment> {
  /**
   * Supplies the IChatViewModel that injectMembers passes to the base injector's view-model
   * setter. It is typed to the chat view model, while the other base dependencies are the same
   * kinds used by every fragment injector here.
   */
  private final Provider<IChatViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IChatController> chatControllerProvider;

  /**
   * Only stores the providers, so building the injector creates no dependencies; each one is
   * fetched later, when injectMembers runs.
   */
  public ChatFragment_MembersInjector(Provider<IChatViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IChatController> chatControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.chatControllerProvider = chatControllerProvider;
  }

  /**
   * Static factory that returns a new injector over the same nine providers, in the same order the
   * constructor takes them.
   */
  public static MembersInjector<ChatFragment> create(Provider<IChatViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IChatController> chatControllerProvider) {
    return new ChatFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, sessionWatcherProvider, profileWatcherProvider, inAppMessagingPopupsUCProvider, routerProvider, intentHandlerProvider, chatControllerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The base-class setters all run before the chat controller is set. Any code that reads these
    // fields should therefore wait until injectMembers has returned.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseFragment_MembersInjector.injectProfileWatcher(instance, profileWatcherProvider.get());
    BaseFragment_MembersInjector.injectInAppMessagingPopupsUC(instance, inAppMessagingPopupsUCProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    // The chat controller is set through this class's own setter, because it is a ChatFragment
    // field (see the signature annotation below) rather than one covered by the base injector's
    // setters.
    injectChatController(instance, chatControllerProvider.get());
  }

  /**
   * Writes the field directly, so chatController cannot be private. The method can also be called
   * on its own, for example with a test double, to set just that one field.
   */
  @InjectedFieldSignature("com.meldalor.chat.ui.view.chat.ChatFragment.chatController")
  public static void injectChatController(ChatFragment instance, IChatController chatController) {
    instance.chatController = chatController;
  }
}
