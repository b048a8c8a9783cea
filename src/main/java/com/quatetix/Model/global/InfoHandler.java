package com.quatetix.Model.global;

import java.util.Vector;

/**
 * Element i of getVObject belongs to row i of getMatrix, and InfoUtil relies on that order.
 */
public interface InfoHandler {
    // table name with out schema name
    public String TableName();

    public Vector getVObject();
    // { Column Name, Data Len, Data Type, Primary Key }
    public String[][] getMatrix();
}
