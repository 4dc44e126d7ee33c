/*
 * Stateless singleton view object; every reference is the same instance, so identity checks are
 * enough.
 */
package com.meldalor.core.api.ui.vo

object LoadingVO : IViewObject
