/*
 * Converts a repository SuperexpressInfo resource into a display-ready SuperexpressInfoVO
 * resource. For a success, it converts the five money amounts from the data's currency into the
 * user's currency through the view model's converter. It then formats those amounts and the three
 * timestamps as strings and waits for the result synchronously. Loading, error and failure states
 * carry no data, so they are rebuilt with the same fields under the new payload type.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function5
import timber.log.Timber
import java.math.BigDecimal

/**
 * Reads userController, currencyConverter, dateFormatFactory and currencyFormatter from the given
 * view model on every call, so the user's current currency is read again each time a resource
 * passes through.
 */
internal class SuperexpressViewModelSuperexpressInfoFromRepositoryClosure(private val viewModel: SuperexpressViewModel) : Function<Resource<SuperexpressInfo>, Resource<SuperexpressInfoVO>> {
    override fun apply(resource: Resource<SuperexpressInfo>): Resource<SuperexpressInfoVO> {
        return when (resource) {
            is Resource.Success -> {
                val data = resource.data
                val dataCurrency = CurrencyFactory.wrap(data.currency)
                val userCurrency = CurrencyFactory.wrap(viewModel.userController.currency)
                // Single.zip emits only once all five conversions succeed; if any one fails, the
                // whole zip fails and the fallback below formats every amount in the source
                // currency, so converted and unconverted amounts are never mixed.
                val resultData = Single.zip(
                    viewModel.currencyConverter.convert(data.jackpot, dataCurrency, userCurrency),
                    viewModel.currencyConverter.convert(data.advJackpot, dataCurrency, userCurrency),
                    viewModel.currencyConverter.convert(data.pool, dataCurrency, userCurrency),
                    viewModel.currencyConverter.convert(data.minStake, dataCurrency, userCurrency),
                    viewModel.currencyConverter.convert(data.maxStake, dataCurrency, userCurrency),
                    Function5<BigDecimal, BigDecimal, BigDecimal, BigDecimal, BigDecimal, SuperexpressInfoVO> { jackpot, advJackpot, pool, minStake, maxStake ->
                        SuperexpressInfoVO(
                            data.id,
                            viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.createdTimeMillis),
                            viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.startedTimeMillis),
                            viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.endedTimeMillis),
                            viewModel.currencyFormatter.format(jackpot.toDouble(), userCurrency),
                            viewModel.currencyFormatter.format(advJackpot.toDouble(), userCurrency),
                            viewModel.currencyFormatter.format(pool.toDouble(), userCurrency),
                            viewModel.currencyFormatter.format(minStake.toDouble(), userCurrency),
                            viewModel.currencyFormatter.format(maxStake.toDouble(), userCurrency)
                        )
                    }
                ).onErrorReturn {
                    // Conversion failed: show the amounts in the original currency
                    Timber.e(it)
                    // Dates are formatted exactly as on the success path; only the amounts differ,
                    // formatted from the raw values in dataCurrency instead of userCurrency.
                    SuperexpressInfoVO(
                        data.id,
                        viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.createdTimeMillis),
                        viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.startedTimeMillis),
                        viewModel.dateFormatFactory.getDateTimeWithoutYear().format(data.endedTimeMillis),
                        viewModel.currencyFormatter.format(data.jackpot.toDouble(), dataCurrency),
                        viewModel.currencyFormatter.format(data.advJackpot.toDouble(), dataCurrency),
                        viewModel.currencyFormatter.format(data.pool.toDouble(), dataCurrency),
                        viewModel.currencyFormatter.format(data.minStake.toDouble(), dataCurrency),
                        viewModel.currencyFormatter.format(data.maxStake.toDouble(), dataCurrency)
                    )
                }.blockingGet()
                // blockingGet above holds the calling thread until the conversions finish or fall
                // back, so apply returns a complete value, and resource.source is passed through
                // unchanged.
                Resource.Success(resultData, resource.source)
            }
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }
    }
}
