/*
 * Dagger subcomponent whose AndroidInjector fills the injected members of a
 * ModalContainerFragment; Dagger generates the builder from the nested abstract class.
 */
package com.meldalor.core.di.component

import com.meldalor.core.ui.view.fragment.ModalContainerFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ModalContainerComponent: AndroidInjector<ModalContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<ModalContainerFragment>()
}
