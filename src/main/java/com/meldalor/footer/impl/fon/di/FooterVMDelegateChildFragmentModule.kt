package com.meldalor.footer.impl.fon.di

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ui.FooterVMDelegate
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Footer delegate for screens built by dagger child components (the module instance is passed
 * to FooterVMDelegateChildFragmentModule_BindFooterVMDelegateFactory).
 */
@Module
class FooterVMDelegateChildFragmentModule {

    @Provides
    @Named("child_fragment_footer_provider")
    fun bindFooterVMDelegate(
        schedulersProvider: ISchedulerProvider,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        appFeaturesProvider: IAppFeatures,
        urlFormatterProvider: IUrlFormatter,
        localeManagerProvider: ILocaleManager,
        contentRepositoryProvider: IContentRepositoryRx,
        imageUrlFormatterProvider: IImageUrlFormatter
    ): IFooterVMDelegate = FooterVMDelegate(
        schedulersProvider,
        scopesProvider,
        appFeaturesProvider,
        urlFormatterProvider,
        localeManagerProvider,
        contentRepositoryProvider,
        imageUrlFormatterProvider
    )
}
