/*
 * Loads quick-game product entries from the content repository and drops those failing isValid. It
 * converts the rest to QuickGameProduct and sorts them by sortOrder, keeping the FallibleInstance
 * success or error result.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.quickgames.api.domain.usecase.IGetQuickGamesProductsUC
import com.meldalor.quickgames.api.domain.usecase.models.QuickGameProduct
import io.reactivex.Single
import javax.inject.Inject

internal class GetQuickGamesProductsUC @Inject constructor(
    private val contentRepository: IContentRepositoryRx
) : IGetQuickGamesProductsUC {

    override fun invoke(): Single<FallibleInstance<List<QuickGameProduct>>> = contentRepository
        .getEntries("Content.QuickGames.Product")
        .map {
            // An Error is rebuilt with the same errorData, so the element type changes without
            // losing failure details. For example, valid entries with sortOrder 3.0 and 1.0 plus
            // one invalid entry give two products ordered 1.0 then 3.0. sortedBy is stable, so
            // equal sortOrder values keep their content order.
            when (it) {
                is FallibleInstance.Success -> FallibleInstance.Success(
                    instance = it.instance
                        .filter { it.isValid() }
                        .map { it.createQuickGameProduct() }
                        .sortedBy { it.sortOrder },
                )

                is FallibleInstance.Error ->

                    FallibleInstance.Error(
                        errorData = it.errorData
                    )
            }
        }

    /**
     * Reads each field by key from the entry; the game image comes from the imageMobile key.
     */
    private fun ContentEntry.createQuickGameProduct(): QuickGameProduct = QuickGameProduct(
        quickGameImageUrl = getString("imageMobile"),
        providerLogoUrl = getString("providerLogo"),
        isNew = getBoolean("isNew"),
        caption = getString("caption"),
        alias = getString("alias"),
        description = getString("description"),
        sortOrder = getDouble("sortOrder"),
    )
}
