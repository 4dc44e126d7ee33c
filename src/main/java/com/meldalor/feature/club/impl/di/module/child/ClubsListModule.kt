/*
 * Supplies the list child fragment's view model, kept for the life of the child fragment scope. It
 * asks the fragment's ViewModelProvider for its stored instance, or has one created through the
 * factory. The factory builds ClubsListViewModel from the parent screen's view model, the
 * child-scoped scopes provider, the scheduler provider and the child footer delegate. The list
 * therefore gets the parent view model as a dependency.
 */
package com.meldalor.feature.club.impl.di.module.child

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.child.ClubsListViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsListViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ClubsListModule {

    @PerChildFragment
    @Provides
    fun provideViewModel(
        fragment: ClubsListFragment,
        parent: IClubsViewModel,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        @Named("child_fragment_footer_provider") footerVMDelegate: IFooterVMDelegate
    ): IClubsListViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(ClubsListViewModel::class.java) {
            // This lambda runs only when the fragment's ViewModelStore holds no ClubsListViewModel
            // yet. After a configuration change the stored instance is returned, and these
            // arguments are not used again.
            ClubsListViewModel(scopesProvider, schedulersProvider, parent, footerVMDelegate)
        }) as ViewModelProvider.Factory
    ).get(ClubsListViewModel::class.java)
}
