/*
 * Supplies the about screen's view model to Dagger by asking the fragment's ViewModelProvider for
 * it, so the instance lives in the fragment's view-model store rather than in the Dagger graph
 * alone.
 */
package com.meldalor.about.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.about.ui.view.AboutFragment
import com.meldalor.about.ui.viewmodel.AboutViewModel
import com.meldalor.about.ui.viewmodel.IAboutViewModel
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.ClientHandle
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AboutModule {

    /**
     * Callers receive the IAboutViewModel interface; PerFragment caches the result once per
     * subcomponent.
     */
    @Provides
    @PerFragment
    fun provideViewModel(
            provider: FonProvider,
            fragment: AboutFragment,
            @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
            schedulerProvider: ISchedulerProvider,
            appFeatures: AppFeatures): IAboutViewModel {

        // The creator lambda runs only when the fragment's store holds no AboutViewModel yet, so a
        // retained instance keeps its original dependencies, including a ClientHandle wrapped
        // around the FonProvider.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(
                                modelClass = AboutViewModel::class.java,
                                creator = {
                                    AboutViewModel(
                                            scopesProvider,
                                            schedulerProvider,
                                            ClientHandle(provider))
                                }))
        )
                .get(AboutViewModel::class.java)
    }
}
