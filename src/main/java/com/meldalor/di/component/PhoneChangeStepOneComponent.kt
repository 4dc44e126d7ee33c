/*
 * PerFragment-scoped Dagger subcomponent that injects PhoneChangeStepOneFragment from
 * PhoneChangeStepOneModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PhoneChangeStepOneModule
import com.meldalor.ui.view.fragment.PhoneChangeStepOneFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(PhoneChangeStepOneModule::class)])
interface PhoneChangeStepOneComponent : AndroidInjector<PhoneChangeStepOneFragment> {

    /**
     * The AndroidInjector.Builder base binds the fragment instance so module providers can receive
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeStepOneFragment>()
}
