/*
 * Dagger module that binds the footer view-model delegate and the state-to-view-object mapper
 * interfaces to their concrete classes, so injection sites depend only on the api interfaces.
 */
package com.solrerix.ui.footer.impl.di

import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.footer.impl.FooterStateToFooterVOMapper
import com.solrerix.ui.footer.impl.FooterVMDelegate
import dagger.Binds
import dagger.Module

@Module
interface FooterViewModelModule {
    @Binds
    fun bindFooterVMDelegate(vmDelegate: FooterVMDelegate): IFooterVMDelegate

    @Binds
    fun bindFooterStateToFooterVOMapper(mapper: FooterStateToFooterVOMapper): IFooterStateToFooterVOMapper
}
