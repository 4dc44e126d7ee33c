/*
 * A single stateless view object that marks the restriction row and carries no data.
 */
package com.meldalor.restriction.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

object RestrictionVO : IViewObject
