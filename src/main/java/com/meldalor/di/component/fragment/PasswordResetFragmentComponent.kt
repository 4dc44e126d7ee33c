/*
 * Dagger subcomponent that injects a PasswordRecoveryFragment from PasswordRecoveryFragmentModule
 * alone; the fragment passed to the generated Builder becomes a binding that other providers in
 * this graph may request.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PasswordRecoveryFragmentModule
import com.meldalor.ui.view.fragment.PasswordRecoveryFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PasswordRecoveryFragmentModule::class
        ]
)
interface PasswordResetFragmentComponent: AndroidInjector<PasswordRecoveryFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<PasswordRecoveryFragment>()
}
