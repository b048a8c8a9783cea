/*
 * Holds one row of the RECVHDR table as a list of 34 column values, stored in the same order as
 * the rows of matrix and addressed by the indx constants. Typed setters write one slot each.
 * String values first go through InfoUtil.valueOf with that column's matrix row, while dates and
 * numbers are stored as given. Getters read a slot back and turn an empty slot into "", null or 0
 * by type. setVObject and getVObject swap the whole row as a Vector. Name-based set, XML, HTML and
 * toString hand matrix and arrays to InfoUtil, so every path relies on the indx constants matching
 * the matrix row order.
 */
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
 * @Desc This class-Holds Information of RECVHDR 
 */

public class RecvhdrInfo implements Serializable, BaseInfo, InfoHandler {
	/**
	 * Fixed serialization id; changing it makes previously serialized RecvhdrInfo objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1l;
	/****************************************************************************
	 * Attributes Section
	 **************************************************************************/
	// RecvhdrInfo: Object attributes initializing
	// here
	private List<Object> arrays;
	/**
	 * Vector handed out by getVObject; it is built on the first call and reused afterwards, so
	 * every caller of getVObject gets this same object.
	 */
	private Vector<Object> vtrAttrb;

    /****************************************************************************
	 * Members of this matrix
	 **************************************************************************/
	/*
	 * first array = column name
	 * second array = length of field/column
	 * third array = column type
	 */
	protected final static String[][] matrix = {
		{"CREATE_METHOD","1","string"},
		{"GRP_ID","2","string"},
		{"INVOICE_DATE","10","date"},
		{"INVOICE_DUE_DATE","10","date"},
		{"INVOICE_NO","20","string"},
		{"LAST_OPR","10","string"},
		{"LAST_OPR_DATE","10","date"},
		{"LAST_OPR_FUNCT","20","string"},
		{"LAST_VERSION","19,0","long"},
		{"RECV_BY","20","string"},
		{"RECV_DATE","10","date"},
		{"RECV_FROM_STORE","4","string"},
		{"RECV_ID","20","string"},
		{"RECV_PRINT_STATUS","1","string"},
		{"RECV_STATUS","5","string"},
		{"RECV_STORE","4","string"},
		{"RECV_TAX_AMT","22,0","double"},
		{"RECV_TAX_CODE","10","string"},
		{"RECV_TAX_RATE","22,0","double"},
		{"RECV_TIME","8","string"},
		{"RECV_TOTAL_ITEM_QTY","10,0","long"},
		{"RECV_TOTAL_QTY","10,0","long"},
		{"RECV_TRANS_NO","20","string"},
		{"RECV_TTL_AMT_WOTAX","22,0","double"},
		{"RECV_TTL_AMT_WTAX","22,0","double"},
		{"RECV_TYPE","10","string"},
		{"RECV_UPDATE_BY","20","string"},
		{"RECV_UPDATE_DATE","10","date"},
		{"RECV_UPDATE_TIME","8","string"},
		{"REMARK","2000","string"},
		{"SUPPL_BRANCH","20","string"},
		{"SUPPL_CONTRACT","20","string"},
		{"SUPPL_ID","20","string"},
		{"TOTAL_SLIP","10,0","long"}
	};
    /****************************************************************************
	 * Defining all indexes Section
	 ***************************************************************************/
	protected static final int indxCREATE_METHOD = 0;
	/**
	 * Each index is the previous one plus 1, starting from 0, so it equals the position of its
	 * column in matrix, e.g. indxINVOICE_DATE = 2 and matrix[2] is INVOICE_DATE. Adding a column
	 * means inserting its matrix row and its constant at the same position and shifting the ones
	 * after it.
	 */
	protected static final int indxGRP_ID = indxCREATE_METHOD + 1;
	protected static final int indxINVOICE_DATE = indxGRP_ID + 1;
	protected static final int indxINVOICE_DUE_DATE = indxINVOICE_DATE + 1;
	protected static final int indxINVOICE_NO = indxINVOICE_DUE_DATE + 1;
	protected static final int indxLAST_OPR = indxINVOICE_NO + 1;
	protected static final int indxLAST_OPR_DATE = indxLAST_OPR + 1;
	protected static final int indxLAST_OPR_FUNCT = indxLAST_OPR_DATE + 1;
	protected static final int indxLAST_VERSION = indxLAST_OPR_FUNCT + 1;
	protected static final int indxRECV_BY = indxLAST_VERSION + 1;
	protected static final int indxRECV_DATE = indxRECV_BY + 1;
	protected static final int indxRECV_FROM_STORE = indxRECV_DATE + 1;
	protected static final int indxRECV_ID = indxRECV_FROM_STORE + 1;
	protected static final int indxRECV_PRINT_STATUS = indxRECV_ID + 1;
	protected static final int indxRECV_STATUS = indxRECV_PRINT_STATUS + 1;
	protected static final int indxRECV_STORE = indxRECV_STATUS + 1;
	protected static final int indxRECV_TAX_AMT = indxRECV_STORE + 1;
	protected static final int indxRECV_TAX_CODE = indxRECV_TAX_AMT + 1;
	protected static final int indxRECV_TAX_RATE = indxRECV_TAX_CODE + 1;
	protected static final int indxRECV_TIME = indxRECV_TAX_RATE + 1;
	protected static final int indxRECV_TOTAL_ITEM_QTY = indxRECV_TIME + 1;
	protected static final int indxRECV_TOTAL_QTY = indxRECV_TOTAL_ITEM_QTY + 1;
	protected static final int indxRECV_TRANS_NO = indxRECV_TOTAL_QTY + 1;
	protected static final int indxRECV_TTL_AMT_WOTAX = indxRECV_TRANS_NO + 1;
	protected static final int indxRECV_TTL_AMT_WTAX = indxRECV_TTL_AMT_WOTAX + 1;
	protected static final int indxRECV_TYPE = indxRECV_TTL_AMT_WTAX + 1;
	protected static final int indxRECV_UPDATE_BY = indxRECV_TYPE + 1;
	protected static final int indxRECV_UPDATE_DATE = indxRECV_UPDATE_BY + 1;
	protected static final int indxRECV_UPDATE_TIME = indxRECV_UPDATE_DATE + 1;
	protected static final int indxREMARK = indxRECV_UPDATE_TIME + 1;
	protected static final int indxSUPPL_BRANCH = indxREMARK + 1;
	protected static final int indxSUPPL_CONTRACT = indxSUPPL_BRANCH + 1;
	protected static final int indxSUPPL_ID = indxSUPPL_CONTRACT + 1;
	/**
	 * Last index is 33, one less than matrix.length (34), so every constant is a valid slot in
	 * arrays.
	 */
	protected static final int indxTOTAL_SLIP = indxSUPPL_ID + 1;
    /****************************************************************************
	 * Table Name
	 ***************************************************************************/
	protected static final String table_name = "RECVHDR";
    /****************************************************************************
	 * Constructors Section
	 **************************************************************************/
	public RecvhdrInfo() {
		// Collections.nCopies returns an immutable list, so it is wrapped in an ArrayList; without
		// that the setters' set calls would throw UnsupportedOperationException. All 34 slots
		// start as null, so getters return their defaults until a setter runs.
		this.arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
    }

