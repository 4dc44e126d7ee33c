/*
 * Per-fragment Dagger subcomponent that injects EmailChangeOrchestratorFragment, installing the
 * orchestrator view-model module and the child-fragment binder.
 */
package com.meldalor.process.emailchange.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.process.emailchange.di.binder.EmailChangeFragmentBinder
import com.meldalor.process.emailchange.di.module.EmailChangeModule
import com.meldalor.process.emailchange.ui.view.orchestrator.EmailChangeOrchestratorFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        EmailChangeModule::class,
        EmailChangeFragmentBinder::class
    ])
interface EmailChangeComponent : AndroidInjector<EmailChangeOrchestratorFragment> {
    /**
     * The builder is seeded with the fragment instance, which makes the fragment injectable into
     * EmailChangeModule's providers.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EmailChangeOrchestratorFragment>()
}
