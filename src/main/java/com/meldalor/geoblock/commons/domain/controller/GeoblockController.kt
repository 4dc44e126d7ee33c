/*
 * Decides geo access by combining a network check with texts from prepared content. checkGeoAccess
 * zips the data source call with preparation of the content setting group. A successful DTO then
 * maps to Allowed or Restricted, and a fallible error maps to Disallowed.Error. Restriction text
 * is read from the prepared content through a chain of aliases that ends in a fixed fallback
 * string, so the group must be prepared first, and the zip guarantees that.
 */
package com.meldalor.geoblock.commons.domain.controller

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.geoblock.api.domain.controller.IGeoblockController
import com.meldalor.geoblock.api.domain.data.GeoAccessCheckResult
import com.meldalor.geoblock.commons.network.IGeoblockDataSource
import com.meldalor.geoblock.commons.network.dto.GeoBlockDTO
import io.reactivex.Single
import javax.inject.Inject

class GeoblockController @Inject constructor(
    private val geoblockDataSource: IGeoblockDataSource,
    private val contentRepository: IContentRepositoryRx
) : IGeoblockController {

    /**
     * Any error from either source, including a failed content preparation, becomes
     * Disallowed.Error instead of an error signal, so subscribers always receive a result.
     */
    override fun checkGeoAccess(): Single<GeoAccessCheckResult> {
        return Single.zip(
            geoblockDataSource.checkGeoAccess(),
            contentRepository.prepare( CONTENT_SETTING_GROUP ).andThen( Single.just( Unit ) ),
            { geoblockDto, _ ->
                when ( geoblockDto ) {
                    is FallibleInstance.Success -> with( geoblockDto.instance ) {
                        if ( allowed ) GeoAccessCheckResult.Allowed
                        else GeoAccessCheckResult.Disallowed.Restricted( extractRestrictionText( countryIso2 ) )
                    }
                    is FallibleInstance.Error -> GeoAccessCheckResult.Disallowed.Error( geoblockDto.errorData )
                }
            }
        ).onErrorReturn { GeoAccessCheckResult.Disallowed.Error( ErrorData.fromException( it ) ) }
    }

    /**
     * Example: for countryIso2 DE it tries geoBlocking.texts.DE, then geoBlocking.texts.main, then
     * geoBlocking.texts, then Access Denied; a null country skips the first step.
     */
    private fun extractRestrictionText( countryIso2: String? ): IStringVO {
        if ( countryIso2 != null ) {
            val countryIso2Restriction = contentRepository.getOptionalTextByAlias(
                alias = "$RESTRICTION_CONTENT_BASE.$countryIso2"
            )

            if ( countryIso2Restriction != null ) {
                return countryIso2Restriction
            }
        }

        val mainRestriction = contentRepository.getOptionalTextByAlias(
            alias = "$RESTRICTION_CONTENT_BASE.main"
        )

        if ( mainRestriction != null ) {
            return mainRestriction
        }

        val baseRestriction = contentRepository.getOptionalTextByAlias(
            alias = RESTRICTION_CONTENT_BASE
        )

        if ( baseRestriction != null ) {
            return baseRestriction
        }

        return IStringVO.Plain( DEFAULT_RESTRICTION_TEXT )
    }

    /**
     * Yields null when the alias is absent from the prepared group or has no value under
     * KEY_VALUE, which moves the caller on to the next fallback.
     */
    private fun IContentRepositoryRx.getOptionalTextByAlias( alias: String ): IStringVO? =
        getPreparedEntryByAlias( alias, CONTENT_SETTING_GROUP )?.getOptionalIStringVO(ContentEntry.KEY_VALUE)

    private companion object {

        const val RESTRICTION_CONTENT_BASE = "geoBlocking.texts"

        const val DEFAULT_RESTRICTION_TEXT = "Access Denied"

        const val CONTENT_SETTING_GROUP = "Content.Setting"
    }
}
