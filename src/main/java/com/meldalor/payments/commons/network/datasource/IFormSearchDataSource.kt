/*
 * Searches banks and, within one bank id, its offices; query defaults to an empty string, which
 * the implementation sends unchanged.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.payments.commons.network.dto.BankItemDTO
import com.meldalor.payments.commons.network.dto.OfficeItemDTO

import io.reactivex.Single

interface IFormSearchDataSource {

    fun searchBanks(query: String = ""): Single<FallibleInstance<List<BankItemDTO>>>

    fun searchOffices(bankId: Int, query: String = ""): Single<FallibleInstance<List<OfficeItemDTO>>>
}
