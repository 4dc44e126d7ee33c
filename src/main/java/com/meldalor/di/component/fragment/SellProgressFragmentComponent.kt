/*
 * Dagger subcomponent that injects a SellProgressDialogFragment from SellProgressFragmentModule;
 * AndroidInjector supplies the inject method, and the generated Builder binds the dialog fragment
 * before building.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.SellProgressFragmentModule
import com.meldalor.ui.view.fragment.SellProgressDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            SellProgressFragmentModule::class
        ]
)
interface SellProgressFragmentComponent: AndroidInjector<SellProgressDialogFragment> {

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<SellProgressDialogFragment>()
}
