/*
 * Declares a suspend invokable contract that returns a flow of results carrying AboutLink lists.
 */
package com.solrerix.domain.about.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.about.model.AboutLink
import kotlinx.coroutines.flow.Flow

interface IGetAboutLinksUC {

    suspend operator fun invoke(): Flow<FResult<List<AboutLink>>>

}
