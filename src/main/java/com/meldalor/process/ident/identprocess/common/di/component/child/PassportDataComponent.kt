/*
 * Dagger subcomponent that injects PassportDataFragment, scoped to the grandchild fragment level
 * and combining the DaData bindings with the passport data view model binding.
 */
package com.meldalor.process.ident.identprocess.common.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.di.module.DaDataModule
import com.meldalor.process.ident.identprocess.common.di.module.child.PassportDataModule
import com.meldalor.process.ident.identprocess.common.ui.view.PassportDataFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Компонента фрагмента [PassportDataFragment].
 */
@PerGrandChildFragment
@Subcomponent(
    modules = [
        DaDataModule::class,
        PassportDataModule::class
    ]
)
interface PassportDataComponent : AndroidInjector<PassportDataFragment> {

    /**
     * Extending AndroidInjector.Builder binds the fragment instance itself, which
     * PassportDataModule then receives as a dependency.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PassportDataFragment>()
}
