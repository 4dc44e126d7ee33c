/*
 * Converts the result of a new-card request into a NewCardWalletState. The response is either a
 * URL passed through unchanged, or a form turned into deposit-form view objects through
 * DepositMapper. The constructor dependencies are only used to build that form: the currency
 * formatter and features configure DepositMapper, and the providers and app variant are passed to
 * its mapForm.
 */
package com.meldalor.paymentsettings.impl.fon.ui.usecase.mapper

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.impl.fon.ui.mapper.DepositMapper
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.commons.ui.usecase.mapper.INewCardWalletMapper
import java.math.BigDecimal

/**
 * Мапер состояния создания новой карты
 */
public class NewCardWalletMapper(
    private val sponsorLogoProvider: ISponsorLogoProvider,
    private val favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    private val appMetaInfo: IAppMetaInfo,
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures,
) : INewCardWalletMapper {

    /**
     * null means the request is still pending (Loading), and an error keeps its error data. A
     * success branches on the NewCardResponse subtype, Form or Url, and the when over it has no
     * else branch.
     */
    override fun map(resNewCardWalletUrl: FallibleInstance<NewCardResponse>?): NewCardWalletState {
        return when (resNewCardWalletUrl) {
            is FallibleInstance.Success -> when(val newCardUrl = resNewCardWalletUrl.instance){
                is NewCardResponse.Form -> NewCardWalletState.Form(mapFormToVo(newCardUrl.form, sponsorLogoProvider, favouriteTeamFlagLoaderProvider))
                is NewCardResponse.Url -> NewCardWalletState.Url(newCardUrl.url)
            }
            is FallibleInstance.Error -> NewCardWalletState.Error(resNewCardWalletUrl.errorData)
            null -> NewCardWalletState.Loading
        }
    }

    /**
     * A fresh DepositMapper is created on each call. The form is wrapped as DepositForm.Data with
     * only dto set and the other four arguments null, then wrapped as a resource for mapForm. The
     * analytics source is DepositFrom.unknown, there is no offer, input value or first-deposit
     * promo, and favSums is the single value BigDecimal(100).
     */
    private fun mapFormToVo(
        form: Form,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
    ): DepositFormStateVO {
        return DepositFormStateVO(items = DepositMapper(currencyFormatter, appFeatures).mapForm(
            form = DepositForm.Data(
                null,
                null,
                null,
                null,
                dto = form
            ).wrapIntoResource(),
            sponsorLogoProvider = sponsorLogoProvider,
            favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider,
            appVariant = appMetaInfo.appVariant,
            depositFrom = ProductAnalyticEvent.DepositFrom.unknown,
            offerId = null,
            favSums = listOf(BigDecimal(100)),
            inputValue = null
        ), firstDepositPromo = null)
    }
}
