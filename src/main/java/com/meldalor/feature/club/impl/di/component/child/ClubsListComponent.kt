/*
 * Dagger subcomponent that injects ClubsListFragment in a per-child-fragment scope. It combines
 * the shared child-fragment scope module, the clubs list module and the footer view-model delegate
 * module, and dagger.android creates it through its builder.
 */
package com.meldalor.feature.club.impl.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.feature.club.impl.di.module.child.ClubsListModule
import com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment
import com.meldalor.footer.impl.fon.di.FooterVMDelegateChildFragmentModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [ChildFragmentScopeModule::class, ClubsListModule::class, FooterVMDelegateChildFragmentModule::class])
interface ClubsListComponent : AndroidInjector<ClubsListFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsListFragment>()
}
