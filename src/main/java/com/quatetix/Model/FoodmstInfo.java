/*
 * Holds one FOODMST row as a list of twenty positional slots. Each slot index is shared by an indx
 * constant, a matrix row and a list position. Typed setters write into the list, the string ones
 * passing through InfoUtil.valueOf with the matrix, and typed accessors read back with defaults
 * for unset slots. getVObject and setVObject exchange the whole row as a Vector. The XML, HTML and
 * toString forms are built by InfoUtil from the same matrix and list. The list starts all null,
 * and clear returns it to that state.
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

/*
 * <B>Table Name:</B> FOODMST
 */
public class FoodmstInfo implements Serializable, BaseInfo, InfoHandler {
    private static final long serialVersionUID = 1L;

    /**
     * Each index addresses both the matrix row that describes the column and the matching slot in
     * arrays. The constants, the matrix order and the list length of twenty must therefore stay in
     * step, so adding a column means adding a constant, a matrix row and accessors together.
     */
    protected final static int indxFOOD_NO                    = 0; // String    , len=14
    protected final static int indxFOOD_NAME                  = 1; // String    , len=200
    protected final static int indxCATEGORY_CD                = 2; // String    , len=10
    protected final static int indxPARENT_NO                  = 3; // String    , len=10
    protected final static int indxFOOD_DESC                  = 4; // String    , len=2000
    protected final static int indxUNIT_COST_WOVAT            = 5; // double    , len=10 ,dcm=6
    protected final static int indxUNIT_COST_WVAT             = 6; // double    , len=10 ,dcm=6
    protected final static int indxACTIVE_CD                  = 7; // String    , len=1
    protected final static int indxDRINKS_MENU                = 8; // String    , len=1
    protected final static int indxIMAGE_URL                  = 9; // String    , len=200
    protected final static int indxADD_ON                     =10; // String    , len=1
    protected final static int indxSELL_PRC_WOCHRG            =11; // double    , len=10 ,dcm=6
    protected final static int indxSELL_PRC_WCHRG             =12; // double    , len=10 ,dcm=6
    protected final static int indxNEIRE                      =13; // double    , len=3  ,dcm=2
    protected final static int indxSPC_MENU                   =14; // String    , len=1
    protected final static int indxCUSTOM_MENU                =15; // String    , len=1
    protected final static int indxLAST_OPR                   =16; // String    , len=10
    protected final static int indxLAST_OPR_FUNCT             =17; // String    , len=20
    protected final static int indxLAST_OPR_DATE              =18; // Date      , len=10
    protected final static int indxLAST_VERSION               =19; // long      , len=19 ,dcm=0

    protected final static String table_name = "FOODMST";

    /**
     * Each row holds the column name, size and type. The size is a plain length for strings and
     * the date, and precision,scale such as "10,6" for numeric columns. Row order must equal the
     * indx values, since code looks rows up by those indexes, and the row count fixes how many
     * slots arrays gets.
     */
    protected final static String matrix[][] = {
                      { "FOOD_NO", "14","string"  },
                      { "FOOD_NAME", "200","string"  },
                      { "CATEGORY_CD", "10","string"  },
                      { "PARENT_NO", "10","string"  },
                      { "FOOD_DESC", "2000","string"  },
                      { "UNIT_COST_WOVAT", "10,6","double"  },
                      { "UNIT_COST_WVAT", "10,6","double"  },
                      { "ACTIVE_CD", "1","string"  },
                      { "DRINKS_MENU", "1","string"  },
                      { "IMAGE_URL", "200","string"  },
                      { "ADD_ON", "1","string"  },
                      { "SELL_PRC_WOCHRG", "10,6","double"  },
                      { "SELL_PRC_WCHRG", "10,6","double"  },
                      { "NEIRE", "3,2","double"  },
                      { "SPC_MENU", "1","string"  },
                      { "CUSTOM_MENU", "1","string"  },
                      { "LAST_OPR", "10","string"  },
                      { "LAST_OPR_FUNCT", "20","string"  },
                      { "LAST_OPR_DATE", "10","date"  },
                      { "LAST_VERSION", "19,0","long"  }
                      };


