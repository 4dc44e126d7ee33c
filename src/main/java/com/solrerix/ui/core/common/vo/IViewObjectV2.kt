/*
 * Marks view objects, adding nothing beyond the inherited Identifiable contract.
 */
package com.solrerix.ui.core.common.vo

import com.solrerix.core.common.Identifiable

interface IViewObjectV2 : Identifiable
