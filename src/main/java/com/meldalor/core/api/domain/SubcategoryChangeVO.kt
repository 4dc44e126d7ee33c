/*
 * Serializable wrapper around a map from integer keys to quote changes.
 */
package com.meldalor.core.api.domain

import java.io.Serializable

class SubcategoryChangeVO(val quoteChangeVOs: Map<Int, QuoteChange>) : Serializable
