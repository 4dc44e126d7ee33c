/*
 * Declares the news list screen contract: a live NewsState, initialisation with an optional
 * preselected category, loading, and builders for the empty and error problem-state objects.
 */
package com.meldalor.feature.news.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.news.impl.ui.data.NewsState

internal interface INewsViewModel : IViewModel {

    val state: LiveData<NewsState>

    fun init(preselectedCategoty: String?)

    fun loadNews()

    fun buildEmptyVOWithRetryButton(): ProblemStateVO

    fun buildErrorVO(message: IStringVO): ProblemStateVO
}
