/*
 * Holds one VARHDR row in memory as a list of column values, with the static `matrix` giving each
 * column's name, length and type in the same order as the `indx` constants. Typed setters and
 * getters read and write a slot by its index. Text-keyed `set`, XML, HTML and `toString` output go
 * through `InfoUtil` with the same matrix and list. `getVObject` and `setVObject` swap the whole
 * row as a `Vector`, in matrix order.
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

@SuppressWarnings({"unchecked", "rawtypes"})
public class VarhdrInfo implements Serializable, BaseInfo, InfoHandler {
	private static final long serialVersionUID = 1L;

	// Each index must equal the position of its column's row in `matrix`, because the same number
	// indexes both `matrix` and `arrays`.
	protected static final int indxVAR_CD = 0;
	protected static final int indxFOOD_NO = 1;
	protected static final int indxVAR_TITLE = 2;
	protected static final int indxOPTIONAL_ITEM = 3;
	protected static final int indxMAX_SELECTION = 4;
	protected static final int indxPOS_VARIETY = 5;
	protected static final int indxMOBILE_VARIETY = 6;
	protected static final int indxLAST_OPR = 7;
	protected static final int indxLAST_OPR_FUNCT = 8;
	protected static final int indxLAST_OPR_DATE = 9;
	protected static final int indxLAST_VERSION = 10;

	protected static final String table_name = "VARHDR";
	// Each row is {column name, length, type}; "long" columns give "digits,scale" (for example
	// "10,0") rather than a single number.
	protected static final String[][] matrix = new String[][] {
		{ 
			"VAR_CD", 
			"5",
			"string"
		},{ 
			"FOOD_NO", 
			"14",
			"string"
		},{ 
			"VAR_TITLE", 
			"100",
			"string"
		},{ 
			"OPTIONAL_ITEM", 
			"1",
			"string"
		},{ 
			"MAX_SELECTION", 
			"10,0",
			"long"
		},{ 
			"POS_VARIETY", 
			"1",
			"string"
		},{ 
			"MOBILE_VARIETY", 
			"1",
			"string"
		},{ 
			"LAST_OPR", 
			"10",
			"string"
		},{ 
			"LAST_OPR_FUNCT", 
			"20",
			"string"
		},{ 
			"LAST_OPR_DATE", 
			"10",
			"date"
		},{ 
			"LAST_VERSION", 
			"19,0",
			"long"
		} 
	};
	// One slot per matrix row, in matrix order; a null slot means the column has no value.
	private List<Object> arrays;
	// Cached `Vector` handed out by `getVObject`; it is created on the first call and reused
	// afterwards.
	private Vector<Object> vtrAttrb;

	public VarhdrInfo () {
		// `Collections.nCopies` is immutable, so it is wrapped in an `ArrayList` to allow `set`;
		// it also creates all 11 slots as null so each setter's index exists.
		this.arrays = new ArrayList<Object> (Collections.nCopies(matrix.length, null));
	}

	private VarhdrInfo (List<Object> arrays) {
		// Keeps the given list itself as this object's row, so whoever passes it must not keep
		// using it.
		this.arrays = arrays;
	}
	public void clear () {
		int nLoop = 0;
		int maxRec = arrays.size();
		for (nLoop = 0; nLoop < maxRec; nLoop++) {
			// Nulls every slot but keeps the list size, so the setters still work afterwards.
			arrays.set(nLoop, null);
		}
	}


	public VarhdrInfo copy () {
		// The new object gets its own list, so setting a column on one does not change the other;
		// the value objects in the slots are shared.
		return new VarhdrInfo(new ArrayList<Object>(this.arrays));
	}
	public void setVObject (Vector<Object> vtr) {
		// A size mismatch is only reported on stderr. The vector still replaces the row, and a
		// getter whose index is past the new size then throws `IndexOutOfBoundsException`.
		if (matrix.length != vtr.size())
			System.err.println("ERROR: Size of the VARHDR vector " + 
				"does not match");
		this.arrays = Collections.list(vtr.elements());
	}
	public void setVAR_CD (String varCD) {
		this.arrays.set(indxVAR_CD, InfoUtil.valueOf(matrix, indxVAR_CD, varCD));
	}
	public void setFOOD_NO (String foodNO) {
		this.arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, foodNO));
	}
	public void setVAR_TITLE (String varTITLE) {
		this.arrays.set(indxVAR_TITLE, InfoUtil.valueOf(matrix, indxVAR_TITLE, varTITLE));
	}
	public void setOPTIONAL_ITEM (String optionalITEM) {
		this.arrays.set(indxOPTIONAL_ITEM, InfoUtil.valueOf(matrix, indxOPTIONAL_ITEM, optionalITEM));
	}
	public void setMAX_SELECTION (long maxSELECTION) {
		// The value is stored as a boxed `Long` without going through `InfoUtil.valueOf`, which is
		// what `MAX_SELECTION()` casts back from.
		this.arrays.set(indxMAX_SELECTION, maxSELECTION);
	}
	public void setPOS_VARIETY (String posVARIETY) {
		this.arrays.set(indxPOS_VARIETY, InfoUtil.valueOf(matrix, indxPOS_VARIETY, posVARIETY));
	}
	public void setMOBILE_VARIETY (String mobileVARIETY) {
		this.arrays.set(indxMOBILE_VARIETY, InfoUtil.valueOf(matrix, indxMOBILE_VARIETY, mobileVARIETY));
	}
	public void setLAST_OPR (String lastOPR) {
		this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, lastOPR));
	}
	public void setLAST_OPR_FUNCT (String lastOPRFUNCT) {
		this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, lastOPRFUNCT));
	}
	public void setLAST_OPR_DATE (java.sql.Date lastOPRDATE) {
		this.arrays.set(indxLAST_OPR_DATE, lastOPRDATE);
	}
	public void setLAST_VERSION (long lastVERSION) {
		this.arrays.set(indxLAST_VERSION, lastVERSION);
	}
	@Override
	public String TableName() { return table_name;}

	@Override
	public Vector<Object> getVObject() {
		if (vtrAttrb == null)
			vtrAttrb = new Vector<Object> (this.arrays);
		else
			InfoUtil.copy (vtrAttrb, this.arrays);
		return vtrAttrb;
	}

	public String VAR_CD() {
		Object obj = this.arrays.get(indxVAR_CD); 

		// A missing value comes back as "" rather than null, so callers and the SQL binds never
		// see null for text columns.
		return (obj == null ? "" : (String)obj);
	}

	public String FOOD_NO() {
		Object obj = this.arrays.get(indxFOOD_NO); 

		return (obj == null ? "" : (String)obj);
	}

	public String VAR_TITLE() {
		Object obj = this.arrays.get(indxVAR_TITLE); 

		return (obj == null ? "" : (String)obj);
	}

	public String OPTIONAL_ITEM() {
		Object obj = this.arrays.get(indxOPTIONAL_ITEM); 

		return (obj == null ? "" : (String)obj);
	}

	public long MAX_SELECTION() {
		Object obj = this.arrays.get(indxMAX_SELECTION); 

		// Returns 0 when the slot is empty. Otherwise the slot must hold a `Long`, or the cast
		// throws `ClassCastException`.
		return (obj == null ? 0l : (long) obj);
	}

	public String POS_VARIETY() {
		Object obj = this.arrays.get(indxPOS_VARIETY); 

		return (obj == null ? "" : (String)obj);
	}

	public String MOBILE_VARIETY() {
		Object obj = this.arrays.get(indxMOBILE_VARIETY); 

		return (obj == null ? "" : (String)obj);
	}

	public String LAST_OPR() {
		Object obj = this.arrays.get(indxLAST_OPR); 

		return (obj == null ? "" : (String)obj);
	}

	public String LAST_OPR_FUNCT() {
		Object obj = this.arrays.get(indxLAST_OPR_FUNCT); 

		return (obj == null ? "" : (String)obj);
	}

	public java.sql.Date LAST_OPR_DATE() {
		Object obj = this.arrays.get(indxLAST_OPR_DATE); 

		return (obj == null ? null : (java.sql.Date)obj);
	}

	public long LAST_VERSION() {
		Object obj = this.arrays.get(indxLAST_VERSION); 

		return (obj == null ? 0l : (long) obj);
	}

	public int colLenVAR_CD() {
		// Parses the length field of the column's matrix row; for example, `colLenVAR_TITLE`
		// returns 100. Rows such as "10,0" would make `Integer.valueOf` throw
		// `NumberFormatException`.
		return Integer.valueOf(matrix[indxVAR_CD][1]);
	}
	public int colLenFOOD_NO() {
		return Integer.valueOf(matrix[indxFOOD_NO][1]);
	}
	public int colLenVAR_TITLE() {
		return Integer.valueOf(matrix[indxVAR_TITLE][1]);
	}
	public int colLenOPTIONAL_ITEM() {
		return Integer.valueOf(matrix[indxOPTIONAL_ITEM][1]);
	}
	public int colLenPOS_VARIETY() {
		return Integer.valueOf(matrix[indxPOS_VARIETY][1]);
	}
	public int colLenMOBILE_VARIETY() {
		return Integer.valueOf(matrix[indxMOBILE_VARIETY][1]);
	}
	public int colLenLAST_OPR() {
		return Integer.valueOf(matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(matrix[indxLAST_OPR_FUNCT][1]);
	}

	public void set(String columnID, String value) {
		// Takes a column name and a text value and leaves the lookup and conversion to `InfoUtil`,
		// using this row's matrix and list.
		InfoUtil.set(columnID, value, matrix, arrays);
	}
	public String toXML() {
		return InfoUtil.toXML(matrix, arrays);
	}
	public String toStringForHTML() {
		return InfoUtil.toStringForHTML(matrix, arrays);
	}
	@Override
	public String[][] getMatrix() {
		return matrix;
	}
	@Override
	public String toString() {
		return InfoUtil.buildToString(VarhdrInfo.class, matrix, arrays);
	}
}
