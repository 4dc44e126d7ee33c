/*
 * Declares the fragment-scoped Dagger subcomponent that injects the phone change orchestrator
 * fragment. It combines the module that builds the view model with the binder that supplies
 * child-fragment injectors, and the fragment passed to its Builder is then available to that
 * module.
 */
package com.meldalor.process.phonechange.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.phonechange.di.binder.PhoneChangeFragmentBinder
import com.meldalor.process.phonechange.di.module.PhoneChangeModule
import com.meldalor.process.phonechange.ui.view.orchestrator.PhoneChangeOrchestratorFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [PhoneChangeModule::class, PhoneChangeFragmentBinder::class])
interface PhoneChangeComponent : AndroidInjector<PhoneChangeOrchestratorFragment> {
    
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeOrchestratorFragment>()
}
