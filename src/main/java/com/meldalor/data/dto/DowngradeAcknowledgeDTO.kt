/*
 * Empty class with no fields or members; its instances carry no data.
 */
package com.meldalor.data.dto

class DowngradeAcknowledgeDTO
