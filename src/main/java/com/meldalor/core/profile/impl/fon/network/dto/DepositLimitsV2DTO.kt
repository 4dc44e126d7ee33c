package com.meldalor.core.profile.impl.fon.network.dto

/**
 * New version DTO
 */
class DepositLimitsV2DTO
