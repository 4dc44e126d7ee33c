/*
 * Dagger subcomponent that injects a SignUpMethodFragment from SignUpMethodFragmentModule; the
 * order of its two annotations has no effect on the generated code.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SignUpMethodFragmentModule
import com.meldalor.ui.view.fragment.SignUpMethodFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SignUpMethodFragmentModule::class])
@PerFragment
interface SignUpMethodFragmentComponent: AndroidInjector<SignUpMethodFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SignUpMethodFragment>()

}
