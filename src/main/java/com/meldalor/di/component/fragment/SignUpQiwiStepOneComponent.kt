/*
 * Dagger subcomponent that injects a SignUpQiwiStepOneFragment from SignUpQiwiStepOneModule and
 * exposes nothing else; the generated Builder binds the fragment instance so providers can request
 * it.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpQiwiStepOneModule
import com.meldalor.ui.view.fragment.SignUpQiwiStepOneFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SignUpQiwiStepOneModule::class
        ]
)
interface SignUpQiwiStepOneComponent : AndroidInjector<SignUpQiwiStepOneFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SignUpQiwiStepOneFragment>()
}
