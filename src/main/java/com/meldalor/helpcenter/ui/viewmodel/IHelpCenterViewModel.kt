/*
 * Contract for the main help center screen. It exposes view state and toolbar title as LiveData
 * and accepts calls for root category choice, article rating and sent reviews. It also turns an
 * anchor id into a scroll position, and either may be null. It keeps a SparseArray of Parcelable
 * state through putState and popState.
 */
package com.meldalor.helpcenter.ui.viewmodel

import android.os.Parcelable
import android.util.SparseArray

import androidx.lifecycle.LiveData

import com.welmedor.rtparser.base.api.data.RTEntity
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.helpcenter.ui.viewmodel.helper.IArticleHelper
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState

interface IHelpCenterViewModel : IViewModel {
    val viewState: LiveData<HelpCenterViewState>
    val toolbarTitle: LiveData<StringVO>

    fun notifyOnRootCategorySelected(alias: String)
    fun rateArticle(articleHelper: IArticleHelper, isUseful: Boolean)
    fun notifyOnReviewSent()
    fun getScrollPositionByAnchorId(anchorId: String?): Int?
    fun createArticleHelper(content: List<RTEntity>): IArticleHelper
    fun putState(state: SparseArray<Parcelable>)
    fun popState(): SparseArray<Parcelable>?
}
