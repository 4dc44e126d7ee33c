/*
 * A Gson type token that keeps the generic Set of String type so it can be deserialized.
 */
package com.meldalor.loyalty.domain.controller

import com.google.gson.reflect.TypeToken

class LoyaltyControllerReadReadPromoIdsClosure internal constructor() : TypeToken<Set<String>>()