	/**
	 * Adopts the given list as is, without copying; only copy() calls it, and copy() passes a
	 * freshly built list.
	 */
	private RecvhdrInfo(List<Object> aarray) {
		this.arrays = aarray;
	}

	/**
	 * Sets every slot to null but keeps the list size, so index-based setters keep working;
	 * vtrAttrb is left as it is until the next getVObject call.
	 */
	public void clear() {
		for (int i = 0, j = arrays.size(); i < j; i++) {
			arrays.set(i, null);
		}
	}

	/**
	 * Shallow copy: the new object gets its own list, but the element objects are shared. A
	 * java.sql.Date changed through one copy is therefore seen by the other. The copy starts
	 * without a cached Vector.
	 */
	public RecvhdrInfo copy() {
		return new RecvhdrInfo(new ArrayList<Object>(arrays));
	}

	/***************************************************************************
	 * Setter/Getter section
	 **************************************************************************/
	public void setCREATE_METHOD(String incrt_mthd) {//indx-0
		// String setters pass the column's matrix row, found by its index, to InfoUtil.valueOf and
		// store whatever it returns, so the matrix length and type take part in the stored value.
		arrays.set(indxCREATE_METHOD,InfoUtil.valueOf(matrix,indxCREATE_METHOD,incrt_mthd));
	}

