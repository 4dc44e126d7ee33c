package com.meldalor.footer.impl.fon.di

import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ui.FooterVMDelegate
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Gives every Hilt view model that shows a footer its own footer delegate.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class FooterVMDelegateModule {

    @Binds
    abstract fun bindFooterVMDelegate(delegate: FooterVMDelegate): IFooterVMDelegate
}
