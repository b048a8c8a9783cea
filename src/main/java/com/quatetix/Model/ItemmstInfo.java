/*
 * Holds one ITEMMST row as a list of untyped values, where each slot index equals the matching
 * indx constant and the matrix row at that index gives the column name, size and type. Setters
 * write into the list, passing strings through InfoUtil.valueOf with the column's matrix row, and
 * getters turn an empty slot into "", 0 or null. The same list feeds the Vector returned by
 * getVObject and the XML, HTML and text forms built by InfoUtil. setVObject and copy replace or
 * duplicate the whole list at once.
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

public class ItemmstInfo implements Serializable, BaseInfo, InfoHandler {

	private static final long serialVersionUID = 1L;
	/**
	 * Slot positions in arrays; each must equal its column's row in matrix, so reordering one
	 * requires reordering the other.
	 */
	protected static final int indxSHORT_SKU = 0;
	protected static final int indxITEM_NAME = 1;
	protected static final int indxGRP_ID = 2;
	protected static final int indxIMG_PATH = 3;
	protected static final int indxSTD_UNIT_COST = 4;
	protected static final int indxBARCODE = 5;
	protected static final int indxUOM_DESC = 6;
	protected static final int indxORDER_UNIT = 7;
	protected static final int indxWEIGH_ITEM = 8;
	protected static final int indxITEM_STATUS = 9;
	protected static final int indxINGREDIENT_ITEM = 10;
	protected static final int indxACTIVATION_DATE = 11;
	protected static final int indxCREATED_DATE = 12;
	protected static final int indxCREATED_BY = 13;
	protected static final int indxLAST_OPR = 14;
	protected static final int indxLAST_OPR_FUNCT = 15;
	protected static final int indxLAST_OPR_DATE = 16;
	protected static final int indxLAST_VERSION = 17;
	
	protected static final String table_name = "ITEMMST";
	/**
	 * One row per column holding the name, the size as text (a length, or precision and scale such
	 * as "10,2") and a type name; the row count of this array fixes the length of arrays.
	 */
	protected static final String[][] matrix = {
		{"SHORT_SKU", "8", "string"},
		{"ITEM_NAME", "200", "string"},
		{"GRP_ID", "2", "string"},
		{"IMG_PATH", "200", "string"},
		{"STD_UNIT_COST", "10,2", "double"},
		{"BARCODE", "20", "string"},
		{"UOM_DESC", "20", "string"},
		{"ORDER_UNIT", "10,2", "double"},
		{"WEIGH_ITEM", "1", "string"},
		{"ITEM_STATUS", "1", "string"},
		{"INGREDIENT_ITEM", "1", "string"},
		{"ACTIVATION_DATE", "10", "date"},
		{"CREATED_DATE", "10", "date"},
		{"CREATED_BY", "10", "string"},
		{"LAST_OPR", "10", "string"},
		{"LAST_OPR_FUNCT", "20", "string"},
		{"LAST_OPR_DATE", "10", "date"},
		{"LAST_VERSION", "19,0", "long"}
	};
        
	private List<Object> arrays;
	/**
	 * Cached Vector returned by getVObject; built on the first call and refreshed in place
	 * afterwards, so callers holding it see later refreshes.
	 */
	private Vector<Object> vtrAttrb;

	public ItemmstInfo() {
		// nCopies gives a fixed-size list that rejects set, so it is wrapped in an ArrayList; all
		// 18 slots start null, so every getter begins at its empty value.
		arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
	}

	private ItemmstInfo(List<Object> list) {
		// Takes the given list as is, with no size check; copy relies on this.
		arrays = list;
	}

    public void clear() {
        // Keeps the list length and only nulls each slot, so index access still works after
        // clearing.
        int size = this.arrays.size();
        for(int i = 0; i < size; ++i) {
            this.arrays.set(i, null);
        }
    }
        
	public ItemmstInfo copy() {
		// Copies the list but not its elements, so both objects share the same Date instances
		// while a setter on one does not affect the other.
		return new ItemmstInfo(new ArrayList<Object>(arrays));
	}
	
	public void setVObject(Vector<Object> vct) {
		// A size mismatch is only logged; the vector's contents replace arrays anyway, so a
		// shorter vector makes later getters or setters at a missing index throw, and each element
		// must have the type its getter casts to.
		if (ItemmstInfo.matrix.length != vct.size()) {
			System.err.println("ERROR: Size of the " + table_name + " vector does not match");
		}
		this.arrays = Collections.list(vct.elements());
	}
	
    public void setSHORT_SKU(String value) {
        // String values pass through InfoUtil.valueOf with this column's matrix row before being
        // stored.
        arrays.set(indxSHORT_SKU, InfoUtil.valueOf(ItemmstInfo.matrix, indxSHORT_SKU, value));
    }

    public void setITEM_NAME(String value) {
        arrays.set(indxITEM_NAME, InfoUtil.valueOf(ItemmstInfo.matrix, indxITEM_NAME, value));
    }

    public void setGRP_ID(String value) {
        arrays.set(indxGRP_ID, InfoUtil.valueOf(ItemmstInfo.matrix, indxGRP_ID, value));
    }

    public void setIMG_PATH(String value) {
        arrays.set(indxIMG_PATH, InfoUtil.valueOf(ItemmstInfo.matrix, indxIMG_PATH, value));
    }

    public void setSTD_UNIT_COST(double value) {
        // Stored boxed as a Double, which STD_UNIT_COST() casts back to; numeric and date setters
        // skip InfoUtil.valueOf.
        arrays.set(indxSTD_UNIT_COST, value);
    }

    public void setBARCODE(String value) {
        arrays.set(indxBARCODE, InfoUtil.valueOf(ItemmstInfo.matrix, indxBARCODE, value));
    }

    public void setUOM_DESC(String value) {
        arrays.set(indxUOM_DESC, InfoUtil.valueOf(ItemmstInfo.matrix, indxUOM_DESC, value));
    }

    public void setORDER_UNIT(double value) {
        arrays.set(indxORDER_UNIT, value);
    }

    public void setWEIGH_ITEM(String value) {
        arrays.set(indxWEIGH_ITEM, InfoUtil.valueOf(ItemmstInfo.matrix, indxWEIGH_ITEM, value));
    }

    public void setITEM_STATUS(String value) {
        arrays.set(indxITEM_STATUS, InfoUtil.valueOf(ItemmstInfo.matrix, indxITEM_STATUS, value));
    }

    public void setINGREDIENT_ITEM(String value) {
        arrays.set(indxINGREDIENT_ITEM, InfoUtil.valueOf(ItemmstInfo.matrix, indxINGREDIENT_ITEM, value));
    }

    public void setACTIVATION_DATE(java.sql.Date value) {
        arrays.set(indxACTIVATION_DATE, value);
    }

    public void setCREATED_DATE(java.sql.Date value) {
        arrays.set(indxCREATED_DATE, value);
    }

    public void setCREATED_BY(String value) {
        arrays.set(indxCREATED_BY, InfoUtil.valueOf(ItemmstInfo.matrix, indxCREATED_BY, value));
    }

    public void setLAST_OPR(String value) {
        arrays.set(indxLAST_OPR, InfoUtil.valueOf(ItemmstInfo.matrix, indxLAST_OPR, value));
    }

    public void setLAST_OPR_FUNCT(String value) {
        arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(ItemmstInfo.matrix, indxLAST_OPR_FUNCT, value));
    }

    public void setLAST_OPR_DATE(java.sql.Date value) {
        arrays.set(indxLAST_OPR_DATE, value);
    }

    public void setLAST_VERSION(long value) {
        arrays.set(indxLAST_VERSION, value);
    }

    @Override
    public String TableName()
    {
        return ItemmstInfo.table_name;
    }

    @Override
    public Vector<Object> getVObject() {
    	if (this.vtrAttrb==null) {
    		// The first call builds the vector from arrays; later calls copy the current values
    		// into that same vector through InfoUtil.copy.
    		this.vtrAttrb = new Vector<Object>(arrays);
    	}
    	else {
    		InfoUtil.copy(this.vtrAttrb, this.arrays);
    	}
    	return this.vtrAttrb;
    }

    public String SHORT_SKU() {
        Object value = arrays.get(indxSHORT_SKU);
        // An unset text column reads as an empty string, never null.
        return (value == null) ? "" : (String) value;
    }

    public String ITEM_NAME() {
        Object value = arrays.get(indxITEM_NAME);
        return (value == null) ? "" : (String) value;
    }

    public String GRP_ID() {
        Object value = arrays.get(indxGRP_ID);
        return (value == null) ? "" : (String) value;
    }

    public String IMG_PATH() {
        Object value = arrays.get(indxIMG_PATH);
        return (value == null) ? "" : (String) value;
    }

    public double STD_UNIT_COST() {
        Object value = arrays.get(indxSTD_UNIT_COST);
        // An unset number reads as 0, so an unset cost cannot be told apart from a cost of zero.
        return (value == null) ? 0 : (Double) value;
    }

    public String BARCODE() {
        Object value = arrays.get(indxBARCODE);
        return (value == null) ? "" : (String) value;
    }

    public String UOM_DESC() {
        Object value = arrays.get(indxUOM_DESC);
        return (value == null) ? "" : (String) value;
    }

    public double ORDER_UNIT() {
        Object value = arrays.get(indxORDER_UNIT);
        return (value == null) ? 0 : (Double) value;
    }

    public String WEIGH_ITEM() {
        Object value = arrays.get(indxWEIGH_ITEM);
        return (value == null) ? "" : (String) value;
    }

    public String ITEM_STATUS() {
        Object value = arrays.get(indxITEM_STATUS);
        return (value == null) ? "" : (String) value;
    }

    public String INGREDIENT_ITEM() {
        Object value = arrays.get(indxINGREDIENT_ITEM);
        return (value == null) ? "" : (String) value;
    }

    public java.sql.Date ACTIVATION_DATE() {
        Object value = arrays.get(indxACTIVATION_DATE);
        // Dates have no empty default, so an unset date comes back as null.
        return (value == null) ? null : (java.sql.Date) value;
    }

    public java.sql.Date CREATED_DATE() {
        Object value = arrays.get(indxCREATED_DATE);
        return (value == null) ? null : (java.sql.Date) value;
    }

    public String CREATED_BY() {
        Object value = arrays.get(indxCREATED_BY);
        return (value == null) ? "" : (String) value;
    }

    public String LAST_OPR() {
        Object value = arrays.get(indxLAST_OPR);
        return (value == null) ? "" : (String) value;
    }

    public String LAST_OPR_FUNCT() {
        Object value = arrays.get(indxLAST_OPR_FUNCT);
        return (value == null) ? "" : (String) value;
    }

    public java.sql.Date LAST_OPR_DATE() {
        Object value = arrays.get(indxLAST_OPR_DATE);
        return (value == null) ? null : (java.sql.Date) value;
    }

    public long LAST_VERSION() {
        Object value = arrays.get(indxLAST_VERSION);
        // The slot must hold a Long, as setLAST_VERSION stores it.
        return (value == null) ? 0 : (Long) value;
    }

	public int colLenSHORT_SKU() {
		// Parses the size text of the column's matrix row, for example "8" gives 8; sizes such as
		// "10,2" or "19,0" would make Integer.valueOf throw NumberFormatException, and those
		// columns have no such method.
		return Integer.valueOf(ItemmstInfo.matrix[indxSHORT_SKU][1]);
	}
	public int colLenITEM_NAME() {
		return Integer.valueOf(ItemmstInfo.matrix[indxITEM_NAME][1]);
	}
	public int colLenGRP_ID() {
		return Integer.valueOf(ItemmstInfo.matrix[indxGRP_ID][1]);
	}
	public int colLenIMG_PATH() {
		return Integer.valueOf(ItemmstInfo.matrix[indxIMG_PATH][1]);
	}
	public int colLenBARCODE() {
		return Integer.valueOf(ItemmstInfo.matrix[indxBARCODE][1]);
	}
	public int colLenUOM_DESC() {
		return Integer.valueOf(ItemmstInfo.matrix[indxUOM_DESC][1]);
	}
	public int colLenWEIGH_ITEM() {
		return Integer.valueOf(ItemmstInfo.matrix[indxWEIGH_ITEM][1]);
	}
	public int colLenITEM_STATUS() {
		return Integer.valueOf(ItemmstInfo.matrix[indxITEM_STATUS][1]);
	}
	public int colLenINGREDIENT_ITEM() {
		return Integer.valueOf(ItemmstInfo.matrix[indxINGREDIENT_ITEM][1]);
	}
	public int colLenCREATED_BY() {
		return Integer.valueOf(ItemmstInfo.matrix[indxCREATED_BY][1]);
	}
	public int colLenLAST_OPR() {
		return Integer.valueOf(ItemmstInfo.matrix[indxLAST_OPR][1]);
	}
	public int colLenLAST_OPR_FUNCT() {
		return Integer.valueOf(ItemmstInfo.matrix[indxLAST_OPR_FUNCT][1]);
	}
	
	public void set(String indxColName, String value) {
		// Looks the column up in matrix and writes the converted value into arrays through
		// InfoUtil.set.
		InfoUtil.set(indxColName, value, ItemmstInfo.matrix, this.arrays );
	}
	public String toXML () {
		// InfoUtil renders from matrix and the current slot values; toStringForHTML and toString
		// follow the same pattern.
		return InfoUtil.toXML(ItemmstInfo.matrix, this.arrays );
	}
	public String toStringForHTML () {
		return InfoUtil.toStringForHTML(ItemmstInfo.matrix, this.arrays );
	}	
	@Override
	public String[][] getMatrix() {
		// Returns the shared static array itself, so a caller changing it would affect every
		// instance.
		return ItemmstInfo.matrix;
	}
	@Override
	public String toString() {
		return InfoUtil.buildToString(ItemmstInfo.class, ItemmstInfo.matrix, this.arrays );
	}
}
