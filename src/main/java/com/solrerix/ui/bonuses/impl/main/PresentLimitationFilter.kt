/*
 * A predicate that is true for any non-null limitation and false for null.
 */
package com.solrerix.ui.bonuses.impl.main

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

object PresentLimitationFilter : (LimitationVO<*, *>?) -> Boolean by { it != null }
