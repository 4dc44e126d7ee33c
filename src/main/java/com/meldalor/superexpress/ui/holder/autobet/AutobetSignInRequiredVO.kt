/*
 * Stateless marker object selecting the sign-in prompt row.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.meldalor.android.ui.vo.IViewObject

object AutobetSignInRequiredVO : IViewObject
