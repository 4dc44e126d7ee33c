/*
 * Dagger subcomponent scoped with PerFragment that injects EmailChangeFragment with bindings from
 * EmailChangeModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.EmailChangeModule
import com.meldalor.ui.view.fragment.EmailChangeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(EmailChangeModule::class)])
interface EmailChangeComponent : AndroidInjector<EmailChangeFragment> {

    /**
     * dagger.android calls this Builder once per injected fragment.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailChangeFragment>()
}
