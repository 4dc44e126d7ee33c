/*
 * Supplies the profile screen's view model and registers the two child-fragment subcomponents.
 * Installing this module in ProfileFragmentComponent makes those subcomponents its children. The
 * view model is built from a scopes provider, the scheduler provider and the operations use case.
 */
package com.meldalor.operations.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.di.component.child.ProfileBetsFragmentComponent
import com.meldalor.operations.di.component.child.ProfileOperationsFragmentComponent
import com.meldalor.operations.domain.uc.IOperationsUC
import com.meldalor.operations.ui.view.ProfileFragment
import com.meldalor.operations.ui.viewmodel.IProfileViewModel
import com.meldalor.operations.ui.viewmodel.ProfileViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [],
        subcomponents = [
            ProfileBetsFragmentComponent::class,
            ProfileOperationsFragmentComponent::class
        ])
class ProfileFragmentModule {

    @Provides
    fun provideViewModel(fragment: ProfileFragment,
                         schedulerProvider: ISchedulerProvider,
                         @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
                         operationsUC: IOperationsUC): IProfileViewModel {
        // ViewModelProviders keeps the view model tied to the fragment. The factory lambda runs
        // only when no ProfileViewModel is held yet, and otherwise the existing instance is
        // returned with its original dependencies.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ProfileViewModel::class.java) {
                    ProfileViewModel(scopesProvider, schedulerProvider, operationsUC)
                }))
                .get(ProfileViewModel::class.java)
    }
}
