/*
 * Declares an empty class with no fields or behaviour.
 */
package com.meldalor.analytics.common.clickstream.dto

class ClickStreamEventDTO
