/*
 * Creates the IConfigDataSource by handing a context, two config filenames, two lists of public
 * URLs and a key string to ApplicationModule.provideConfigDataSource. Six providers are stored
 * unresolved. Each get() resolves all of them in declaration order and passes the values through
 * the static proxy, which throws NullPointerException with the fixed message if the module returns
 * null. Three providers share the type Provider<String> and two share Provider<List<String>>, so
 * their meaning rests entirely on position.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.domain.datasource.IConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigDataSourceFactory implements Factory<IConfigDataSource> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The filenames, URL lists and key are all plain Strings or string lists. Swapping two arguments
   * of the same type still compiles, so the parameter order of the constructor, create and the
   * proxy must stay aligned with provideConfigDataSource.
   */
  private final Provider<String> configProdFilenameProvider;

  private final Provider<String> configTestFilenameProvider;

  private final Provider<List<String>> configProdPublicUrlsProvider;

  private final Provider<List<String>> configTestPublicUrlsProvider;

  private final Provider<String> configKeyProvider;

  public ApplicationModule_ProvideConfigDataSourceFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<String> configProdFilenameProvider,
      Provider<String> configTestFilenameProvider,
      Provider<List<String>> configProdPublicUrlsProvider,
      Provider<List<String>> configTestPublicUrlsProvider, Provider<String> configKeyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProdFilenameProvider = configProdFilenameProvider;
    this.configTestFilenameProvider = configTestFilenameProvider;
    this.configProdPublicUrlsProvider = configProdPublicUrlsProvider;
    this.configTestPublicUrlsProvider = configTestPublicUrlsProvider;
    this.configKeyProvider = configKeyProvider;
  }

  @Override
  public IConfigDataSource get() {
    // Every call resolves all six providers before the module method runs. An exception from any
    // one of them aborts the whole creation.
    return proxyProvideConfigDataSource(module, contextProvider.get(), configProdFilenameProvider.get(), configTestFilenameProvider.get(), configProdPublicUrlsProvider.get(), configTestPublicUrlsProvider.get(), configKeyProvider.get());
  }

  public static ApplicationModule_ProvideConfigDataSourceFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<String> configProdFilenameProvider,
      Provider<String> configTestFilenameProvider,
      Provider<List<String>> configProdPublicUrlsProvider,
      Provider<List<String>> configTestPublicUrlsProvider, Provider<String> configKeyProvider) {
    return new ApplicationModule_ProvideConfigDataSourceFactory(module, contextProvider, configProdFilenameProvider, configTestFilenameProvider, configProdPublicUrlsProvider, configTestPublicUrlsProvider, configKeyProvider);
  }

  /**
   * The lists and strings are passed through without null or emptiness checks. Only the returned
   * data source is checked.
   */
  public static IConfigDataSource proxyProvideConfigDataSource(ApplicationModule instance,
      Context context, String configProdFilename, String configTestFilename,
      List<String> configProdPublicUrls, List<String> configTestPublicUrls, String configKey) {
    return Preconditions.checkNotNull(
        instance.provideConfigDataSource(context, configProdFilename, configTestFilename, configProdPublicUrls, configTestPublicUrls, configKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
