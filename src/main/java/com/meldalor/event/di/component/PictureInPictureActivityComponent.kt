/*
 * Declares the activity-scoped Dagger subcomponent that injects PictureInPictureActivity. It
 * reuses TranslationAgentModule and HlsDataSourceModule, which the event fragment component also
 * includes.
 */
package com.meldalor.event.di.component

import com.meldalor.core.di.PerActivity
import com.meldalor.core.di.module.ActivityScopeModule
import com.meldalor.event.di.module.HlsDataSourceModule
import com.meldalor.event.di.module.PictureInPictureActivityModule
import com.meldalor.event.di.module.TranslationAgentModule
import com.meldalor.event.ui.view.PictureInPictureActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerActivity
@Subcomponent(modules = [
    ActivityScopeModule::class,
    PictureInPictureActivityModule::class,
    TranslationAgentModule::class,
    HlsDataSourceModule::class
])
interface PictureInPictureActivityComponent : AndroidInjector<PictureInPictureActivity> {
    /**
     * The Builder seeds the activity instance into the graph for each injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PictureInPictureActivity>()
}
