/*
 * Dagger subcomponent scoped with PerFragment that performs member injection into
 * SuperSignUpPassportVerificationFragment using SuperSignUpPassportVerificationModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SuperSignUpPassportVerificationModule
import com.meldalor.ui.view.fragment.SuperSignUpPassportVerificationFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(SuperSignUpPassportVerificationModule::class)])
interface SuperSignUpPassportVerificationComponent : AndroidInjector<SuperSignUpPassportVerificationFragment> {

    /**
     * dagger.android uses this Builder to seed the fragment instance so the module can depend on
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SuperSignUpPassportVerificationFragment>()
}