    /**
     * Row values in column order; a null slot means the column was never set or was cleared, and
     * the accessors turn it into a default.
     */
    private List<Object> arrays;
    /**
     * Vector handed out by getVObject, built once and then refreshed in place.
     */
    private Vector<Object> vtrAttrb;

   public FoodmstInfo() {
     // Fills all twenty slots with null so that set(index, ...) works; an empty ArrayList would
     // throw IndexOutOfBoundsException on the first setter.
     this.arrays = new ArrayList<Object>(Collections.nCopies(matrix.length, null));
   }

   /**
    * Adopts the given list as the row storage without copying it; copy passes it a fresh list.
    */
   private FoodmstInfo(final List<Object> list) {
     this.arrays = list;
   }

   /**
    * Nulls every slot but keeps the list size, so all accessors return their defaults afterwards;
    * the cached vtrAttrb keeps its old contents until the next getVObject.
    */
   public void clear() {
     final int size = this.arrays.size();
     for (int i = 0; i < size; i++ ) {
         this.arrays.set(i, null);
     }
   }

   /**
    * Copies the list of slots, so setters on the copy don't affect this row, though element
    * objects such as a Date are shared; the copy starts with no cached Vector.
    */
   public FoodmstInfo copy() {
     return new FoodmstInfo(new ArrayList<Object>(this.arrays));
   }

    /**
     * A size mismatch is only reported on stderr, and the vector's elements are still taken over
     * as the new list. With a shorter vector, later accessors for the missing indexes throw
     * IndexOutOfBoundsException, and an element of a type other than the one an accessor casts to
     * throws ClassCastException.
     */
    public void setVObject(final Vector<Object> vct) {
      if (matrix.length != vct.size() ) {
        System.err.println("ERROR: Size of the FOODMST vector does not match");
      }
      this.arrays = Collections.list(vct.elements());
    }


    /**
     * String setters pass the value, the matrix and the column index to InfoUtil.valueOf and store
     * whatever it returns.
     */
    public void setFOOD_NO(final String value) {
        this.arrays.set(indxFOOD_NO, InfoUtil.valueOf(matrix, indxFOOD_NO, value));
    }

    public void setFOOD_NAME(final String value) {
        this.arrays.set(indxFOOD_NAME, InfoUtil.valueOf(matrix, indxFOOD_NAME, value));
    }

    public void setCATEGORY_CD(final String value) {
        this.arrays.set(indxCATEGORY_CD, InfoUtil.valueOf(matrix, indxCATEGORY_CD, value));
    }

    public void setPARENT_NO(final String value) {
        this.arrays.set(indxPARENT_NO, InfoUtil.valueOf(matrix, indxPARENT_NO, value));
    }

    public void setFOOD_DESC(final String value) {
        this.arrays.set(indxFOOD_DESC, InfoUtil.valueOf(matrix, indxFOOD_DESC, value));
    }

    /**
     * Numeric and date setters store the value directly: doubles autobox to Double, longs to Long
     * and dates stay Date, matching the casts in the accessors.
     */
    public void setUNIT_COST_WOVAT(final double value) {
        this.arrays.set(indxUNIT_COST_WOVAT, value);
    }

    public void setUNIT_COST_WVAT(final double value) {
        this.arrays.set(indxUNIT_COST_WVAT, value);
    }

    public void setACTIVE_CD(final String value) {
        this.arrays.set(indxACTIVE_CD, InfoUtil.valueOf(matrix, indxACTIVE_CD, value));
    }

    public void setDRINKS_MENU(final String value) {
        this.arrays.set(indxDRINKS_MENU, InfoUtil.valueOf(matrix, indxDRINKS_MENU, value));
    }

    public void setIMAGE_URL(final String value) {
        this.arrays.set(indxIMAGE_URL, InfoUtil.valueOf(matrix, indxIMAGE_URL, value));
    }

    public void setADD_ON(final String value) {
        this.arrays.set(indxADD_ON, InfoUtil.valueOf(matrix, indxADD_ON, value));
    }

