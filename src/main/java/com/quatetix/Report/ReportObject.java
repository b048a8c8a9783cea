/*
 * Immutable snapshot of six numeric built-in report variables read from a Jasper filler after
 * filling, with zero for any that are missing.
 */
package com.quatetix.Report;

import net.sf.jasperreports.engine.EvaluationType;
import net.sf.jasperreports.engine.fill.BaseReportFiller;
import net.sf.jasperreports.engine.fill.JRFillVariable;

public class ReportObject {

    private static final String PAGE_NUMBER = "PAGE_NUMBER";
    private static final String COLUMN_NUMBER = "COLUMN_NUMBER";
    private static final String REPORT_COUNT = "REPORT_COUNT";
    private static final String PAGE_COUNT = "PAGE_COUNT";
    private static final String COLUMN_COUNT = "COLUMN_COUNT";
    /**
     * Jasper creates a group counter named after its group, so this reads a value only when the
     * report defines a group called GroupName. Otherwise it is 0.
     */
    private static final String GROUP_NAME_COUNT = "GroupName_COUNT";
    /**
     * Returned when the filler is not a BaseReportFiller, so callers always get an object and
     * never null.
     */
    static final ReportObject EMPTY = new ReportObject(0,0,0,0,0,0);

    private final int pageNumber;
    private final int columnNumber;
    private final int reportCount;
    private final int pageCount;
    private final int columnCount;
    private final int groupNameCount;

    private ReportObject(int pageNumber, int columnNumber, int reportCount, int pageCount, int columnCount, int groupNameCount) {
        this.pageNumber = pageNumber;
        this.columnNumber = columnNumber;
        this.reportCount = reportCount;
        this.pageCount = pageCount;
        this.columnCount = columnCount;
        this.groupNameCount = groupNameCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public int getReportCount() {
        return reportCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getGroupNameCount() {
        return groupNameCount;
    }

    /**
     * Looks up each variable by its name on the filler after filling has finished.
     */
    static ReportObject from(BaseReportFiller filler){
        return new ReportObject(
                intValue(filler.getVariable(PAGE_NUMBER)),
                intValue(filler.getVariable(COLUMN_NUMBER)),
                intValue(filler.getVariable(REPORT_COUNT)),
                intValue(filler.getVariable(PAGE_COUNT)),
                intValue(filler.getVariable(COLUMN_COUNT)),
                intValue(filler.getVariable(GROUP_NAME_COUNT))
        );
    }

    /**
     * A missing variable, a null value or a non-number each give 0. Numbers are narrowed by
     * intValue, so 3.9 gives 3 and a long beyond int range wraps.
     */
    private static int intValue(JRFillVariable variable){
        if(variable == null){
            return 0;
        }
        Object value = variable.getValue(EvaluationType.DEFAULT.getType());
        if(value == null){
            return 0;
        }
        if(value instanceof Number){
            return ((Number) value).intValue();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ReportObject{" +
                "pageNumber=" + pageNumber +
                ", columnNumber=" + columnNumber +
                ", reportCount=" + reportCount +
                ", pageCount=" + pageCount +
                ", columnCount=" + columnCount +
                ", groupNameCount=" + groupNameCount +
                '}';
    }
}
