/*
 * Supplies IDisciplineAliasRepository, built from the application Context and the ContentHandle.
 */
package com.meldalor.line.di.module

import android.content.Context
import com.meldalor.core.di.PerActivity
import com.meldalor.line.domain.repository.DisciplineAliasRepository
import com.meldalor.line.domain.repository.IDisciplineAliasRepository
import com.meldalor.sdk.ContentHandle
import dagger.Module
import dagger.Provides

@Module
class DisciplineAliasRepositoryModule {

    @PerActivity
    @Provides
    fun provideDisciplineAliasRepository(
        context: Context,
        contentHandle: ContentHandle
    ): IDisciplineAliasRepository {
        return DisciplineAliasRepository(
            context,
            contentHandle
        )
    }

}