    public void setSELL_PRC_WOCHRG(final double value) {
        this.arrays.set(indxSELL_PRC_WOCHRG, value);
    }

    public void setSELL_PRC_WCHRG(final double value) {
        this.arrays.set(indxSELL_PRC_WCHRG, value);
    }

    public void setNEIRE(final double value) {
        this.arrays.set(indxNEIRE, value);
    }

    public void setSPC_MENU(final String value) {
        this.arrays.set(indxSPC_MENU, InfoUtil.valueOf(matrix, indxSPC_MENU, value));
    }

    public void setCUSTOM_MENU(final String value) {
        this.arrays.set(indxCUSTOM_MENU, InfoUtil.valueOf(matrix, indxCUSTOM_MENU, value));
    }

    public void setLAST_OPR(final String value) {
        this.arrays.set(indxLAST_OPR, InfoUtil.valueOf(matrix, indxLAST_OPR, value));
    }

    public void setLAST_OPR_FUNCT(final String value) {
        this.arrays.set(indxLAST_OPR_FUNCT, InfoUtil.valueOf(matrix, indxLAST_OPR_FUNCT, value));
    }

    public void setLAST_OPR_DATE(final Date value) {
        this.arrays.set(indxLAST_OPR_DATE, value);
    }

    public void setLAST_VERSION(final long value) {
        this.arrays.set(indxLAST_VERSION, value);
    }

    @Override
   public String TableName() {
     return table_name;
   }

    @Override
   public Vector<Object> getVObject() {

     // The first call builds a Vector from the list; later calls copy the current list into that
     // same Vector through InfoUtil.copy. Every caller therefore gets the same instance, and a
     // Vector kept from an earlier call changes on the next call.
     if (this.vtrAttrb == null ) {
       this.vtrAttrb = new Vector<Object>(this.arrays);
     }
     else {
       InfoUtil.copy(this.vtrAttrb, this.arrays);
     }

     return this.vtrAttrb;
    }

    /**
     * String accessors return an empty string for a null slot, so an unset column and one set to
     * empty look alike to callers.
     */
    public String FOOD_NO() {
        Object value = this.arrays.get(indxFOOD_NO);
        return value == null ? "" : (String)value;
    }

    public String FOOD_NAME() {
        Object value = this.arrays.get(indxFOOD_NAME);
        return value == null ? "" : (String)value;
    }

    public String CATEGORY_CD() {
        Object value = this.arrays.get(indxCATEGORY_CD);
        return value == null ? "" : (String)value;
    }

    public String PARENT_NO() {
        Object value = this.arrays.get(indxPARENT_NO);
        return value == null ? "" : (String)value;
    }

    public String FOOD_DESC() {
        Object value = this.arrays.get(indxFOOD_DESC);
        return value == null ? "" : (String)value;
    }

    /**
     * Numeric accessors return zero for a null slot and otherwise unbox, so the slot must hold a
     * Double here and a Long for LAST_VERSION.
     */
    public double UNIT_COST_WOVAT() {
        Object value = this.arrays.get(indxUNIT_COST_WOVAT);
        return value == null ? 0d : (Double)value;
    }

    public double UNIT_COST_WVAT() {
        Object value = this.arrays.get(indxUNIT_COST_WVAT);
        return value == null ? 0d : (Double)value;
    }

    public String ACTIVE_CD() {
        Object value = this.arrays.get(indxACTIVE_CD);
        return value == null ? "" : (String)value;
    }

    public String DRINKS_MENU() {
        Object value = this.arrays.get(indxDRINKS_MENU);
        return value == null ? "" : (String)value;
    }

    public String IMAGE_URL() {
        Object value = this.arrays.get(indxIMAGE_URL);
        return value == null ? "" : (String)value;
    }

    public String ADD_ON() {
        Object value = this.arrays.get(indxADD_ON);
        return value == null ? "" : (String)value;
    }

    public double SELL_PRC_WOCHRG() {
        Object value = this.arrays.get(indxSELL_PRC_WOCHRG);
        return value == null ? 0d : (Double)value;
    }

