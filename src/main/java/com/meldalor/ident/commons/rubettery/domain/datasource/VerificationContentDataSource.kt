/*
 * Builds verification status descriptions from content-managed identification levels. It attaches
 * a sort order and a colour derived from the matching built-in VerificationStatus. Every lookup
 * rebuilds the full list through getAllVerificationStatusDescriptions and then filters it by
 * alias.
 */
package com.meldalor.ident.commons.rubettery.domain.datasource

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.ident.api.domain.datasource.IVerificationStatusDescriptionColorResolver
import com.meldalor.ident.commons.domain.datasource.BaseVerificationContentDataSource
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription

import io.reactivex.Completable

class VerificationContentDataSource(
    contentRepository: IContentRepositoryRx,
    private val colorResolver: IVerificationStatusDescriptionColorResolver<VerificationStatus>
) : BaseVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>(
    contentRepository
) {

    override fun getVerificationStatusDescription(verificationStatus: VerificationStatus): VerificationStatusDescription? {
        // Returns the first description whose alias matches, or null if the content has no level
        // for that status.
        return getAllVerificationStatusDescriptions().firstOrNull { it.alias == verificationStatus.alias }
    }

    override fun getVerificationStatusDescription(vararg verificationStatuses: VerificationStatus):
            List<VerificationStatusDescription> {
        // The result keeps the order of the content levels, not the argument order. Passing the
        // same status twice still yields one entry per matching level.
        val verificationStatusAliases = verificationStatuses.map { it.alias }
        return getAllVerificationStatusDescriptions().filter { verificationStatusAliases.contains(it.alias) }
    }

    override fun getAllVerificationStatusDescriptions(): List<VerificationStatusDescription> {
        // A new description list is built from the content levels on every call.
        return createContentIdentLevels().values.map { it.toDescription() }
    }

    override fun getActualVerificationStatus(): Completable {
        return prepareActualVerificationStatus()
    }

    private fun ContentVerificationLevel.toDescription(): VerificationStatusDescription {
        // The built-in status found for the content alias supplies both the sort order and the
        // colour, so two levels that map to the same status share both.
        val builtInVerificationStatus = VerificationStatus.getByAlias(alias)
        return VerificationStatusDescription(
            alias = alias,
            name = caption.asVO(),
            shortDescription = iconCaption.asVO(),
            description = description.asVO(),
            infoText = infoText?.asVO(),
            sortOrder = builtInVerificationStatus.defineSortOrder(),
            color = colorResolver.defineColor(builtInVerificationStatus),
            restrictions = restrictions
        )
    }

    private fun VerificationStatus.defineSortOrder(): Int {
        // Any status not listed here falls into else and sorts at 0, alongside None.
        return when (this) {
            VerificationStatus.None -> 0
            is VerificationStatus.PartialSimple -> 1
            VerificationStatus.MediumRemote -> 2
            VerificationStatus.BasicFull -> 3
            else -> 0
        }
    }
}
