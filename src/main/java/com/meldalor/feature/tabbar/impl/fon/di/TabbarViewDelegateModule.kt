package com.meldalor.feature.tabbar.impl.fon.di

import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.feature.tabbar.impl.fon.ui.TabbarViewDelegate
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class TabbarViewDelegateModule {
    @Binds
    abstract fun bindTabbarViewDelegate(delegate: TabbarViewDelegate): ITabbarViewDelegate
}
