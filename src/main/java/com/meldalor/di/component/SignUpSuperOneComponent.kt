/*
 * Dagger subcomponent scoped with PerFragment that injects SuperSignUpStepOneFragment using
 * SuperSignUpOneModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SuperSignUpOneModule
import com.meldalor.ui.view.fragment.SuperSignUpStepOneFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(SuperSignUpOneModule::class)])
interface SignUpSuperOneComponent : AndroidInjector<SuperSignUpStepOneFragment> {

    /**
     * dagger.android seeds the fragment instance through this Builder on each injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SuperSignUpStepOneFragment>()
}
