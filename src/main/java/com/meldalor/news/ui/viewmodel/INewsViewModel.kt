/*
 * Contract for the news screen: an observable NewsState and a call that loads news.
 */
package com.meldalor.news.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.news.domain.NewsState

interface INewsViewModel: IViewModel {
    val state: LiveData<NewsState>
    fun loadNews()
}
