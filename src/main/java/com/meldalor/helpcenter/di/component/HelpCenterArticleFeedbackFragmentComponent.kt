/*
 * Dagger subcomponent that injects HelpCenterArticleFeedbackFragment. It joins the fragment-scope,
 * feedback view-model and repository modules, so one repository and one view model are shared
 * within a single subcomponent instance.
 */
package com.meldalor.helpcenter.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.helpcenter.di.module.HelpCenterArticleFeedbackModule
import com.meldalor.helpcenter.di.module.HelpCenterRepositoryModule
import com.meldalor.helpcenter.ui.view.HelpCenterArticleFeedbackFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [FragmentScopeModule::class,
        HelpCenterArticleFeedbackModule::class,
        HelpCenterRepositoryModule::class]
)
interface HelpCenterArticleFeedbackFragmentComponent
    : AndroidInjector<HelpCenterArticleFeedbackFragment> {

    // Extending AndroidInjector.Builder binds the fragment as the seed instance, which lets
    // provider methods take the fragment as a parameter.
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HelpCenterArticleFeedbackFragment>()
}
