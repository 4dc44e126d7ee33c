/*
 * Joins a list of main filters and a list of secondary filters into one list of filters, for use
 * as an RxJava BiFunction.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Filter
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Filter.Main
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Filter.Secondary
import io.reactivex.functions.BiFunction

internal object ProfileInnerFragmentSetupObserversClosure6: BiFunction<List<Main>, List<Secondary>, List<Filter>> {

    /**
     * The result holds the main filters first, then the secondary ones, each in its given order.
     */
    override fun apply(mainFilters: List<Main>, secondaryFilters: List<Secondary>): List<Filter> = mainFilters + secondaryFilters
}
