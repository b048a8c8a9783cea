package com.quatetix.Model;

import com.quatetix.Model.global.BaseInfo;
import com.quatetix.Model.global.InfoHandler;
import com.quatetix.Model.global.InfoUtil;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Recvdetinfo.
 */
public class RecvdetInfo implements Serializable, BaseInfo, InfoHandler {
	
	/** Default serial version UID. */
	private static final long serialVersionUID = 1L;
	
	/** Factor Cost column position. */
	protected final static int indxFACTOR_COST = 0;
	
	/** Factor Sell column position. */
	protected final static int indxFACTOR_SELL = 1;
	
	/** Last Operator column position. */
	protected final static int indxLAST_OPR = 2;
	
	/** Last Operator Date column position. */
	protected final static int indxLAST_OPR_DATE = 3;
	
	/** Last Operator Function column position. */
	protected final static int indxLAST_OPR_FUNCT = 4;
	
	/** Last Version column position. */
	protected final static int indxLAST_VERSION = 5;
	
	/** Receive Cost column position. */
	protected final static int indxRECV_COST = 6;
	
	/** Receive Cost Unit column position. */
	protected final static int indxRECV_COST_UNIT = 7;
	
	/** Receive Damaged Quantity column position. */
	protected final static int indxRECV_DAMAGE_QTY = 8;
	
	/** Receive Discount Value column position. */
	protected final static int indxRECV_DISC_AMT = 9;
	
	/** Receive Discount Rate column position. */
	protected final static int indxRECV_DISC_RATE = 10;
	
	/** Receive Discount Type column position. */
	protected final static int indxRECV_DISC_TYPE = 11;
	
	/** Receive Exceed Quantity column position. */
	protected final static int indxRECV_EXCEED_QTY = 12;
	
	/** Receive FOC Quantity column position. */
	protected final static int indxRECV_FOC_QTY = 13;
	
	/** Receive FOC Unit column position. */
	protected final static int indxRECV_FOC_UNIT = 14;
	
	/** Receive Id column position. */
	protected final static int indxRECV_ID = 15;
	
	/** Receive Net Total Cost column position. */
	protected final static int indxRECV_NET_TTL_COST = 16;
	
	/** Receive Net Total Price column position. */
	protected final static int indxRECV_NET_TTL_PRICE = 17;
	
	/** Receive Order Quantity column position. */
	protected final static int indxRECV_ORD_QTY = 18;
	
	/** Receive Price column position. */
	protected final static int indxRECV_PRICE = 19;
	
	/** Receive Price Unit column position. */
	protected final static int indxRECV_PRICE_UNIT = 20;
	
	/** Receive Quantity column position. */
	protected final static int indxRECV_QTY = 21;
	
	/** Receive Unit column position. */
	protected final static int indxRECV_QTY_UNIT = 22;
	
	/** Receive Sequence column position. */
	protected final static int indxRECV_SEQ = 23;
	
	/** Receive Tax column position. */
	protected final static int indxRECV_TAX_AMT = 24;
	
	/** Receive Tax Code column position. */
	protected final static int indxRECV_TAX_CODE = 25;
	
	/** Receive Tax Rate column position. */
	protected final static int indxRECV_TAX_RATE = 26;
	
	/** Receive Total Cost column position. */
	protected final static int indxRECV_TOTAL_COST = 27;
	
	/** Receive Total price column position. */
	protected final static int indxRECV_TOTAL_PRICE = 28;
	
	/** Short Sku column position. */
	protected final static int indxSHORT_SKU = 29;

	/** Table name - RecvDet table. */
	protected final static String table_name = "RECVDET";