    public double SELL_PRC_WCHRG() {
        Object value = this.arrays.get(indxSELL_PRC_WCHRG);
        return value == null ? 0d : (Double)value;
    }

    public double NEIRE() {
        Object value = this.arrays.get(indxNEIRE);
        return value == null ? 0d : (Double)value;
    }

    public String SPC_MENU() {
        Object value = this.arrays.get(indxSPC_MENU);
        return value == null ? "" : (String)value;
    }

    public String CUSTOM_MENU() {
        Object value = this.arrays.get(indxCUSTOM_MENU);
        return value == null ? "" : (String)value;
    }

    public String LAST_OPR() {
        Object value = this.arrays.get(indxLAST_OPR);
        return value == null ? "" : (String)value;
    }

    public String LAST_OPR_FUNCT() {
        Object value = this.arrays.get(indxLAST_OPR_FUNCT);
        return value == null ? "" : (String)value;
    }

    /**
     * Unlike the other accessors, a missing date stays null rather than taking a default.
     */
    public Date LAST_OPR_DATE() {
        Object value = this.arrays.get(indxLAST_OPR_DATE);
        return value == null ? null : (Date)value;
    }

    public long LAST_VERSION() {
        Object value = this.arrays.get(indxLAST_VERSION);
        return value == null ? 0L : (Long)value;
    }

    /**
     * Parses the size entry of the matrix row, so "14" gives 14. These exist only for columns
     * whose size is a single number, since an entry like "10,6" would make Integer.valueOf throw
     * NumberFormatException.
     */
    public int colLenFOOD_NO() {
        return Integer.valueOf(		matrix[indxFOOD_NO][1]).intValue();
    }

    public int colLenFOOD_NAME() {
        return Integer.valueOf(		matrix[indxFOOD_NAME][1]).intValue();
    }

    public int colLenCATEGORY_CD() {
        return Integer.valueOf(		matrix[indxCATEGORY_CD][1]).intValue();
    }

    public int colLenPARENT_NO() {
        return Integer.valueOf(		matrix[indxPARENT_NO][1]).intValue();
    }

    public int colLenFOOD_DESC() {
        return Integer.valueOf(		matrix[indxFOOD_DESC][1]).intValue();
    }

    public int colLenACTIVE_CD() {
        return Integer.valueOf(		matrix[indxACTIVE_CD][1]).intValue();
    }

    public int colLenDRINKS_MENU() {
        return Integer.valueOf(		matrix[indxDRINKS_MENU][1]).intValue();
    }

    public int colLenIMAGE_URL() {
        return Integer.valueOf(		matrix[indxIMAGE_URL][1]).intValue();
    }

    public int colLenADD_ON() {
        return Integer.valueOf(		matrix[indxADD_ON][1]).intValue();
    }

    public int colLenSPC_MENU() {
        return Integer.valueOf(		matrix[indxSPC_MENU][1]).intValue();
    }

    public int colLenCUSTOM_MENU() {
        return Integer.valueOf(		matrix[indxCUSTOM_MENU][1]).intValue();
    }

    public int colLenLAST_OPR() {
        return Integer.valueOf(		matrix[indxLAST_OPR][1]).intValue();
    }

    public int colLenLAST_OPR_FUNCT() {
        return Integer.valueOf(		matrix[indxLAST_OPR_FUNCT][1]).intValue();
    }

    /**
     * Sets a column by name from a string by passing the name, value, matrix and this row's live
     * list to InfoUtil.set, so any change lands directly in this row's slots.
     */
    public void set(final String indxColName, final String value) {
      InfoUtil.set(indxColName, value, matrix, this.arrays);
    }

    public String toXML() {
        return InfoUtil.toXML(matrix, this.arrays);
    }

    public String toStringForHTML() {
        return InfoUtil.toStringForHTML(matrix, this.arrays);
    }

    @Override
    public String[][] getMatrix() {
      return matrix;
    }

    @Override
    public String toString() {
        // Passes FoodmstInfo.class as the label, so subclasses print the same way.
        return InfoUtil.buildToString(FoodmstInfo.class, matrix, this.arrays);
    }

  }  // End of FoodmstInfo
