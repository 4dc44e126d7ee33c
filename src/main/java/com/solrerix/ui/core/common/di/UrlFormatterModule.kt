/*
 * Dagger module that binds the formatter interfaces to their concrete classes, so injecting
 * IUrlFormatter or IImageUrlFormatter yields UrlFormatter or ImageUrlFormatter.
 */
package com.solrerix.ui.core.common.di

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.formatter.ImageUrlFormatter
import com.solrerix.ui.core.common.formatter.UrlFormatter
import dagger.Binds
import dagger.Module

@Module
abstract class UrlFormatterModule {

    @Binds
    abstract fun bindUrlFormatter(urlFormatter: UrlFormatter): IUrlFormatter

    @Binds
    abstract fun bindImageUrlFormatter(imageUrlFormatter: ImageUrlFormatter): IImageUrlFormatter
}
