/*
 * Declares the contract for back-office identification content: a Completable resource refresh
 * plus synchronous lookups of ident level descriptions, settings by alias and loyalty completion
 * text.
 */
package com.meldalor.process.ident.identbackoffice.domain

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentCompleteLoyaltyText

import io.reactivex.Completable

interface IIdentBackOfficeDataSource {

	fun updateResources(): Completable

	/**
	 * The return type is nullable, so callers must handle a level that has no description.
	 */
	fun getIdentLevelDescription(identLevel: IdentLevel): IdentLevelDescription?

	fun getIdentLevelDescriptions(vararg identLevels: IdentLevel): List<IdentLevelDescription>

	fun getAllIdentLevelDescriptions(): List<IdentLevelDescription>

	fun getSettingByAlias(alias: String): String?

	fun getContentIdentCompleteLoyaltyText(): ContentIdentCompleteLoyaltyText?
}
