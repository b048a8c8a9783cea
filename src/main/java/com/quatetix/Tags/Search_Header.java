/*
 * Renders a JSP tag that builds a search form from a list of field definitions and emits the
 * script that submits it. The definitions come from the fields attribute as JSON or, when that is
 * blank, from UiCustomizer output for the tenant and custom ids. Either way they are parsed into
 * SearchList. Each SearchObject becomes one labelled input, laid out three per row, and the same
 * list builds the data object of the generated search(pageNumber) function. That function sends
 * the values through request.get, stores the returned token and passes the records named by
 * responseField to populateTable, emitted by the datatable tag. A debounced keyup handler serves
 * the autocomplete inputs.
 */
package com.quatetix.Tags;

import com.quatetix.Model.SearchList;
import com.quatetix.Model.SearchObject;
import com.quatetix.Model.SearchOption;
import com.quatetix.Utility.Customizer;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.Jackson;
import com.quatetix.Utility.UiCustomizer;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.StringUtils;

public class Search_Header extends SimpleTagSupport
{

    /**
     * Tag attributes set before doTag. server, searchUrl, accessID and responseField are copied
     * verbatim into the generated script, while token is inserted as a script expression rather
     * than a string.
     */
    private String fields, title, server, searchUrl, sessionName, token, accessID, responseField, tenantId, customId;

    public String getFields()
    {
        return fields;
    }

