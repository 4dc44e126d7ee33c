/*
 * PerFragment-scoped Dagger subcomponent that injects SuperSignUpFragment with bindings from
 * SuperSignUpModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SuperSignUpModule
import com.meldalor.ui.view.fragment.SuperSignUpFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(SuperSignUpModule::class)])
interface SuperSignUpComponent : AndroidInjector<SuperSignUpFragment> {

    /**
     * The Builder binds the fragment per injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SuperSignUpFragment>()
}
