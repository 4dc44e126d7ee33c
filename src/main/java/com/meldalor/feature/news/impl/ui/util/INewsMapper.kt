/*
 * Contract for turning content entries into news domain objects and list view objects. It also
 * builds the problem-state items shown when news is empty or fails to load, and NewsMapper is the
 * implementation bound through the Dagger module.
 */
package com.meldalor.feature.news.impl.ui.util

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.feature.news.api.domain.News

interface INewsMapper {
    fun buildVOFromContent(entries: List<ContentEntry>): List<IViewObject>
    fun buildErrorVO(message: IStringVO): ProblemStateVO
    fun buildNews(entry: ContentEntry): News
    fun buildEmptyVO(): ProblemStateVO
    fun buildEmptyVOWithRetryButton(): ProblemStateVO
    fun buildEmptyVOWithDivider(): List<IViewObject>
    fun buildErrorVOWithDivider(message: IStringVO): List<IViewObject>
}
