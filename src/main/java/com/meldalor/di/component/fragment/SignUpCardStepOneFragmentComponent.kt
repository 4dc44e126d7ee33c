/*
 * Dagger subcomponent that injects a SignUpCardStepOneFragment from one module; the Builder's type
 * argument must match the interface's, since both name the fragment being seeded and injected.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpCardStepOneFragmentModule
import com.meldalor.ui.view.fragment.SignUpCardStepOneFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [SignUpCardStepOneFragmentModule::class])
interface SignUpCardStepOneFragmentComponent : AndroidInjector<SignUpCardStepOneFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpCardStepOneFragment>()

}
