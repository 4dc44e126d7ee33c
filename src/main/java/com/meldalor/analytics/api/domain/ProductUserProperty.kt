/*
 * Describes a named user property with one nullable string value. Each companion function shares
 * its name with the enum it takes and sends the constant's declared name, so
 * ColorTheme(ColorTheme.two_drots) yields name "color_theme" and param "two_drots".
 */
package com.meldalor.analytics.api.domain

data class ProductUserProperty(
  val name: String,
  val param: String?
) {
  enum class ColorTheme {
    default,
    light,
    dark,
    retro,
    loko,
    cska,
    two_drots
  }

  enum class DeviceClass {
    low,
    average,
    high
  }

  /**
   * These constants are upper case, unlike the other enums here, and are sent exactly as written,
   * for example "GMS_AND_HMS".
   */
  enum class MobileServices {
    GMS_AND_HMS,
    GMS,
    HMS,
    NONE
  }

  companion object {
    fun ColorTheme(
      colorTheme: ColorTheme
    ): ProductUserProperty = ProductUserProperty(
      name = "color_theme", param = colorTheme.toString()
    )

    fun DeviceClass(
      deviceClass: DeviceClass
    ): ProductUserProperty = ProductUserProperty(
      name = "device_class", param = deviceClass.toString()
    )

    fun MobileServices(
      mobileServices: MobileServices
    ): ProductUserProperty = ProductUserProperty(
      name = "mobile_services", param = mobileServices.toString()
    )
  }
}
