/*
 * Dagger subcomponent that injects a FeedbackFragment, combining the controller and fragment
 * modules under the fragment scope so scoped bindings are shared within one component instance.
 */
package com.meldalor.feedback.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.feedback.di.module.FeedbackControllerModule
import com.meldalor.feedback.di.module.FeedbackFragmentModule
import com.meldalor.feedback.ui.view.FeedbackFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        FeedbackControllerModule::class,
        FeedbackFragmentModule::class
    ]
)
@PerFragment
interface FeedbackFragmentComponent : AndroidInjector<FeedbackFragment> {
    /**
     * The builder takes the fragment instance, which makes FeedbackFragment itself a binding that
     * the modules can request.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FeedbackFragment>()
}
