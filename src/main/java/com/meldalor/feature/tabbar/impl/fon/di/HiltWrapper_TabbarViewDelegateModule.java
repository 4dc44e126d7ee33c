package com.meldalor.feature.tabbar.impl.fon.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Wraps TabbarViewDelegateModule so Hilt can install its bindings through includes.
 */
@Module(includes = {
    TabbarViewDelegateModule.class
})
@InstallIn(FragmentComponent.class)
public final class HiltWrapper_TabbarViewDelegateModule {
}
