/*
 * Supplies the promo screen's view model to Dagger. A factory wraps a lambda that constructs
 * PromoViewModel from the injected dependencies and a fresh markup provider. The fragment's
 * ViewModelProvider then returns a stored instance, or builds one through that factory.
 */
package com.meldalor.promo.di.module

import androidx.lifecycle.ViewModelProviders
import com.welmedor.markupparser.base.impl.MarkupParser
import com.welmedor.markuprenderer.android.impl.MarkupViewObjectProvider
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.navigation.android.IRouter
import com.meldalor.promo.ui.view.PromoFragment
import com.meldalor.promo.ui.viewmodel.IPromoViewModel
import com.meldalor.promo.ui.viewmodel.PromoViewModel
import com.meldalor.sdk.ContentHandle
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PromoModule {

    @Provides
    fun provideViewModel(
        fragment: PromoFragment,
        contentHandle: ContentHandle,
        router: IRouter,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IPromoViewModel {
        // ViewModelProvider asks its factory only when no PromoViewModel is stored for this
        // fragment. A recreated fragment therefore keeps its earlier instance, and these arguments
        // are not applied again.
        val factory = SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PromoViewModel::class.java) {
                PromoViewModel(
                    contentHandle,
                    MarkupViewObjectProvider(MarkupParser()),
                    router,
                    scopesProvider,
                    schedulersProvider
                )
            }
        )
        // The concrete PromoViewModel is handed out typed as IPromoViewModel.
        return ViewModelProviders.of(fragment, factory).get(PromoViewModel::class.java)
    }
}
