/*
 * Public class with no members; only the qualified name is declared.
 */
package hilt_aggregated_deps;

public class _com_meldalor_withdrawaltickets_impl_fon_ui_viewmodel_WithdrawalTicketViewModel_HiltModules_BindsModule {}
