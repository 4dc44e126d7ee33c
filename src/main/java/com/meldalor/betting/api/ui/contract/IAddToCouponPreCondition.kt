/*
 * Marker interface that declares no members of its own.
 */
package com.meldalor.betting.api.ui.contract

interface IAddToCouponPreCondition
