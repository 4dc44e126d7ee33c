/*
 * Declares four remote operations on deposit and bet-sum limits: two reads and two writes. Each
 * returns an RxJava Single that yields the matching response type. The two writes take a list of
 * short limit DTOs, which goes into the request sent to the server.
 */
package com.meldalor.responsiblegaming.commons.network

import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitShortDTO
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitShortDTO
import com.meldalor.responsiblegaming.commons.network.query.GetBetSumLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.GetDepositLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.SetBetSumLimitsResponse
import com.meldalor.responsiblegaming.commons.network.query.SetDepositLimitsResponse
import io.reactivex.Single

interface IResponsibleGamingDataSource {

    fun getDepositLimits(): Single<GetDepositLimitsResponse>

    fun getBetSumLimits(): Single<GetBetSumLimitsResponse>

    fun setDepositLimits(limits: List<DepositLimitShortDTO>): Single<SetDepositLimitsResponse>

    fun setBetSumLimits(limits: List<BetSumLimitShortDTO>): Single<SetBetSumLimitsResponse>
}