	public void setGRP_ID(String ingrp_id) {//indx-1
		arrays.set(indxGRP_ID,InfoUtil.valueOf(matrix,indxGRP_ID,ingrp_id));
	}

	/**
	 * Date setters store the given reference directly, with no InfoUtil step; null is accepted and
	 * makes the getter return null.
	 */
	public void setINVOICE_DATE(Date ininvoice_date) {//indx-2
		arrays.set(indxINVOICE_DATE,ininvoice_date);
	}

	public void setINVOICE_DUE_DATE(Date ininvoice_due_date) {//indx-3
		arrays.set(indxINVOICE_DUE_DATE,ininvoice_due_date);
	}

	public void setINVOICE_NO(String ininvoice_no) {//indx-4
		arrays.set(indxINVOICE_NO,InfoUtil.valueOf(matrix,indxINVOICE_NO,ininvoice_no));
	}

	public void setLAST_OPR(String inlast_opr) {//indx-5
		arrays.set(indxLAST_OPR,InfoUtil.valueOf(matrix,indxLAST_OPR,inlast_opr));
	}

	public void setLAST_OPR_DATE(Date inlast_opr_date) {//indx-6
		arrays.set(indxLAST_OPR_DATE,inlast_opr_date);
	}

	public void setLAST_OPR_FUNCT(String inlast_opr_funct) {//indx-7
		arrays.set(indxLAST_OPR_FUNCT,InfoUtil.valueOf(matrix,indxLAST_OPR_FUNCT,inlast_opr_funct));
	}

	/**
	 * The long is autoboxed to Long; LAST_VERSION() casts the slot back to Long, so this slot must
	 * hold a Long or null.
	 */
	public void setLAST_VERSION(long inlast_version) {//indx-8
		arrays.set(indxLAST_VERSION, inlast_version);
	}

	public void setRECV_BY(String inrecv_by) {//indx-9
		arrays.set(indxRECV_BY,InfoUtil.valueOf(matrix,indxRECV_BY,inrecv_by));
	}

	public void setRECV_DATE(Date inrecv_date) {//indx-10
		arrays.set(indxRECV_DATE,inrecv_date);
	}

	public void setRECV_FROM_STORE(String inrecv_from_store) {//indx-11
		arrays.set(indxRECV_FROM_STORE,InfoUtil.valueOf(matrix,indxRECV_FROM_STORE,inrecv_from_store));
	}

	public void setRECV_ID(String inrecv_id) {//indx-12
		arrays.set(indxRECV_ID,InfoUtil.valueOf(matrix,indxRECV_ID,inrecv_id));
	}

	public void setRECV_PRINT_STATUS(String inrecv_print_status) {//indx-13
		arrays.set(indxRECV_PRINT_STATUS,InfoUtil.valueOf(matrix,indxRECV_PRINT_STATUS,inrecv_print_status));
	}

	public void setRECV_STATUS(String inrecv_status) {//indx-14
		arrays.set(indxRECV_STATUS,InfoUtil.valueOf(matrix,indxRECV_STATUS,inrecv_status));
	}