	/** Matrix fields, length and type. */
	protected final static String[][] matrix = {
			{ "FACTOR_COST", "22,0", "double" },
			{ "FACTOR_SELL", "22,0", "double" },
			{ "LAST_OPR", "10", "string" },
			{ "LAST_OPR_DATE", "10", "date" },
			{ "LAST_OPR_FUNCT", "20", "string" },
			{ "LAST_VERSION", "19,0", "long" },
			{ "RECV_COST", "22,0", "double" },
			{ "RECV_COST_UNIT", "10", "string" },
			{ "RECV_DAMAGE_QTY", "10,0", "long" },
			{ "RECV_DISC_AMT", "22,0", "double" },
			{ "RECV_DISC_RATE", "22,0", "double" },
			{ "RECV_DISC_TYPE", "20", "string" },
			{ "RECV_EXCEED_QTY", "10,0", "long" },
			{ "RECV_FOC_QTY", "10,0", "long" },
			{ "RECV_FOC_UNIT", "10", "string" },
			{ "RECV_ID", "20", "string" },
			{ "RECV_NET_TTL_COST", "22,0", "double" },
			{ "RECV_NET_TTL_PRICE", "22,0", "double" },
			{ "RECV_ORD_QTY", "10,0", "long" },
			{ "RECV_PRICE", "22,0", "double" },
			{ "RECV_PRICE_UNIT", "10", "string" },
			{ "RECV_QTY", "10,0", "long" },
			{ "RECV_QTY_UNIT", "10", "string" },
			{ "RECV_SEQ", "10,0", "long" },
			{ "RECV_TAX_AMT", "22,0", "double" },
			{ "RECV_TAX_CODE", "10", "string" },
			{ "RECV_TAX_RATE", "22,0", "double" },
			{ "RECV_TOTAL_COST", "22,0", "double" },
			{ "RECV_TOTAL_PRICE", "22,0", "double" },
			{ "SHORT_SKU", "8", "string" } };

	/**
	 * Cached vector handed out by getVObject. It is created on first use and reused after that.
	 */
	private Vector<Object> vtrAttrb;
	/**
	 * Column values, kept in matrix order. The indx constants are positions in this list, so the
	 * constants, the matrix rows and the list must stay aligned. Inserting a matrix row without
	 * renumbering the constants shifts every later column.
	 */
	private List<Object> arrays;
	
