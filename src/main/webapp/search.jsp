<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="search" uri="/search-tags" %>
<%-- Example page of the search tags: the search form of the fields below or, asked with tenantid
     and customid, of that tenant's customization; then the result table. --%>
<!DOCTYPE html>
<html>
<head>
  <meta charset="UTF-8">
  <title>Order search</title>
  <link rel="stylesheet" href="webjars/bootstrap/4.6.2/css/bootstrap.min.css">
  <link rel="stylesheet" href="webjars/datatables/1.13.5/css/dataTables.bootstrap4.min.css">
  <script src="webjars/jquery/3.7.1/jquery.min.js"></script>
  <script src="webjars/datatables/1.13.5/js/jquery.dataTables.min.js"></script>
  <script src="webjars/datatables/1.13.5/js/dataTables.bootstrap4.min.js"></script>
</head>
<body class="container pt-3">
<search:header title="Order search" server="${pageContext.request.contextPath}/API" searchUrl="order/search"
               responseField="orders" accessID="${param.accessid}"
               tenantId="${param.tenantid}" customId="${param.customid}">
  <jsp:attribute name="fields">${empty param.tenantid ? '{"objects":[
    {"label":"Status","type":"option","apiInputID":"status","options":[{"value":"N","display":"New"},{"value":"C","display":"Closed"}]},
    {"label":"Order date","type":"date","apiInputID":"orderDate"},
    {"label":"Customer","type":"autocomplete","apiInputID":"customer","queryFieldID":"customer"},
    {"label":"Order no.","type":"text","apiInputID":"orderNo","placeholder":"SO-0001"}]}' : ''}</jsp:attribute>
</search:header>
<search:datatable json="{'data':[{'keys':[{'key':'orderNo','value':'SO-0001'}]}]}"
                  header='{"header":[{"label":"Order no.","apiField":"orderNo"},{"label":"Customer","apiField":"customer"},{"label":"Version","apiField":"version","hidden":"true"}]}'/>
</body>
</html>
