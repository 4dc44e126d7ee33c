/*
 * Declares an empty marker interface with no members or supertypes.
 */
package com.meldalor.ui.viewmodel.contract

interface ILineEventPagerViewModel
