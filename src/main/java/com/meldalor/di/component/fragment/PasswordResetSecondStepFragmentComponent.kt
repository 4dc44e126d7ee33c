/*
 * Dagger subcomponent that injects a CodeConfirmationFragment using
 * PasswordResetSecondStepFragmentModule; any PerFragment-scoped binding in it is created once per
 * built component instance.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PasswordResetSecondStepFragmentModule
import com.meldalor.ui.view.fragment.CodeConfirmationFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [PasswordResetSecondStepFragmentModule::class])
interface PasswordResetSecondStepFragmentComponent : AndroidInjector<CodeConfirmationFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CodeConfirmationFragment>()
}
