/*
 * Interface with a single method that fills a GeoAccessDeniedActivity's fields.
 */
package com.solrerix.geoblock.impl.fon.ui.view;

public interface GeoAccessDeniedActivity_GeneratedInjector {
  void injectGeoAccessDeniedActivity(GeoAccessDeniedActivity geoAccessDeniedActivity);
}
