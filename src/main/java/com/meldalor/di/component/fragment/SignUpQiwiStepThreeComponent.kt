/*
 * Dagger subcomponent that injects a SignUpQiwiStepThreeFragment using SignUpQiwiStepThreeModule;
 * a missing binding for any field the fragment injects surfaces as a compile error.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpQiwiStepThreeModule
import com.meldalor.ui.view.fragment.SignUpQiwiStepThreeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SignUpQiwiStepThreeModule::class
        ]
)
interface SignUpQiwiStepThreeComponent : AndroidInjector<SignUpQiwiStepThreeFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpQiwiStepThreeFragment>()
}
