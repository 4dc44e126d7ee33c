/*
 * Dagger module binding GetAboutLinksUC as the implementation injected wherever IGetAboutLinksUC
 * is requested; internal keeps it module-local.
 */
package com.solrerix.domain.about.impl.di

import com.solrerix.domain.about.api.IGetAboutLinksUC
import com.solrerix.domain.about.impl.GetAboutLinksUC
import dagger.Binds
import dagger.Module

@Module
internal abstract class AboutModule {
    @Binds
    abstract fun bindGetAboutLinksUseCase(getAboutLinksUseCase: GetAboutLinksUC): IGetAboutLinksUC
}
