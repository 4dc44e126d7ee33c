/*
 * Dagger subcomponent that injects a FeedbackFragment, pairing FeedbackControllerModule from the
 * feedback package with FeedbackFragmentModule under PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.feedback.di.module.FeedbackControllerModule
import com.meldalor.di.module.FeedbackFragmentModule
import com.meldalor.ui.view.fragment.FeedbackFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [FeedbackControllerModule::class, FeedbackFragmentModule::class])
@PerFragment
interface FeedbackFragmentComponent : AndroidInjector<FeedbackFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FeedbackFragment>()
}