    public void setFields(String fields)
    {
        this.fields = fields;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getSearchUrl()
    {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl)
    {
        this.searchUrl = searchUrl;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    public void setSessionName(String sessionName)
    {
        this.sessionName = sessionName;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getResponseField()
    {
        return responseField;
    }

    public void setResponseField(String responseField)
    {
        this.responseField = responseField;
    }

    public String getServer()
    {
        return server;
    }

    public void setServer(String server)
    {
        this.server = server;
    }

    public String getAccessID()
    {
        return accessID;
    }

    public void setAccessID(String accessID)
    {
        this.accessID = accessID;
    }

    public String getTenantId()
    {
        return tenantId;
    }

    public void setTenantId(String tenantId)
    {
        this.tenantId = tenantId;
    }

    public String getCustomId()
    {
        return customId;
    }

    public void setCustomId(String customId)
    {
        this.customId = customId;
    }

    /**
     * Reads resources/config on each call. MODE LOCAL gives LOCAL_IP followed by LOCAL_CNTXT, MODE
     * SERVER gives CURRENT_SERVER_IP followed by API_SRVR_CNTXT, and any other mode gives an empty
     * string. A missing key makes ResourceBundle throw MissingResourceException.
     */
    public static String getCurrentIP()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("resources/config");
        String mode = bundle.getString("MODE");

        if (StringUtils.equals(mode, "LOCAL"))
        {
            return bundle.getString("LOCAL_IP") + bundle.getString("LOCAL_CNTXT");
        }

        if (StringUtils.equals(mode, "SERVER"))
        {
            return bundle.getString("CURRENT_SERVER_IP") + bundle.getString("API_SRVR_CNTXT");
        }

        return "";
    }

    /**
     * Same lookup as getCurrentIP, except that SERVER mode uses CORE_SERVER_IP. The result serves
     * as the search request's authUrl, the autocomplete serverIP and the base of the sweetalert2
     * script paths.
     */
    public static String getCoreIP()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("resources/config");
        String mode = bundle.getString("MODE");

        if (StringUtils.equals(mode, "LOCAL"))
        {
            return bundle.getString("LOCAL_IP") + bundle.getString("LOCAL_CNTXT");
        }

        if (StringUtils.equals(mode, "SERVER"))
        {
            return bundle.getString("CORE_SERVER_IP") + bundle.getString("API_SRVR_CNTXT");
        }

        return "";
    }

    @Override
    public void doTag() throws JspException, IOException
    {
        // The page is assembled in one buffer and printed at the end, so a failure part way
        // through writes nothing.
        StringBuilder html = new StringBuilder(1024);
        JspWriter out = getJspContext().getOut();
        SearchList searchComponents = new SearchList();
        // Tenant and custom ids reach the customizer as empty strings when blank or null, never as
        // null.
        HParam customizeParams = new HParam();
        customizeParams.put(Customizer.ParamKeys.TENANT_ID.toString(), StringUtils.defaultIfBlank(tenantId, ""));
        customizeParams.put(Customizer.ParamKeys.CUSTOM_ID.toString(), StringUtils.defaultIfBlank(customId, ""));

        try
        {
            // An explicit fields attribute wins; the customizer supplies the field JSON only when
            // fields is blank.
            if (StringUtils.isNotBlank(fields))
            {
                searchComponents = Jackson.toBean(fields, SearchList.class);
            } else
            {
                searchComponents = Jackson.toBean(UiCustomizer.INSTANCE.customize(customizeParams), SearchList.class);
            }

            System.out.println("Tenant ID =" + tenantId);
            html.append("<div class=\"page-header\"> \n");
            html.append("   <div class=\"row\"> \n");
            html.append("       <div class=\"col-md-12 col-sm-12\"> \n");
            html.append("           <div class=\"title\"> \n");
            html.append("               <h4>" + title + "</h4> \n");
            html.append("               <br/> \n");
            // Counts rendered fields to decide where grid rows open and close.
            int i = 0;

            for (SearchObject search : searchComponents.getObjects())
            {
                // A new row opens before fields 0, 3, 6 and so on, and the previous row closes
                // just before it. Each field is col-md-4, so five fields give a row of three and a
                // row of two.
                boolean newRow = (i % 3 == 0 || i == 0);

                if (newRow)
                {
                    if (i != 0)
                    {
                        html.append("           </div> \n");
                    } //completes row

                    html.append("           <div class=\"row\"> \n");
                }

                // Autocomplete fields get the wrapper id autocompleteDiv; this type check is
                // case-insensitive, like the branches below.
                html.append("               <div class=\"col-md-4 col-sm-12\" " + ((StringUtils.equalsIgnoreCase(search.getType(), SearchObject.AUTOCOMPLETE_TYPE)) ? "id=\'autocompleteDiv\' " : "") + "> \n");
                html.append("                   <div class=\"form-group\" > \n");
                html.append("                       <label>" + search.getLabel() + "</label> \n");

                // For option fields, the yes/no flag gives fixed values Y and N and takes
                // precedence over any options list. Otherwise the listed options follow a blank
                // 'Select an Option' entry, and with neither the select stays empty.
                if (StringUtils.equalsIgnoreCase(search.getType(), SearchObject.OPTION_TYPE))
                {
                    html.append("<select id=\"" + search.getApiInputID() + "\" class=\"selectpicker form-control\" style=\"width: 100%; height: 38px;\">");

                    if (search.isYesNoOption())
                    {
                        html.append("<option value=\"\" >Select an Option</option>");
                        html.append("<option value=\"Y\" >Yes</option>");
                        html.append("<option value=\"N\" >No</option>");
                    } else if (search.getOptions() != null && search.getOptions().size() > 0)
                    {
                        html.append("<option value=\"\" >Select an Option</option>");

                        for (SearchOption option : search.getOptions())
                        {
                            html.append("<option value=\"" + option.getValue() + "\" >" + option.getDisplay() + "</option>");
                        }
                    }

                    html.append("</select>");
                } else if (StringUtils.equalsIgnoreCase(search.getType(), SearchObject.DATE_TYPE))
                {
                    // Date fields add the date-picker class, plus extraClass when it is set.
                    html.append("<input class=\"form-control date-picker" + (StringUtils.isEmpty(search.getExtraClass()) ? "" : " " + search.getExtraClass())
                            + "\" placeholder='" + StringUtils.defaultIfEmpty(search.getPlaceholder(), "") + "' \" id=\"" + search.getApiInputID() + "\"/> \n");
                } else if (StringUtils.equalsIgnoreCase(search.getType(), SearchObject.AUTOCOMPLETE_TYPE)
                        && StringUtils.isNotBlank(search.getQueryFieldID()))
                {
                    html.append("<input class=\"form-control autocomplete-input" + (StringUtils.isEmpty(search.getExtraClass()) ? "" : " " + search.getExtraClass())
                            + "\" autocomplete=\"off\"  fieldid=\'" + search.getQueryFieldID()
                            + "\' codeField=" + search.isCodeField() + " placeholder=\'"
                            + StringUtils.defaultIfEmpty(search.getPlaceholder(), "Type to Search") + "\'  id=\""
                            + search.getApiInputID() + "\" />\n");
                    html.append("<div class=\"result-box\"></div>");
                } else
                {
                    // Any other type is copied into the input's type attribute, e.g. text or
                    // number.
                    html.append("<input type=\"" + search.getType() + "\" class=\"form-control " + StringUtils.defaultIfEmpty(search.getExtraClass(), "")
                            + "\" placeholder='" + StringUtils.defaultIfEmpty(search.getPlaceholder(), "") + "' \" id=\""
                            + search.getApiInputID() + "\"/> \n");
                }

                html.append("                   </div>\n");
                html.append("               </div>\n");
                newRow = false;
                i++;
            }

            // Closes the last grid row opened in the loop.
            html.append("           </div>\n"); //completes row
            html.append("           <div class=\"row align-content-center justify-content-end pb-20 pr-30\">\n");
            // The button always asks for page 1; the datatable's paging links call the same
            // search() with other pages.
            html.append("               <input id=\"search-button\" class=\"btn btn-primary\" type=\"submit\" value=\"SEARCH\" onclick=\"javscript:search(1)\" />\n");
            html.append("           </div>\n");
            html.append("           </div>\n");
            html.append("       </div>\n");
            html.append("   </div>\n");
            html.append("</div>\n");
            html.append("<script>");
            html.append("   function search(pageNumber) {");
            html.append("       $(\"#loader-modal\").modal(\"show\");");
            html.append("       request.get({");
            // A trailing slash is added to server when missing, e.g. api becomes api/ while api/
            // stays as is.
            html.append("           baseUrl: \'" + (StringUtils.endsWith(server, "/") ? server : server + "/") + "\',");
            html.append("           authUrl: \'" + Search_Header.getCoreIP() + "\',");
            html.append("           accessID: \'" + accessID + "\',");
            html.append("           url : \'" + searchUrl + "\',");
            html.append("           data : {");
            // nonFirst puts commas between entries. Each apiInputID serves as an unquoted property
            // name and as the id of the element whose value is read when search() runs. For
            // example, ids name and status give {name: ..., status: ..., currentPage: pageNumber}.
            boolean nonFirst = false;

            for (SearchObject search : searchComponents.getObjects())
            {
                if (nonFirst)
                {
                    html.append(",");
                }

                html.append(search.getApiInputID() + ": document.getElementById(\"" + search.getApiInputID() + "\").value");
                nonFirst = true;
            }

            // currentPage is always sent, with a leading comma only when at least one field was
            // written.
            html.append((nonFirst ? "," : "") + " currentPage: pageNumber");
            html.append("           },");
            // The token attribute is lowercased and emitted without quotes, so it is evaluated as
            // a script expression; e.g. Session becomes the identifier session.
            html.append("           authToken :" + StringUtils.lowerCase(token));
            html.append("      }).then((response) => {");
            html.append("               $(\"#loader-modal\").modal(\"hide\");");
            html.append("           let keysArray = [] ; ");
            html.append("           let dataArray = [] ; ");
            // Only a response carrying the responseField property updates the grid. Its records
            // and paging figures go to populateTable, the returned token is stored as
            // X-AUTH-TOKEN, and #pageNumber is set to the current page.
            html.append("           if(response.data.hasOwnProperty(\'" + responseField + "\')){");
            html.append("               let obj = response.data." + responseField + "; ");
            html.append("               let page = {currentPage : response.data.currentPage,pageSize: response.data.pageSize,totalPages: response.data.totalPages,totalRows : response.data.totalRows  }; ");
            html.append("               session.set(\"X-AUTH-TOKEN\", response.data.token);");
            html.append("               $(\'#pageNumber\').val(response.data.currentPage); ");
            html.append("               populateTable(obj, page); ");
            html.append("           }");
            // Checked separately from the success branch; an error status shows the response
            // message in a sweetalert2 dialog.
            html.append("           if (response.status === 'error'){");
            html.append("               swal({");
            html.append("                   type: 'error',");
            html.append("                   title: 'Unexpected Error!',");
            html.append("                   html: response.message");
            html.append("               })");
            html.append("           }");
            html.append("      })");
            html.append("}");
            html.append("</script>");
            // Debounce: every keyup in any autocomplete input clears the shared timer and
            // schedules autocompleteEvent 500 ms later. A burst of typing therefore triggers one
            // call, for the last key event.
            html.append("<script>\n let typingTimer; " +
                    "       $(\".autocomplete-input\").on(\"keyup\", function (e)\n" +
                    "        {\n" +
                    "            let params = {\n" +
                    "                serverIP: \'" + Search_Header.getCoreIP() + "\',\n" +
                    "                SID: \'" + accessID + "\',\n" +
                    "                fail: function (message)\n" +
                    "                {\n" +
                    "                    swal(\n" +
                    "                            {\n" +
                    "                                type: \'error\',\n" +
                    "                                title: \'Unexpected Error!\',\n" +
                    "                                html: message\n" +
                    "                            }\n" +
                    "                    )\n" +
                    "                }\n\n" +
                    "            };\n" +
                    "            clearTimeout(typingTimer); \n" +
                    "               typingTimer = setTimeout(() => { \n" +
                    "                 autocompleteEvent(e, params);\n" +
                    "             }, 500);" +
                    "        });\n\n" +
                    "    </script>");
            // sweetalert2 is loaded from the core server path after the inline scripts; swal is
            // called only from response and key handlers, which run later.
            html.append("<script src=\'" + Search_Header.getCoreIP() + "/Admin/src/plugins/sweetalert2/sweetalert2.all.js\'></script>");
            html.append("<script src=\'" + Search_Header.getCoreIP() + "/Admin/src/plugins/sweetalert2/sweet-alert.init.js\'></script>");
            out.println(html);
        } catch (Exception ex)
        {
            // On any failure the stack trace is printed and the tag renders nothing, since the
            // buffer is never written.
            ex.printStackTrace();
        }
    }

}