	public void setRECV_STORE(String inrecv_store) {//indx-15
		arrays.set(indxRECV_STORE,InfoUtil.valueOf(matrix,indxRECV_STORE,inrecv_store));
	}

	/**
	 * The double is autoboxed to Double, which matches the Double cast in RECV_TAX_AMT().
	 */
	public void setRECV_TAX_AMT(double inrecv_tax_amt) {//indx-16
		arrays.set(indxRECV_TAX_AMT, inrecv_tax_amt);
	}

	public void setRECV_TAX_CODE(String inrecv_tax_code) {//indx-17
		arrays.set(indxRECV_TAX_CODE,InfoUtil.valueOf(matrix,indxRECV_TAX_CODE,inrecv_tax_code));
	}

	public void setRECV_TAX_RATE(double inrecv_tax_rate) {//indx-18
		arrays.set(indxRECV_TAX_RATE, inrecv_tax_rate);
	}

	public void setRECV_TIME(String inrecv_time) {//indx-19
		arrays.set(indxRECV_TIME,InfoUtil.valueOf(matrix,indxRECV_TIME,inrecv_time));
	}

	public void setRECV_TOTAL_ITEM_QTY(long inrecv_total_item_qty) {//indx-20
		arrays.set(indxRECV_TOTAL_ITEM_QTY, inrecv_total_item_qty);
	}

	public void setRECV_TOTAL_QTY(long inrecv_total_qty) {//indx-21
		arrays.set(indxRECV_TOTAL_QTY, inrecv_total_qty);
	}

	public void setRECV_TRANS_NO(String inrecv_trans_no) {//indx-22
		arrays.set(indxRECV_TRANS_NO,InfoUtil.valueOf(matrix,indxRECV_TRANS_NO,inrecv_trans_no));
	}

	public void setRECV_TTL_AMT_WOTAX(double inrecv_ttl_amt_wotax) {//indx-23
		arrays.set(indxRECV_TTL_AMT_WOTAX, inrecv_ttl_amt_wotax);
	}

	public void setRECV_TTL_AMT_WTAX(double inrecv_ttl_amt_wtax) {//indx-24
		arrays.set(indxRECV_TTL_AMT_WTAX, inrecv_ttl_amt_wtax);
	}

	public void setRECV_TYPE(String inrecv_type) {//indx-25
		arrays.set(indxRECV_TYPE,InfoUtil.valueOf(matrix,indxRECV_TYPE,inrecv_type));
	}

	public void setRECV_UPDATE_BY(String inrecv_update_by) {//indx-26
		arrays.set(indxRECV_UPDATE_BY,InfoUtil.valueOf(matrix,indxRECV_UPDATE_BY,inrecv_update_by));
	}

	public void setRECV_UPDATE_DATE(Date inrecv_update_date) {//indx-27
		arrays.set(indxRECV_UPDATE_DATE,inrecv_update_date);
	}

	public void setRECV_UPDATE_TIME(String inrecv_update_time) {//indx-28
		arrays.set(indxRECV_UPDATE_TIME,InfoUtil.valueOf(matrix,indxRECV_UPDATE_TIME,inrecv_update_time));
	}

	public void setREMARK(String inremark) {//indx-29
		arrays.set(indxREMARK,InfoUtil.valueOf(matrix,indxREMARK,inremark));
	}

	public void setSUPPL_BRANCH(String insuppl_branch) {//indx-30
		arrays.set(indxSUPPL_BRANCH,InfoUtil.valueOf(matrix,indxSUPPL_BRANCH,insuppl_branch));
	}

	public void setSUPPL_CONTRACT(String insuppl_contract) {//indx-31
		arrays.set(indxSUPPL_CONTRACT,InfoUtil.valueOf(matrix,indxSUPPL_CONTRACT,insuppl_contract));
	}

