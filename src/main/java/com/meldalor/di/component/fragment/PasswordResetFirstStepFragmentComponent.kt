/*
 * Dagger subcomponent, scoped by PerFragment, that injects a PasswordResetFirstStepFragment using
 * only PasswordResetFirstStepFragmentModule; its generated Builder binds the fragment instance
 * before build.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PasswordResetFirstStepFragmentModule
import com.meldalor.ui.view.fragment.PasswordResetFirstStepFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [PasswordResetFirstStepFragmentModule::class])
interface PasswordResetFirstStepFragmentComponent : AndroidInjector<PasswordResetFirstStepFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PasswordResetFirstStepFragment>()
}
