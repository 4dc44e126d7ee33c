/*
 * PerFragment-scoped Dagger subcomponent that injects PasswordResetFragment using
 * PasswordResetExistingModule, despite the differing names.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PasswordResetExistingModule
import com.meldalor.ui.view.fragment.PasswordResetFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(PasswordResetExistingModule::class)])
interface PasswordResetExistingComponent : AndroidInjector<PasswordResetFragment> {

    /**
     * The Builder seeds the fragment instance for each injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordResetFragment>()
}
