/*
 * PerFragment-scoped Dagger subcomponent that injects EmailChangeStepOneFragment using
 * EmailChangeStepOneModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.EmailChangeStepOneModule
import com.meldalor.ui.view.fragment.EmailChangeStepOneFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(EmailChangeStepOneModule::class)])
interface EmailChangeStepOneComponent : AndroidInjector<EmailChangeStepOneFragment> {

    /**
     * The AndroidInjector.Builder base seeds the fragment instance into the graph before build
     * runs.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailChangeStepOneFragment>()
}