	public void setSUPPL_ID(String insuppl_id) {//indx-32
		arrays.set(indxSUPPL_ID,InfoUtil.valueOf(matrix,indxSUPPL_ID,insuppl_id));
	}

	public void setTOTAL_SLIP(long intotal_slip) {//indx-33
		arrays.set(indxTOTAL_SLIP, intotal_slip);
	}

	/**
	 * A size mismatch with matrix only prints to standard error; the vector is still adopted. For
	 * example, a 30-element vector leaves index 33 out of range, so setTOTAL_SLIP and TOTAL_SLIP()
	 * would then throw IndexOutOfBoundsException.
	 */
	public void setVObject(Vector<Object> inVector) {
		if (matrix.length != inVector.size()) {
            System.err.println("ERROR: Size of the "+table_name+" vector does not match");
        }
		// Collections.list builds a new ArrayList from the enumeration, so later changes to
		// inVector itself do not reach this row, although the element objects are shared.
		arrays = Collections.list(inVector.elements());
	}

	/**
	 * @Method TableName
	 * @Return String
	 */
	public String TableName() {
		// Always returns the constant RECVHDR.
		return table_name;
    }

	/**
	 * @Method getVObject
	 * @Return Vector<Object>
	 */
	public Vector<Object> getVObject() {
		// The first call wraps a copy of arrays in a new Vector; later calls refresh the same
		// Vector through InfoUtil.copy, so a Vector a caller got earlier changes when getVObject
		// is called again.
		if (vtrAttrb == null) {
            vtrAttrb = new Vector<Object>(arrays);
        } else {
            InfoUtil.copy(vtrAttrb, arrays);
        }

		return vtrAttrb;
    }

