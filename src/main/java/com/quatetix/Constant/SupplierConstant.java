/*
 * Shared string codes: an option function, two option names and a status table name.
 */
package com.quatetix.Constant;

public interface SupplierConstant {

	public static final String OPTION_FUNCT = "SUPPLMST";
	public static final String SUPPL_ORIGIN_OPTION = "SUPPL_ORIGIN";
	public static final String PAY_METHOD_OPTION = "PAY_METHOD";

	public static final String SUPPL_STATUS_TABLE_NAME = "SUPPL_STATUS";

}
