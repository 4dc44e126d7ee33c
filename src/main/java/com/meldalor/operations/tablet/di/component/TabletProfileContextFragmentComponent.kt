/*
 * Dagger subcomponent that injects a TabletProfileContextFragment in the PerFragment scope, taking
 * its bindings from TabletProfileContextFragmentModule.
 */
package com.meldalor.operations.tablet.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.operations.tablet.di.module.TabletProfileContextFragmentModule
import com.meldalor.operations.tablet.ui.view.TabletProfileContextFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [TabletProfileContextFragmentModule::class])
interface TabletProfileContextFragmentComponent : AndroidInjector<TabletProfileContextFragment> {

    /**
     * dagger.android uses this builder to build one subcomponent per injected fragment and binds
     * that fragment instance so modules can receive it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletProfileContextFragment>()
}
