/*
 * Dagger subcomponent that injects a ChatFragment from ChatFragmentModule under PerFragment scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ChatFragmentModule
import com.meldalor.ui.view.fragment.ChatFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ChatFragmentModule::class])
@PerFragment
interface ChatFragmentComponent : AndroidInjector<ChatFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ChatFragment>()
}
