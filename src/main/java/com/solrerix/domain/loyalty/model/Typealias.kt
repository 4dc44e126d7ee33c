/*
 * Names the nullable string that holds a progress banner URL.
 */
package com.solrerix.domain.loyalty.model

typealias ProgressBannerUrl = String?
