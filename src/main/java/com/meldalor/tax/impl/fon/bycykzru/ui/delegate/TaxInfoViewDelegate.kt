/*
 * Handles a tap on tax info by always throwing UnsupportedOperationException, with the app variant
 * from IAppMetaInfo in the message.
 */
package com.meldalor.tax.impl.fon.bycykzru.ui.delegate

import android.content.Context

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.tax.api.domain.ui.delegate.ITaxInfoViewDelegate
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO

import javax.inject.Inject

class TaxInfoViewDelegate @Inject constructor(
    private val appMetaInfo: IAppMetaInfo
) : ITaxInfoViewDelegate {

    /**
     * Callers must not route clicks here, since the declared Unit result is never returned.
     */
    override fun onTaxInfoClicked(context: Context, betTaxInfoVO: BetTaxInfoVO): Unit =
        throw UnsupportedOperationException("Market ${appMetaInfo.appVariant} don't support tax info")

}
