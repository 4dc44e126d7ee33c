/*
 * Exposes the customer-support handle as a data source without adding any methods.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.form.impl.fon.sdklegacy.ICustomerSupportHandle

interface ICustomerSupportFormDataSource : ICustomerSupportHandle
