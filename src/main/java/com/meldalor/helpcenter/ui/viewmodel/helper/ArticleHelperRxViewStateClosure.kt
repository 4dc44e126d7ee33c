package com.meldalor.helpcenter.ui.viewmodel.helper

import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.functions.Predicate

/**
 * While the current state equals the initial one we should not emit any ViewState.
 */
internal object ArticleHelperRxViewStateClosure : Predicate<Optional<RTContentState>> {
    /**
     * Passes an empty Optional so an absent state still flows downstream; only a present state
     * that is still the initial one is filtered out.
     */
    override fun test(rtContentStateOpt: Optional<RTContentState>): Boolean {
        return rtContentStateOpt is None
            || rtContentStateOpt is Some && !rtContentStateOpt.value.isInitialState
    }
}
