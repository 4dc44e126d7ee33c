/*
 * Adds the NewsPageFragment component builder to Dagger's injector factory map under the
 * NewsPageFragment class key, so dagger.android can find it when that child fragment asks to be
 * injected.
 */
package com.meldalor.news.di.module.binder

import com.meldalor.news.di.component.child.NewsPageFragmentComponent
import com.meldalor.news.ui.view.child.NewsPageFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class NewsFragmentBinder {
    @ClassKey(NewsPageFragment::class)
    @IntoMap
    @Binds
    internal abstract fun bindNewsPageFactory(
        builder: NewsPageFragmentComponent.Builder
    ): AndroidInjector.Factory<*>
}
