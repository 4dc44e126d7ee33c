/*
 * Contract for the main help center screen. It takes article ratings, root-category selections and
 * review-sent notices, and exposes the view state and toolbar title as LiveData. It also builds an
 * optional article helper from RTEntity content and resolves anchor ids to scroll positions. It
 * can put and pop a SparseArray of Parcelable view state.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import android.os.Parcelable
import android.util.SparseArray

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IStringVO
import com.welmedor.rtparser.base.api.data.RTEntity
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.helpcenter.commons.ui.IArticleHelper
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.footer.api.ui.IFooterVMDelegate

internal interface IHelpCenterViewModel : IViewModel, IFooterVMDelegate {

    fun rateArticle(articleHelper: IArticleHelper, isUseful: Boolean)

    fun notifyOnRootCategorySelected(alias: String)

    fun notifyOnReviewSent()

    val toolbarTitle: LiveData<IStringVO>

    val viewState: LiveData<HelpCenterViewState>

    fun createArticleHelper(content: List<RTEntity>): IArticleHelper?

    fun getScrollPositionByAnchorId(anchorId: String): Int?

    fun popState(): SparseArray<Parcelable>?
    fun putState(state: SparseArray<Parcelable>?)
}
