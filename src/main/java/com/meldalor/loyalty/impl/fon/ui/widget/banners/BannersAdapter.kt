/*
 * Defines the view-type ids for the banner list, one for each entry kind. The values run from 0 to
 * 9 without gaps, so the Type9 template gets 8 and not 9, and loyalty banners get 9.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners

private const val INFO_BANNER_SIMPLE_WIDGET = 0
private const val INFO_BANNER_WITH_TEMPLATE_1_WIDGET = 1
private const val INFO_BANNER_WITH_TEMPLATE_2_WIDGET = 2
private const val INFO_BANNER_WITH_TEMPLATE_3_WIDGET = 3
private const val INFO_BANNER_WITH_TEMPLATE_4_WIDGET = 4
private const val INFO_BANNER_WITH_TEMPLATE_5_WIDGET = 5
private const val INFO_BANNER_WITH_TEMPLATE_6_WIDGET = 6
private const val INFO_BANNER_WITH_TEMPLATE_7_WIDGET = 7
private const val INFO_BANNER_WITH_TEMPLATE_9_WIDGET = 8
private const val LOYALTY_BANNER_WIDGET = 9
