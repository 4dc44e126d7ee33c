/*
 * Declares the fragment-scoped Dagger subcomponent that injects ResponsibleGamingFragment from the
 * bindings of ResponsibleGamingModule.
 */
package com.meldalor.responsiblegaming.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.responsiblegaming.di.module.ResponsibleGamingModule
import com.meldalor.responsiblegaming.ui.view.ResponsibleGamingFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            (ResponsibleGamingModule::class)
        ]
)
interface ResponsibleGamingComponent : AndroidInjector<ResponsibleGamingFragment> {
    /**
     * Lets dagger.android create this subcomponent with the fragment instance bound, so module
     * methods can take it as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ResponsibleGamingFragment>()
}