	/**
	 * Instantiates a new recv det info.
	 */
	public RecvdetInfo() {
		// Collections.nCopies returns an immutable list, so it is wrapped in an ArrayList. Every
		// column then starts as null and set(index, value) works at once, with no
		// IndexOutOfBoundsException. For example, a new instance holds 30 nulls, one per matrix
		// row.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}
	
	/**
	 * Takes the given list as its own storage without copying it. Only copy() calls this, and it
	 * passes a fresh list.
	 */
	private RecvdetInfo(List<Object> arrays) {
		this.arrays = arrays;
	}
	
	public void clear() {
		// Keeps the list length at matrix.length and only nulls the slots. Afterwards the getters
		// return 0, "" or null as if nothing had been set.
		int size = arrays.size();
		for (int i = 0; i < size; i++) {
			arrays.set(i, null);
		}
	}
	
	/**
	 * The list is copied, but its elements are shared. A java.sql.Date is mutable, so changing it
	 * through one copy shows in the other. The cached vector is not carried over; the copy builds
	 * its own on demand.
	 */
	public RecvdetInfo copy() {
		return new RecvdetInfo(new ArrayList<Object>(arrays));
	}
	
	/**
	 * Sets the vector.
	 * 
	 * @param vtrTmp
	 *            the new vector
	 */
	public void setVObject(Vector<Object> vtrTmp) {
		// A size mismatch is only reported on standard error, never thrown. The list is still
		// replaced, so a shorter vector makes later access to the higher column positions throw
		// IndexOutOfBoundsException. A null vector throws NullPointerException here.
		if (matrix.length != vtrTmp.size()) {
			System.err
					.println("ERROR: Size of the RECVDET vector does not match");
		}
		// Collections.list builds a new ArrayList from the elements, so later changes to vtrTmp do
		// not reach this object. Each slot must hold the boxed type its getter casts to (Double,
		// Long, String or Date) or null, otherwise the getter throws ClassCastException.
		this.arrays = Collections.list(vtrTmp.elements());
	}

	/**
	 * Sets the factor_cost.
	 * 
	 * @param value
	 *            the factor_cost
	 */
	public void setFACTOR_COST(double value) {
		// Numeric setters store the boxed Double or Long directly. String setters instead go
		// through InfoUtil.valueOf with this column's matrix row.
		this.arrays.set(indxFACTOR_COST, value);
	}

	/**
	 * Sets the factor_sell.
	 * 
	 * @param value
	 *            the factor_sell
	 */
	public void setFACTOR_SELL(double value) {
		this.arrays.set(indxFACTOR_SELL, value);
	}

	/**
	 * Sets the LAST_OPR.
	 * 
	 * @param value
	 *            the LAST_OPR
	 */
	public void setLAST_OPR(String value) {
		// The value is routed through InfoUtil.valueOf together with this column's matrix row, so
		// the stored object is whatever that method returns for it.
		this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
	}

	/**
	 * Sets the LAST_OPR_DATE.
	 * 
	 * @param value
	 *            the LAST_OPR_DATE
	 */
	public void setLAST_OPR_DATE(Date value) {
		this.arrays.set(indxLAST_OPR_DATE, value);
	}

	/**
	 * Sets the last_opr_funct.
	 * 
	 * @param value
	 *            the last_opr_funct
	 */
	public void setLAST_OPR_FUNCT(String value) {
		this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
	}

	/**
	 * Sets the last_version.
	 * 
	 * @param value
	 *            the last_version
	 */
	public void setLAST_VERSION(long value) {
		this.arrays.set(indxLAST_VERSION, value);
	}

	/**
	 * Sets the recv_cost.
	 * 
	 * @param value
	 *            the recv_cost
	 */
	public void setRECV_COST(double value) {
		this.arrays.set(indxRECV_COST, value);
	}

	/**
	 * Sets the recv_cost_unit.
	 * 
	 * @param value
	 *            the recv_cost_unit
	 */
	public void setRECV_COST_UNIT(String value) {
		this.arrays.set(indxRECV_COST_UNIT, InfoUtil.valueOf(matrix, indxRECV_COST_UNIT, value));
	}

	/**
	 * Sets the recv_damage_qty.
	 * 
	 * @param value
	 *            the recv_damage_qty
	 */
	public void setRECV_DAMAGE_QTY(long value) {
		this.arrays.set(indxRECV_DAMAGE_QTY, value);
	}

	/**
	 * Sets the recv_disc_amt.
	 * 
	 * @param value
	 *            the recv_disc_amt
	 */
	public void setRECV_DISC_AMT(double value) {
		this.arrays.set(indxRECV_DISC_AMT, value);
	}

	/**
	 * Sets the recv_disc_rate.
	 * 
	 * @param value
	 *            the recv_disc_rate
	 */
	public void setRECV_DISC_RATE(double value) {
		this.arrays.set(indxRECV_DISC_RATE, value);
	}

	/**
	 * Sets the recv_disc_type.
	 * 
	 * @param value
	 *            the recv_disc_type
	 */
	public void setRECV_DISC_TYPE(String value) {
		this.arrays.set(indxRECV_DISC_TYPE, InfoUtil.valueOf(matrix, indxRECV_DISC_TYPE, value));
	}

	/**
	 * Sets the recv_exceed_qty.
	 * 
	 * @param value
	 *            the recv_exceed_qty
	 */
	public void setRECV_EXCEED_QTY(long value) {
		this.arrays.set(indxRECV_EXCEED_QTY, value);
	}

	/**
	 * Sets the recv_foc_qty.
	 * 
	 * @param value
	 *            the recv_foc_qty
	 */
	public void setRECV_FOC_QTY(long value) {
		this.arrays.set(indxRECV_FOC_QTY, value);
	}

	/**
	 * Sets the recv_foc_unit.
	 * 
	 * @param value
	 *            the recv_foc_unit
	 */
	public void setRECV_FOC_UNIT(String value) {
		this.arrays.set(indxRECV_FOC_UNIT, InfoUtil.valueOf(matrix, indxRECV_FOC_UNIT, value));
	}

	/**
	 * Sets the recv_id.
	 * 
	 * @param value
	 *            the recv_id
	 */
	public void setRECV_ID(String value) {
		this.arrays.set(indxRECV_ID, InfoUtil.valueOf(matrix, indxRECV_ID, value));
	}

	/**
	 * Sets the recv_net_ttl_cost.
	 * 
	 * @param value
	 *            the recv_net_ttl_cost
	 */
	public void setRECV_NET_TTL_COST(double value) {
		this.arrays.set(indxRECV_NET_TTL_COST, value);
	}

	/**
	 * Sets the recv_net_ttl_price.
	 * 
	 * @param value
	 *            the recv_net_ttl_price
	 */
	public void setRECV_NET_TTL_PRICE(double value) {
		this.arrays.set(indxRECV_NET_TTL_PRICE, value);
	}

	/**
	 * Sets the recv_ord_qty.
	 * 
	 * @param value
	 *            the recv_ord_qty
	 */
	public void setRECV_ORD_QTY(long value) {
		this.arrays.set(indxRECV_ORD_QTY, value);
	}

	/**
	 * Sets the recv_price.
	 * 
	 * @param value
	 *            the recv_price
	 */
	public void setRECV_PRICE(double value) {
		this.arrays.set(indxRECV_PRICE, value);
	}

	/**
	 * Sets the recv_price_unit.
	 * 
	 * @param value
	 *            the recv_price_unit
	 */
	public void setRECV_PRICE_UNIT(String value) {
		this.arrays.set(indxRECV_PRICE_UNIT, InfoUtil.valueOf(matrix, indxRECV_PRICE_UNIT, value));
	}

	/**
	 * Sets the recv_qty.
	 * 
	 * @param value
	 *            the recv_qty
	 */
	public void setRECV_QTY(long value) {
		this.arrays.set(indxRECV_QTY, value);
	}

	/**
	 * Sets the recv_qty_unit.
	 * 
	 * @param value
	 *            the recv_qty_unit
	 */
	public void setRECV_QTY_UNIT(String value) {
		this.arrays.set(indxRECV_QTY_UNIT, InfoUtil.valueOf(matrix, indxRECV_QTY_UNIT, value));
	}

	/**
	 * Sets the recv_seq.
	 * 
	 * @param value
	 *            the recv_seq
	 */
	public void setRECV_SEQ(long value) {
		this.arrays.set(indxRECV_SEQ, value);
	}

	/**
	 * Sets the recv_tax_amt.
	 * 
	 * @param value
	 *            the recv_tax_amt
	 */
	public void setRECV_TAX_AMT(double value) {
		this.arrays.set(indxRECV_TAX_AMT, value);
	}

	/**
	 * Sets the recv_tax_code.
	 * 
	 * @param value
	 *            the recv_tax_code
	 */
	public void setRECV_TAX_CODE(String value) {
		this.arrays.set(indxRECV_TAX_CODE, InfoUtil.valueOf(matrix, indxRECV_TAX_CODE, value));
	}

	/**
	 * Sets the recv_tax_rate.
	 * 
	 * @param value
	 *            the recv_tax_rate
	 */
	public void setRECV_TAX_RATE(double value) {
		this.arrays.set(indxRECV_TAX_RATE, value);
	}

	/**
	 * Sets the recv_total_cost.
	 * 
	 * @param value
	 *            the recv_total_cost
	 */
	public void setRECV_TOTAL_COST(double value) {
		this.arrays.set(indxRECV_TOTAL_COST, value);
	}

	/**
	 * Sets the recv_total_price.
	 * 
	 * @param value
	 *            the recv_total_price
	 */
	public void setRECV_TOTAL_PRICE(double value) {
		this.arrays.set(indxRECV_TOTAL_PRICE, value);
	}

	/**
	 * Sets the short_sku.
	 * 
	 * @param value
	 *            the short_sku
	 */
	public void setSHORT_SKU(String value) {
		this.arrays.set(indxSHORT_SKU, InfoUtil.valueOf(matrix, indxSHORT_SKU, value));
	}

	/**
	 * Get table name.
	 * 
	 * @return the table name
	 */
	public String TableName() {

		// The name is the same for every instance because it comes from the static field.
		return RecvdetInfo.table_name;
	}

	/**
	 * Gets the vector.
	 * 
	 * @return the vector
	 */
	public Vector<Object> getVObject() {
		// The first call builds the vector from the current values. Later calls return the same
		// Vector instance, refreshed through InfoUtil.copy. Callers that keep the vector therefore
		// share it with this object and with each other.
		if (vtrAttrb == null) {
			vtrAttrb = new Vector<Object>(arrays);
		} else {
			InfoUtil.copy(vtrAttrb, arrays);
		}
		return vtrAttrb;
	}

	/**
	 * Get factor_cost.
	 * 
	 * @return the factor cost
	 */
	public double FACTOR_COST() {
		Object value = arrays.get(indxFACTOR_COST);
		// An unset column reads as 0, so an unset value and a real zero look the same to callers.
		// The cast needs a Double in this slot.
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get factor_sell.
	 * 
	 * @return the factor sell
	 */
	public double FACTOR_SELL() {
		Object value = arrays.get(indxFACTOR_SELL);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get last_opr.
	 * 
	 * @return the last_opr
	 */
	public String LAST_OPR() {
		Object value = arrays.get(indxLAST_OPR);
		// An unset string column reads as "", so callers cannot tell it apart from an empty value.
		return value == null ? "" : (String) value;
	}

	/**
	 * Get last_opr_date.
	 * 
	 * @return the last_opr_date
	 */
	public Date LAST_OPR_DATE() {
		Object value = arrays.get(indxLAST_OPR_DATE);
		// Unlike the other getters, an unset date stays null, so callers must check for null
		// before using it.
		return value == null ? null : (Date) value;
	}

	/**
	 * Get last_opr_funct.
	 * 
	 * @return the last_opr_funct
	 */
	public String LAST_OPR_FUNCT() {
		Object value = arrays.get(indxLAST_OPR_FUNCT);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get last_version.
	 * 
	 * @return the last_version
	 */
	public long LAST_VERSION() {
		Object value = arrays.get(indxLAST_VERSION);
		// The cast needs a Long in this slot. A value stored as an Integer, for example, throws
		// ClassCastException here.
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_cost.
	 * 
	 * @return the recv_cost
	 */
	public double RECV_COST() {
		Object value = arrays.get(indxRECV_COST);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_cost_unit.
	 * 
	 * @return the recv_cost_unit
	 */
	public String RECV_COST_UNIT() {
		Object value = arrays.get(indxRECV_COST_UNIT);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_damage_qty.
	 * 
	 * @return the recv_damage_qty
	 */
	public long RECV_DAMAGE_QTY() {
		Object value = arrays.get(indxRECV_DAMAGE_QTY);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_disc_amt.
	 * 
	 * @return the recv_disc_amt
	 */
	public double RECV_DISC_AMT() {
		Object value = arrays.get(indxRECV_DISC_AMT);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_disc_rate.
	 * 
	 * @return the recv_disc_rate
	 */
	public double RECV_DISC_RATE() {
		Object value = arrays.get(indxRECV_DISC_RATE);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_disc_type.
	 * 
	 * @return the recv_disc_type
	 */
	public String RECV_DISC_TYPE() {
		Object value = arrays.get(indxRECV_DISC_TYPE);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_exceed_qty.
	 * 
	 * @return the recv_exceed_qty
	 */
	public long RECV_EXCEED_QTY() {
		Object value = arrays.get(indxRECV_EXCEED_QTY);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_foc_qty.
	 * 
	 * @return the recv_foc_qty
	 */
	public long RECV_FOC_QTY() {
		Object value = arrays.get(indxRECV_FOC_QTY);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_foc_unit.
	 * 
	 * @return the recv_foc_unit
	 */
	public String RECV_FOC_UNIT() {
		Object value = arrays.get(indxRECV_FOC_UNIT);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_id.
	 * 
	 * @return the recv_id
	 */
	public String RECV_ID() {
		Object value = arrays.get(indxRECV_ID);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_net_ttl_cost.
	 * 
	 * @return the recv_net_ttl_cost
	 */
	public double RECV_NET_TTL_COST() {
		Object value = arrays.get(indxRECV_NET_TTL_COST);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_net_ttl_price.
	 * 
	 * @return the recv_net_ttl_price
	 */
	public double RECV_NET_TTL_PRICE() {
		Object value = arrays.get(indxRECV_NET_TTL_PRICE);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_ord_qty.
	 * 
	 * @return the recv_ord_qty
	 */
	public long RECV_ORD_QTY() {
		Object value = arrays.get(indxRECV_ORD_QTY);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_price.
	 * 
	 * @return the recv_price
	 */
	public double RECV_PRICE() {
		Object value = arrays.get(indxRECV_PRICE);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_price_unit.
	 * 
	 * @return the recv_price_unit
	 */
	public String RECV_PRICE_UNIT() {
		Object value = arrays.get(indxRECV_PRICE_UNIT);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_qty.
	 * 
	 * @return the recv_qty
	 */
	public long RECV_QTY() {
		Object value = arrays.get(indxRECV_QTY);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_qty_unit.
	 * 
	 * @return the recv_qty_unit
	 */
	public String RECV_QTY_UNIT() {
		Object value = arrays.get(indxRECV_QTY_UNIT);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_seq.
	 * 
	 * @return the recv_seq
	 */
	public long RECV_SEQ() {
		Object value = arrays.get(indxRECV_SEQ);
		return value == null ? 0 : (Long) value;
	}

	/**
	 * Get recv_tax_amt.
	 * 
	 * @return the recv_tax_amt
	 */
	public double RECV_TAX_AMT() {
		Object value = arrays.get(indxRECV_TAX_AMT);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_tax_code.
	 * 
	 * @return the recv_tax_code
	 */
	public String RECV_TAX_CODE() {
		Object value = arrays.get(indxRECV_TAX_CODE);
		return value == null ? "" : (String) value;
	}

	/**
	 * Get recv_tax_rate.
	 * 
	 * @return the recv_tax_rate
	 */
	public double RECV_TAX_RATE() {
		Object value = arrays.get(indxRECV_TAX_RATE);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_total_cost.
	 * 
	 * @return the recv_total_cost
	 */
	public double RECV_TOTAL_COST() {
		Object value = arrays.get(indxRECV_TOTAL_COST);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get recv_total_price.
	 * 
	 * @return the recv_total_price
	 */
	public double RECV_TOTAL_PRICE() {
		Object value = arrays.get(indxRECV_TOTAL_PRICE);
		return value == null ? 0 : (Double) value;
	}

	/**
	 * Get short_sku.
	 * 
	 * @return the short_sku
	 */
	public String SHORT_SKU() {
		Object value = arrays.get(indxSHORT_SKU);
		return value == null ? "" : (String) value;
	}

	/**
	 * Returns the length of the result string for the column LAST_OPR.
	 * 
	 * @return the col len last_opr
	 */
	public int colLenLAST_OPR() {

		// Parses the size entry of the matrix row, which is a plain integer only for string
		// columns. For example, "10" gives 10. Numeric rows hold values like "22,0", which
		// Integer.valueOf rejects with NumberFormatException, so these methods exist only for
		// string columns.
		return (Integer.valueOf(matrix[indxLAST_OPR][1])).intValue();
	}

	/**
	 * Returns the length of the result string for the column LAST_OPR_FUNCT.
	 * 
	 * @return the col len last_opr_funct
	 */
	public int colLenLAST_OPR_FUNCT() {

		return (Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_COST_UNIT.
	 * 
	 * @return the col len recv_cost_unit
	 */
	public int colLenRECV_COST_UNIT() {

		return (Integer.valueOf(matrix[indxRECV_COST_UNIT][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_DISC_TYPE.
	 * 
	 * @return the col len recv_disc_type
	 */
	public int colLenRECV_DISC_TYPE() {

		return (Integer.valueOf(matrix[indxRECV_DISC_TYPE][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_FOC_UNIT.
	 * 
	 * @return the col len recv_foc_unit
	 */
	public int colLenRECV_FOC_UNIT() {

		return (Integer.valueOf(matrix[indxRECV_FOC_UNIT][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column RECV_ID.
	 * 
	 * @return the col len recv_id
	 */
	public int colLenRECV_ID() {

		return (Integer.valueOf(matrix[indxRECV_ID][1])).intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_PRICE_UNIT.
	 * 
	 * @return the col len recv_price_unit
	 */
	public int colLenRECV_PRICE_UNIT() {

		return (Integer.valueOf(matrix[indxRECV_PRICE_UNIT][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_QTY_UNIT.
	 * 
	 * @return the col len recv_qty_unit
	 */
	public int colLenRECV_QTY_UNIT() {

		return (Integer.valueOf(matrix[indxRECV_QTY_UNIT][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column
	 * RECV_TAX_CODE.
	 * 
	 * @return the col len recv_tax_code
	 */
	public int colLenRECV_TAX_CODE() {

		return (Integer.valueOf(matrix[indxRECV_TAX_CODE][1]))
				.intValue();
	}

	/**
	 * Returns the length of the result string for the column SHORT_SKU.
	 * 
	 * @return the col len short_sku
	 */
	public int colLenSHORT_SKU() {

		// For example, the SHORT_SKU row holds "8", so this returns 8.
		return (Integer.valueOf(matrix[indxSHORT_SKU][1])).intValue();
	}

	/**
	 * Sets a column value by column name.
	 * 
	 * @param columnName
	 *            the column name
	 * @param value
	 *            the value
	 */
	public void set(String columnName, String value) {
		// The column is found by name through InfoUtil.set, and the value arrives as a string.
		// Whatever it stores must still match the cast in the getter for that column.
		InfoUtil.set(columnName, value, matrix, arrays);
	}

	/**
	 * XML text.
	 * 
	 * @return the XML text
	 */
	public String toXML() {
		// Serialises the current values in matrix order, with the column names taken from the
		// matrix rows.
		return InfoUtil.toXML(matrix, arrays);
	}

	/**
	 * String for HTML.
	 * 
	 * @return the HTML string
	 */
	public String toStringForHTML() {
		// Builds the text from the same matrix and values as toXML, in the same column order.
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	
	/**
	 * Get matrix.
	 * 
	 * @return the matrix
	 */
	public String[][] getMatrix() {
		// Returns the shared static array itself, not a copy. Changing its contents affects every
		// instance and every InfoUtil call that uses it.
		return RecvdetInfo.matrix;
	}

	@Override
	public String toString() {
		// Output is built from matrix and the current values in list order, so it follows the
		// matrix column order.
		return InfoUtil.buildToString(RecvdetInfo.class, matrix, arrays);
	}
}
