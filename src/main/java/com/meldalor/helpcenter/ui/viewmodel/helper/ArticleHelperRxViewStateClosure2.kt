package com.meldalor.helpcenter.ui.viewmodel.helper

import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Combines the reduced content state with the recent feedback flag into an article view state.
 * When the reduced state differs from the incoming one, it is pushed back to the helper first.
 */
internal class ArticleHelperRxViewStateClosure2(private val helper: ArticleHelper)
    : Function<Optional<RTContentState>, Observable<Optional<HelpCenterViewState.Article>>> {

    override fun apply(rtContentStateOpt: Optional<RTContentState>): Observable<Optional<HelpCenterViewState.Article>> {
        // Each feedback flag emission rebuilds the view state from the same content state.
        return helper.rxFeedbackSentRecently
            .map { feedbackSentRecently ->
                val state = rtContentStateOpt.toNullable()
                val state2 = helper.createContentState(state, helper.canShowFeedback, feedbackSentRecently)

                // The reduced state differs from the input, so it is fed back through
                // rxRTContentState and the stream runs again with the new state.
                if (state2.rtFullState.initialState != state) {
                    // Anchor positions are saved before the state is pushed back, so scroll
                    // lookups match the content that is about to be rendered.
                    helper.positionByAnchorId = state2.positionByAnchorId
                    helper.rxRTContentState.accept(state2.rtFullState.initialState.toOptional())

                    // A changed state that is already initial is rendered right away, since the
                    // predicate above would filter it on the next pass.
                    if (state2.rtFullState.initialState.isInitialState()) {
                        helper.createViewState(state2).toOptional()
                    } else {
                        // Intermediate content reduction state, should not be emitted.
                        None
                    }
                } else {
                    // Reduction produced no change, so this is the settled state and it is
                    // rendered.
                    helper.createViewState(state2).toOptional()
                }
            }
    }
}
