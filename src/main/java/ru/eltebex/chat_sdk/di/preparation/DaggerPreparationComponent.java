/*
 * Builds a component for the preparation step on top of a CommonChatDeps object that supplies all
 * shared services. factory().create rejects a null deps object; initialize then wraps three deps
 * getters in small provider adapters, feeds them to the PreparationInteractor factory and caches
 * the result. Every shared getter forwards straight to the deps with a null check.
 * getPreparationInteractor is the only getter that keeps state of its own: the one interactor
 * built on its first call.
 */
package ru.eltebex.chat_sdk.di.preparation;

import android.content.ContentResolver;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase;
import ru.eltebex.chat_sdk.data.repository.api.IApiRepository;
import ru.eltebex.chat_sdk.data.repository.configuration.IUserInfoRepository;
import ru.eltebex.chat_sdk.di.common.CommonChatDeps;
import ru.eltebex.chat_sdk.domain.IEltebexPreparation;
import ru.eltebex.chat_sdk.domain.PreparationInteractor;
import ru.eltebex.chat_sdk.domain.PreparationInteractor_Factory;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.common_sdk.api.IEltebexApiFactory;
import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory;
import ru.eltebex.common_sdk.api.multipart.IEltebexMultipartConverter;

public final class DaggerPreparationComponent {
  private DaggerPreparationComponent() {
  }

  public static PreparationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PreparationComponent.Factory {
    @Override
    public PreparationComponent create(CommonChatDeps commonChatDeps) {
      // A null deps object fails here with a NullPointerException before any provider is wired.
      Preconditions.checkNotNull(commonChatDeps);
      return new PreparationComponentImpl(commonChatDeps);
    }
  }

  private static final class PreparationComponentImpl implements PreparationComponent {
    private final PreparationComponentImpl preparationComponentImpl = this;

    /**
     * Stored for the forwarding getters; each adapter provider keeps its own reference to the same
     * object.
     */
    private final CommonChatDeps commonChatDeps;

    /**
     * The cached, interface-typed provider that getPreparationInteractor reads;
     * preparationInteractorProvider is the uncached factory it wraps.
     */
    private Provider<IEltebexPreparation> prepareInteractorProvider;

    private Provider<EltebexChatConfiguration> getChatConfigurationProvider;

    private Provider<IApiRepository> getApiRepositoryProvider;

    private Provider<IUserInfoRepository> getUserInfoRepositoryProvider;

    private Provider<PreparationInteractor> preparationInteractorProvider;

    private PreparationComponentImpl(CommonChatDeps commonChatDepsParam) {
      this.commonChatDeps = commonChatDepsParam;
      initialize(commonChatDepsParam);
    }

    // Dependencies come from CommonChatDeps; the interactor itself is scoped via DoubleCheck.
    private void initialize(final CommonChatDeps commonChatDepsParam) {
      // The adapters must be assigned first because PreparationInteractor_Factory.create captures
      // the provider objects as they are passed; reordering would give it null providers.
      this.getChatConfigurationProvider = new GetChatConfigurationProvider(commonChatDepsParam);
      this.getApiRepositoryProvider = new GetApiRepositoryProvider(commonChatDepsParam);
      this.getUserInfoRepositoryProvider = new GetUserInfoRepositoryProvider(commonChatDepsParam);
      this.preparationInteractorProvider = PreparationInteractor_Factory.create(getChatConfigurationProvider, getApiRepositoryProvider, getUserInfoRepositoryProvider);
      // The raw cast lets Provider<PreparationInteractor> be stored in the
      // Provider<IEltebexPreparation> field.
      this.prepareInteractorProvider = DoubleCheck.provider((Provider) preparationInteractorProvider);
    }

    @Override
    public Context getAppContext() {
      // checkNotNullFromComponent throws a NullPointerException if the deps return null, so
      // callers of this getter and the ones below never receive a null.
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getAppContext());
    }

    @Override
    public EltebexChatConfiguration getChatConfiguration() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
    }

    @Override
    public IEltebexMultipartConverter getMultipartConverter() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getMultipartConverter());
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getGson());
    }

    @Override
    public ContentResolver getContentResolver() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getContentResolver());
    }

    @Override
    public IEltebexApiFactory getApiFactory() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiFactory());
    }

    @Override
    public IApiRepository getApiRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
    }

    @Override
    public IUserInfoRepository getUserInfoRepository() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
    }

    @Override
    public ChatDatabase getChatDatabase() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatDatabase());
    }

    @Override
    public IEltebexOkHttpClientFactory getOkHttpClientFactory() {
      return Preconditions.checkNotNullFromComponent(commonChatDeps.getOkHttpClientFactory());
    }

    @Override
    public IEltebexPreparation getPreparationInteractor() {
      // The first call builds the interactor from the three adapters and caches it; every later
      // call returns that same instance.
      return prepareInteractorProvider.get();
    }

    /**
     * Adapts getChatConfiguration into a Provider; it keeps only the deps reference, so each get()
     * asks the deps again and applies the same null check.
     */
    private static final class GetChatConfigurationProvider implements Provider<EltebexChatConfiguration> {
      private final CommonChatDeps commonChatDeps;

      GetChatConfigurationProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public EltebexChatConfiguration get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getChatConfiguration());
      }
    }

    /**
     * Uses the same adapter pattern for the API repository, asking the deps on each get().
     */
    private static final class GetApiRepositoryProvider implements Provider<IApiRepository> {
      private final CommonChatDeps commonChatDeps;

      GetApiRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IApiRepository get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getApiRepository());
      }
    }

    /**
     * Uses the same adapter pattern for the user-info repository; all three adapters are static
     * nested classes, so none holds a reference to the component.
     */
    private static final class GetUserInfoRepositoryProvider implements Provider<IUserInfoRepository> {
      private final CommonChatDeps commonChatDeps;

      GetUserInfoRepositoryProvider(CommonChatDeps commonChatDeps) {
        this.commonChatDeps = commonChatDeps;
      }

      @Override
      public IUserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(commonChatDeps.getUserInfoRepository());
      }
    }
  }
}
