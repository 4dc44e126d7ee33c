/*
 * Provides the subcategory filter screen's view model and list adapter. The view model is obtained
 * from the fragment's ViewModelProvider and built only on its first request, taking the fragment's
 * discipline id and subcategories plus the settings controller. The adapter is a new instance per
 * injection and needs only the hosting activity.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.SubcategoryFilterAdapter
import com.meldalor.ui.view.fragment.SubcategoryFilterFragment
import com.meldalor.ui.viewmodel.contract.ISubcategoryFilterViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SubcategoryFilterViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SubcategoryFilterFragmentModule {

    @Provides
    fun provideViewModel(fragment: SubcategoryFilterFragment,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler,
                         settingsController: ISettingsController): ISubcategoryFilterViewModel {

        // Because an existing view model is reused, changes to fragment.disciplineId or
        // fragment.subcategories after creation do not reach it through this method.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SubcategoryFilterViewModel::class.java) {
            SubcategoryFilterViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler,
                    computationScheduler, newScheduler), fragment.disciplineId, fragment.subcategories,
                    settingsController)
        })).get(SubcategoryFilterViewModel::class.java)
    }

    /**
     * With no scope annotation, each injection point receiving SubcategoryFilterAdapter gets its
     * own instance.
     */
    @Provides
    fun provideAdapter(fragment: SubcategoryFilterFragment): SubcategoryFilterAdapter {

        return SubcategoryFilterAdapter(fragment.baseActivity)
    }
}
