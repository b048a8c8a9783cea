/*
 * Renders a JSP tag that emits an empty HTML table plus the JavaScript that turns it into a
 * DataTables grid. The header attribute is parsed into column definitions. Those columns feed both
 * the empty grid created on document ready and the global populateTable(dataArray, pageInfo)
 * function. populateTable rebuilds the grid with client paging off and adds one row per record. It
 * then draws a hand-built footer whose Previous/Next links call search() for an adjacent page, and
 * binds View/Edit/Delete handlers that pass the row's values to maint(). search() is emitted by
 * Search_Header's script, which paging relies on.
 */
package com.quatetix.Tags;

import com.quatetix.Model.SearchData;
import com.quatetix.Model.SearchDataHeader;
import com.quatetix.Model.SearchDataList;
import com.quatetix.Model.SearchDataValue;
import com.quatetix.Model.SearchKeyValue;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.Jackson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.StringUtils;

/**
 * This class write Javascript code for the data table mark-up below 
 * required parameters:
 * - json: json string that define the data to be entered into the table rows
 * - header: json string that define the header fields in the table
 */
public class Search_Datatable extends SimpleTagSupport {
    
    /**
     * Raw record payload, read through getJson. The getter turns single quotes into double quotes
     * and restores the encoded characters before the payload is parsed.
     */
    private String            json ;
    /**
     * Column definitions as JSON, parsed into SearchDataHeader in doTag; entry order fixes both
     * column order and the order of values in each row.
     */
    private String            header ;
    private String            className ;
    
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Swapping single quotes for double quotes lets an attribute written with single quotes parse
     * as JSON, e.g. {'a':'b'} becomes {"a":"b"}.
     */
    public String getJson()
    {
        //param values are sent with '%44' instead of ',' so replace back
        return json.replaceAll("%44", ",").replaceAll("'", "\"").replaceAll("%32", " ");
    }

    
    public void setJson(String json)
    {
        this.json = json;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Builds the whole table markup and script in one buffer and writes it only at the end, so a
     * failure leaves no partial output.
     */
    @Override
    public void doTag() throws JspException, IOException
    {
        // headerHtml collects the DataTables column objects shared by the document-ready setup and
        // populateTable. The Action column appended after the loop takes index
        // headerObj.getHeader().size(), right after the data columns.
        StringBuilder       headerHtml = new StringBuilder(1024) ;
        StringBuilder       html = new StringBuilder(1024) ;
        JspWriter           out = getJspContext().getOut() ;
        toHParamList(getJson()) ;
        SearchDataHeader         headerObj = new SearchDataHeader() ;
        // Comma-separated JavaScript expressions that read one record's fields inside
        // populateTable's loop, e.g. api fields id and name give
        // dataArray[i].id,dataArray[i].name.
        String              tableAttribute = "" ;
        
        try
        {
            headerObj = Jackson.toBean(header, SearchDataHeader.class) ;
            
            // Every selector in the emitted script targets the fixed id 'datatable', including
            // datatable_wrapper, the wrapper DataTables adds, which the footer is appended to.
            html.append("<table id='datatable' class=\" table hover\">") ; 

            // Each header entry adds one row-value expression and one column object, keeping row
            // arrays aligned with column positions.
            for(SearchDataValue column : headerObj.getHeader()) {
                // The separator goes before every entry except the first, so no trailing comma is
                // produced.
                if(StringUtils.isNotBlank(tableAttribute)) {
                    tableAttribute = tableAttribute + "," ;
                } 

                tableAttribute = tableAttribute + "dataArray[i]." + column.getApiField() ;
                
                if(!headerHtml.isEmpty()) headerHtml.append(", \n");
                
                // hidden is a string flag: only a case-insensitive 'true' adds visible: false. For
                // example, label Code with hidden TRUE yields { title : 'Code' , visible: false }.
                // The value still stays in the row data and in the Action column's parameters.
                headerHtml.append("{    title : '" + column.getLabel() + "' " + (StringUtils.equalsIgnoreCase("true", column.getHidden()) ? ", visible: false" : ""  ) + 
                                  "        }") ;
            } 
            //add the column for the actions button at the end            
            headerHtml.append( "\n,{" + 
                          "    title : 'Action'," + 
                          "                targets: " + headerObj.getHeader().size() + "," +
                          "                 data: null," +
                          "                 render : function ( data, type, row, meta ) { \n" +
                          "                                 var params = '' ;" + 
                          "                                 var esc = function(v) { return String(v).replace(/&/g, '&amp;').replace(/\"/g, '&quot;').replace(/'/g, '&#39;').replace(/</g, '&lt;').replace(/>/g, '&gt;'); }; \n" + 
                          "                                 for(var i = 0; i < data.length ; i++) {" +
                          "                                     if(params.length > 0)\n" +
                          "                                         params += ',' ; \n" + 
                          "                                     params += data[i]; \n" + 
                          "                                 }" + 
                          "                                       return \'<div class=\"dropdown\">\' + \n" + 
                          "                                           \'<a class=\"btn btn-link font-24 p-0 line-height-1 no-arrow dropdown-toggle\" href=\"#\" role=\"button\" data-toggle=\"dropdown\">\' +  \n" + 
                          "                                                 \'<i class=\"dw dw-more\"></i>\' +  \n" + 
                          "                                             \'</a>\' +  \n" + 
                          "                                             \'<div  class=\"dropdown-menu dropdown-menu-right dropdown-menu-icon-list\">\' +      \n" + 
                          "                                                 \'<a id=\"view-button\" class=\"dropdown-item\" uniqueKey=\"\'" +
                          " + esc(row[0]) + \'\"  lastVersion=\"\' +" + 
                          "esc(row[row.length - 2]) + \'\" >\' + \n" + 
                          "                                                     \'<i class=\"dw dw-eye\"></i> View \' + \n" +
                          "                                                 \'</a> \' +     \n" + 
                          "                                                 \'<a id=\"edit-button\" class=\"dropdown-item\" > \' +\n" + 
                          "                                                     \'<i class=\"dw dw-edit2\"></i> Edit \' +\n" + 
                          "                                                 \'</a>\' + \n" + 
                          "                                                 \'<a id=\"delete-button\" class=\"dropdown-item\" >\' + \n" + 
                          "                                                     \'<i class=\"dw dw-delete-3\"></i> Delete \' + \n" + 
                          "                                                 \'</a> \' + \n" + 
                          "                                            \'<input type=\"hidden\" value=\"\' + esc(params) +\'\" />" +                                              
                          "                                               </div> \' + \n" + 
                          "                                         \'</div> \'; \n" + 
                          "}} \n") ;
            
            // The table element stays empty; its header cells and the Action column defined above
            // exist only through the DataTables column options. The Action render joins every
            // value of the row into a comma list for its hidden input. It gives the View link the
            // first value and the second-to-last one, which is the last data column because each
            // row ends with an extra null. For example, [7,'x','v2',null] gives params 7,x,v2,null
            // and lastVersion v2.
            html.append("</table>") ;
            
            html.append("<script>") ;
            // On page load an empty grid is created with the same columns so headers show before
            // any search; destroy: true lets a later initialisation replace it.
            html.append("  $(document).ready(function () {" + 
                        "        $(\'#datatable\').DataTable({" + 
                        "                  destroy : true," +                         
                      
                        "                  columns: [" + headerHtml +
                        "                  ]})});") ; 
            
            // Global entry point called by Search_Header's search() with the records array and an
            // object holding currentPage, pageSize, totalPages and totalRows.
            html.append("   function populateTable (dataArray, pageInfo) {\n") ;
            html.append("       var table = null \n") ;
            // Any existing DataTables instance is destroyed first, so the options given below take
            // effect instead of those from the page-load setup.
            html.append("       if($.fn.dataTable.isDataTable(\'#datatable\')) {\n") ;
            html.append("           $(\'#datatable\').DataTable().destroy(); \n") ;
            html.append("       } ") ;
            html.append("           table = $(\'#datatable\').DataTable({\n ") ;
            html.append("                  columns: [") ;                
            html.append(headerHtml) ;
            html.append("                ],") ; 
            html.append("               destroy : true,") ; 
            // Client-side paging and the info line are off because each call receives one server
            // page; the footer built below replaces them.
            html.append("               paging: false, ") ; 
            html.append("               info: false ") ; 
            html.append("           }) ;\n") ;
                
            html.append("       table.clear(); ") ;
            html.append("       for(var i = 0 ; i < dataArray.length; i++) { ") ;
            // Each row holds the record's mapped fields plus a trailing null that fills the Action
            // column.
            html.append("           table.row.add([" + tableAttribute + ",null]); ") ;
            html.append("       }") ;
            html.append("       table.draw(); ") ; 
            // First and last row numbers of the current page. For example, page 3 of size 10 with
            // 25 rows gives 30 - 9 = 21 and min(30, 25) = 25, shown as Showing 21 to 25 of 25
            // entries.
            html.append("       let initialRow = (pageInfo.currentPage * pageInfo.pageSize) - (pageInfo.pageSize -1); ") ;
            html.append("       let lastRow = Math.min((pageInfo.currentPage * pageInfo.pageSize), pageInfo.totalRows );") ;
            html.append("       var tableFooter = \'<div class=\"row\">" +
                        "<div class=\"col-sm-12 col-md-5\">" + 
                        "<div class=\"dataTables_info\" id=\"datatable_info\" role=\"status\" aria-live=\"polite\">" + 
                        "Showing \' + initialRow + \' to \' + lastRow  +\' " + 
                        "of \' + pageInfo.totalRows +\' entries </div> </div> " + 
                        "<div class=\"col-sm-12 col-md-7\">" + 
                        "<div class=\"dataTables_paginate paging_simple_numbers\" id=\"datatable_paginate\">" + 
                        "<ul class=\"pagination\">" + 
                        "<li class=\"paginate_button page-item previous\" id=\"datatable_previous\">" + 
                        "<a href=\"#\"aria-controls=\"datatable\" data-dt-idx=\"0\" tabindex=\"0\" class=\"page-link\">Previous</a>" +
                        "</li>\';") ;
            html.append("tableFooter += \'<li class=\"paginate_button page-item next\" id=\"datatable_next\">"   + 
                        "<a href=\"#\" aria-controls=\"datatable\"" +
                        "data-dt-idx=\"3\" tabindex=\"0\" class=\"page-link\">Next</a>" +
                        "</li>" +
                        "</ul>" + 
                        "</div>" + 
                        "</div>" + 
                        "</div>\';") ; 
            html.append("       $(\'#datatable_wrapper\').append(tableFooter);") ;
            // Previous is hidden on page 1 and Next on the last page. The checks use strict
            // equality, so the page counts must arrive as numbers.
            html.append("       if(pageInfo.currentPage === 1) $(\'.previous\').addClass(\'d-none\');") ;
            html.append("       if(pageInfo.currentPage === pageInfo.totalPages) $(\'.next\').addClass(\'d-none\');") ;
            
            // Handlers are delegated from tbody so rows added later are covered, and off() before
            // on() stops repeated populateTable calls from stacking duplicates. The clicked link's
            // sibling hidden input holds the row's comma list, which is split back into an array
            // for maint(). A value containing a comma therefore arrives as several elements.
            html.append("   $(\'#datatable tbody\').off(\'click\', \'#view-button\').on(\'click\', \'#view-button\', function() {" +
                        "         var data = $(this).siblings(\"input[type=\'hidden\']\").val();" +
                        "          maint(\'view\', data.split(\',\'));" + 
                        "         });") ;
            
            // Paging links rerun the search with the adjacent page number, using the pageInfo of
            // the populateTable call that bound them.
            html.append("$(\'.next\').on(\'click\', function() {search((pageInfo.currentPage + 1))});") ;
            html.append("$(\'.previous\').on(\'click\', function() {search((pageInfo.currentPage - 1))});") ;

            html.append("   $(\'#datatable tbody\').off(\'click\', \'#edit-button\').on(\'click\', \'#edit-button\', function() {" + 
                        "         var data = $(this).siblings(\"input[type=\'hidden\']\").val();" +
                        "         maint(\'edit\', data.split(\',\'));});") ;
            
            html.append("   $(\'#datatable tbody\').off(\'click\', \'#delete-button\').on(\'click\',\'#delete-button\', function() {" + 
                        "         var data = $(this).siblings(\"input[type=\'hidden\']\").val();" +
                        "         maint(\'delete\', data.split(\',\'));});") ;
            // Closes populateTable; the footer and every binding above run on each call rather
            // than once at load.
            html.append("}") ;
            
            html.append("</script>") ;
                        
            out.println(html) ;
        } catch (Exception ex) {
            // Any failure, such as a header that cannot be parsed, is rethrown wrapped in
            // JspException.
            throw new JspException(ex);
        }
    }
    
     /**
      * Turns the decoded payload into one HParam per record by copying each key/value pair; a
      * blank payload returns null rather than an empty list.
      */
     private List<HParam>   toHParamList(String json) {        
        if(StringUtils.isBlank(json)) return null ;
        SearchDataList searchData = Jackson.toBean(json, SearchDataList.class);
        List<HParam>      hParamList = new ArrayList<>() ;
        
        for (SearchData bean : searchData.getData()) {
            HParam     hParam = new HParam() ;

            for(SearchKeyValue keyPair : bean.getKeys()){
                // Pairs with a null or empty key or value are skipped, so keys [{id,5},{name,''}]
                // yield an HParam holding only id=5. A record whose pairs are all skipped still
                // adds an empty HParam.
                if(StringUtils.isEmpty(keyPair.getKey()) || StringUtils.isEmpty(keyPair.getValue()))
                    continue ;

                hParam.put(keyPair.getKey(), keyPair.getValue()) ;
            }

            hParamList.add(hParam) ;
        } 
        
        return hParamList ;
    }
}
