/*
 * Display data for a session limit: texts plus a completion percentage.
 */
package com.meldalor.responsiblegaming.domain

import com.meldalor.core.vo.StringVO

class SessionLimitProgressState(val typeTitle: StringVO, val limit: StringVO, val percent: Int)
