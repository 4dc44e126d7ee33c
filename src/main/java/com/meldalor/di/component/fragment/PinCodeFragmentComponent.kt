/*
 * Dagger subcomponent that injects a PinCodeFragment from PinCodeFragmentModule; a dependency
 * bound neither there nor in an ancestor stops compilation instead of failing at runtime.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PinCodeFragmentModule
import com.meldalor.ui.view.fragment.PinCodeFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PinCodeFragmentModule::class
        ]
)
interface PinCodeFragmentComponent : AndroidInjector<PinCodeFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinCodeFragment>()
}
