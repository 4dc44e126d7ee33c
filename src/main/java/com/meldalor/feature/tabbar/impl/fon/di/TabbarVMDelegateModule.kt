package com.meldalor.feature.tabbar.impl.fon.di

import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.impl.fon.ui.TabbarVMDelegate
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class TabbarVMDelegateModule {
    @Binds
    abstract fun bindTabbarVMDelegate(delegate: TabbarVMDelegate): ITabbarVMDelegate
}
