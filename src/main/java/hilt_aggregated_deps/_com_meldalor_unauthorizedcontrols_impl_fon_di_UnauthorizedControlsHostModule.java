/*
 * Memberless public class; nothing is defined beyond its name and package.
 */
package hilt_aggregated_deps;

public class _com_meldalor_unauthorizedcontrols_impl_fon_di_UnauthorizedControlsHostModule {}