	public String CREATE_METHOD() {
		final Object thisobj = arrays.get(indxCREATE_METHOD);
		// A null slot reads as "", so callers cannot tell an unset string column from an empty
		// one. A non-String value in the slot, such as one put there through setVObject, would
		// raise ClassCastException.
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String GRP_ID() {
		final Object thisobj = arrays.get(indxGRP_ID);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public Date INVOICE_DATE() {
		final Object thisobj = arrays.get(indxINVOICE_DATE);
		// Date columns have no default: an empty slot returns null, so callers must check before
		// use.
		return (thisobj == null ? null : (Date)thisobj);
	}
		
	public Date INVOICE_DUE_DATE() {
		final Object thisobj = arrays.get(indxINVOICE_DUE_DATE);
		return (thisobj == null ? null : (Date)thisobj);
	}
		
	public String INVOICE_NO() {
		final Object thisobj = arrays.get(indxINVOICE_NO);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String LAST_OPR() {
		final Object thisobj = arrays.get(indxLAST_OPR);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public Date LAST_OPR_DATE() {
		final Object thisobj = arrays.get(indxLAST_OPR_DATE);
		return (thisobj == null ? null : (Date)thisobj);
	}
		
	public String LAST_OPR_FUNCT() {
		final Object thisobj = arrays.get(indxLAST_OPR_FUNCT);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public long LAST_VERSION() {
		// The cast to Long runs before the null check; a null slot casts cleanly, but the slot
		// must not hold another number type such as Integer.
		final Long thisobj = (Long)arrays.get(indxLAST_VERSION);
		// An empty slot reads as 0, the same as a stored 0.
		return (thisobj == null ? 0 : thisobj.longValue());
	}
		
	public String RECV_BY() {
		final Object thisobj = arrays.get(indxRECV_BY);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public Date RECV_DATE() {
		final Object thisobj = arrays.get(indxRECV_DATE);
		return (thisobj == null ? null : (Date)thisobj);
	}
		
	public String RECV_FROM_STORE() {
		final Object thisobj = arrays.get(indxRECV_FROM_STORE);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String RECV_ID() {
		final Object thisobj = arrays.get(indxRECV_ID);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String RECV_PRINT_STATUS() {
		final Object thisobj = arrays.get(indxRECV_PRINT_STATUS);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String RECV_STATUS() {
		final Object thisobj = arrays.get(indxRECV_STATUS);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String RECV_STORE() {
		final Object thisobj = arrays.get(indxRECV_STORE);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public double RECV_TAX_AMT() {
		// Same pattern for double columns: cast to Double, then 0 when the slot is null.
		final Double thisobj = (Double)arrays.get(indxRECV_TAX_AMT);
		return (thisobj == null ? 0 : thisobj.doubleValue());
	}
		
	public String RECV_TAX_CODE() {
		final Object thisobj = arrays.get(indxRECV_TAX_CODE);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public double RECV_TAX_RATE() {
		final Double thisobj = (Double)arrays.get(indxRECV_TAX_RATE);
		return (thisobj == null ? 0 : thisobj.doubleValue());
	}
		
	public String RECV_TIME() {
		final Object thisobj = arrays.get(indxRECV_TIME);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public long RECV_TOTAL_ITEM_QTY() {
		// Like the other long columns, this reads as 0 both when unset and when set to 0.
		final Long thisobj = (Long)arrays.get(indxRECV_TOTAL_ITEM_QTY);
		return (thisobj == null ? 0 : thisobj.longValue());
	}
		
	public long RECV_TOTAL_QTY() {
		final Long thisobj = (Long)arrays.get(indxRECV_TOTAL_QTY);
		return (thisobj == null ? 0 : thisobj.longValue());
	}
		
	public String RECV_TRANS_NO() {
		final Object thisobj = arrays.get(indxRECV_TRANS_NO);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public double RECV_TTL_AMT_WOTAX() {
		final Double thisobj = (Double)arrays.get(indxRECV_TTL_AMT_WOTAX);
		return (thisobj == null ? 0 : thisobj.doubleValue());
	}
		
	public double RECV_TTL_AMT_WTAX() {
		final Double thisobj = (Double)arrays.get(indxRECV_TTL_AMT_WTAX);
		return (thisobj == null ? 0 : thisobj.doubleValue());
	}
		
	public String RECV_TYPE() {
		final Object thisobj = arrays.get(indxRECV_TYPE);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String RECV_UPDATE_BY() {
		final Object thisobj = arrays.get(indxRECV_UPDATE_BY);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public Date RECV_UPDATE_DATE() {
		final Object thisobj = arrays.get(indxRECV_UPDATE_DATE);
		// Returns the stored Date reference itself, so changing it changes this row's value.
		return (thisobj == null ? null : (Date)thisobj);
	}
		
	public String RECV_UPDATE_TIME() {
		final Object thisobj = arrays.get(indxRECV_UPDATE_TIME);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String REMARK() {
		final Object thisobj = arrays.get(indxREMARK);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String SUPPL_BRANCH() {
		final Object thisobj = arrays.get(indxSUPPL_BRANCH);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String SUPPL_CONTRACT() {
		final Object thisobj = arrays.get(indxSUPPL_CONTRACT);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public String SUPPL_ID() {
		final Object thisobj = arrays.get(indxSUPPL_ID);
		return (thisobj == null ? "" : (String)thisobj);
	}
		
	public long TOTAL_SLIP() {
		final Long thisobj = (Long)arrays.get(indxTOTAL_SLIP);
		// Reads the last slot, index 33, which exists only while arrays has all 34 entries.
		return (thisobj == null ? 0 : thisobj.longValue());
	}
		
	/*
	* Defining Length of every column
	*/
	public int colLenCREATE_METHOD() {
		// Parses the second cell of the column's matrix row, e.g. "1" gives 1. Only string columns
		// have these accessors; the numeric rows hold values such as "19,0", which Integer.valueOf
		// would reject with NumberFormatException.
		return Integer.valueOf(matrix[indxCREATE_METHOD][1]).intValue();
    }
		
	public int colLenGRP_ID() {
		return Integer.valueOf(matrix[indxGRP_ID][1]).intValue();
    }
		
	public int colLenINVOICE_NO() {
		return Integer.valueOf(matrix[indxINVOICE_NO][1]).intValue();
    }
		
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]).intValue();
    }
		
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }
		
	public int colLenRECV_BY() {
		return Integer.valueOf(matrix[indxRECV_BY][1]).intValue();
    }
		
	public int colLenRECV_FROM_STORE() {
		return Integer.valueOf(matrix[indxRECV_FROM_STORE][1]).intValue();
    }
		
	public int colLenRECV_ID() {
		return Integer.valueOf(matrix[indxRECV_ID][1]).intValue();
    }
		
	public int colLenRECV_PRINT_STATUS() {
		return Integer.valueOf(matrix[indxRECV_PRINT_STATUS][1]).intValue();
    }
		
	public int colLenRECV_STATUS() {
		return Integer.valueOf(matrix[indxRECV_STATUS][1]).intValue();
    }
		
	public int colLenRECV_STORE() {
		return Integer.valueOf(matrix[indxRECV_STORE][1]).intValue();
    }
		
	public int colLenRECV_TAX_CODE() {
		return Integer.valueOf(matrix[indxRECV_TAX_CODE][1]).intValue();
    }
		
	public int colLenRECV_TIME() {
		return Integer.valueOf(matrix[indxRECV_TIME][1]).intValue();
    }
		
	public int colLenRECV_TRANS_NO() {
		return Integer.valueOf(matrix[indxRECV_TRANS_NO][1]).intValue();
    }
		
	public int colLenRECV_TYPE() {
		return Integer.valueOf(matrix[indxRECV_TYPE][1]).intValue();
    }
		
	public int colLenRECV_UPDATE_BY() {
		return Integer.valueOf(matrix[indxRECV_UPDATE_BY][1]).intValue();
    }
		
	public int colLenRECV_UPDATE_TIME() {
		return Integer.valueOf(matrix[indxRECV_UPDATE_TIME][1]).intValue();
    }
		
	public int colLenREMARK() {
		// REMARK's matrix row holds "2000", so this returns 2000.
		return Integer.valueOf(matrix[indxREMARK][1]).intValue();
    }
		
	public int colLenSUPPL_BRANCH() {
		return Integer.valueOf(matrix[indxSUPPL_BRANCH][1]).intValue();
    }
		
	public int colLenSUPPL_CONTRACT() {
		return Integer.valueOf(matrix[indxSUPPL_CONTRACT][1]).intValue();
    }
		
	public int colLenSUPPL_ID() {
		return Integer.valueOf(matrix[indxSUPPL_ID][1]).intValue();
    }
		
	/**
	 * Writes one column chosen by its name rather than its index; InfoUtil.set gets the same
	 * matrix and list as the typed setters, so both paths reach the same slots.
	 */
	public void set(String indxColName, String value) {InfoUtil.set(indxColName,value,matrix,arrays);}

	/**
	 * Builds the XML from the column order in matrix and the current values in arrays.
	 */
	public String toXML() {return InfoUtil.toXML(matrix,arrays);}

	/**
	 * Uses the same matrix and list as toXML, so both outputs list the columns in matrix order.
	 */
	public String toStringForHTML() { return InfoUtil.toStringForHTML(matrix,arrays); }

	/**
	 * Returns the shared static array itself, not a copy; a change to it by any caller affects
	 * every RecvhdrInfo instance and every InfoUtil call that is given matrix.
	 */
	public String[][] getMatrix() { return matrix; }

	/**
	 * Passes the class object along with the columns and values, so the text built by InfoUtil can
	 * name RecvhdrInfo.
	 */
	public String toString() { return InfoUtil.buildToString(RecvhdrInfo.class,matrix,arrays); }

}
