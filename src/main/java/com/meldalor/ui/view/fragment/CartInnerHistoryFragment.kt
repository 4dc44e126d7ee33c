/*
 * History tab of the cart, built on CartInnerFragment with its own layout, no verification notice
 * and no keyboard. Its observer setup only hands the list container an empty Success resource
 * marked ACTIVE, so no coupon items ever reach this list. Instances come from instantiate with an
 * empty argument bundle.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes

import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.ui.view.custom.view.VerificationNoticeView

class CartInnerHistoryFragment : CartInnerFragment() {

    @LayoutRes
    override val layoutResId: Int = R.layout.f_cart_inner_history

    override val verificationStateView: VerificationNoticeView? = null

    override fun showKeyboard() = false

    override fun provideCartType(): CartInnerPayloadVO.Type = CartInnerPayloadVO.Type.HISTORY

    /**
     * super.setupObservers is not called, so none of the parent's streams are subscribed here.
     */
    override fun setupObservers() {
        recyclerviewContainer
                ?.resource = Resource.Success(ArrayList(), Resource.Source.ACTIVE)
    }

    companion object {
        fun instantiate(): CartInnerHistoryFragment {
            val fragment = CartInnerHistoryFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
