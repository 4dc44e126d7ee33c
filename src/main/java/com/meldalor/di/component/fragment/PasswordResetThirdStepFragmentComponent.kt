/*
 * Dagger subcomponent that injects a PasswordResetThirdStepFragment from a single module; it
 * declares no provision methods, so the built graph is reached only through the inject call that
 * AndroidInjector supplies.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PasswordResetThirdStepFragmentModule
import com.meldalor.ui.view.fragment.PasswordResetThirdStepFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [PasswordResetThirdStepFragmentModule::class])
interface PasswordResetThirdStepFragmentComponent : AndroidInjector<PasswordResetThirdStepFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordResetThirdStepFragment>()
}
