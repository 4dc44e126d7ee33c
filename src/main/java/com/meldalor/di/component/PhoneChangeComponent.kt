/*
 * Dagger subcomponent scoped with PerFragment that injects PhoneChangeFragment using bindings from
 * PhoneChangeModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PhoneChangeModule
import com.meldalor.ui.view.fragment.PhoneChangeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(PhoneChangeModule::class)])
interface PhoneChangeComponent : AndroidInjector<PhoneChangeFragment> {

    /**
     * dagger.android builds it per fragment injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeFragment>()
}
