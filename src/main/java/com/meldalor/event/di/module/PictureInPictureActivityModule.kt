/*
 * Builds the picture-in-picture view model for its activity. It follows the same
 * ViewModelProvider-and-factory pattern as the event fragment module, but is keyed to
 * PictureInPictureActivity and the "activity_scopes_provider" binding.
 */
package com.meldalor.event.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.di.PerActivity
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.event.domain.agent.ITranslationAgent
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController
import com.meldalor.event.ui.view.PictureInPictureActivity
import com.meldalor.event.ui.viewmodel.IPictureInPictureViewModel
import com.meldalor.event.ui.viewmodel.PictureInPictureViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PictureInPictureActivityModule {

    @PerActivity
    @Provides
    fun providesPictureInPictureViewModel(activity: PictureInPictureActivity,
            @Named("activity_scopes_provider")
                scopesProvider: IScopesProvider,
            schedulerProvider: ISchedulerProvider,
            translationAgent: ITranslationAgent,
            pipController: IPictureInPictureController
    ): IPictureInPictureViewModel = ViewModelProviders.of(
        activity,
        SimpleViewModelFactory(SimpleViewModelFactory.Provider(PictureInPictureViewModel::class.java) {
            PictureInPictureViewModel(scopesProvider, schedulerProvider, translationAgent, pipController)
        })
    ).get(PictureInPictureViewModel::class.java)
}
