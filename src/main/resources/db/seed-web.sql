-- Seed data of the web application jobs: a report key for GET /API/report, and the form routes of
-- ControllerServlet (/Controller?CTRL_ID=...), which call SYSServerDomain + API_URL.

INSERT INTO REPORTHDR (RPT_ID, RPT_KEY, RPT_DESC, RPT_FORMAT, RPT_MODULE, RPT_PARAMS, RPT_PATH, RPT_SUBREPORT_HDR, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
(9101, 'WEB_SALES', 'Sales report', 'PDF', 'WEB', 'DATE_FROM,DATE_TO', '/tmp/aurora/reports', 'N', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO REPORTDET (RPT_ID, RPT_SEQ, RPT_NAME, RPT_SUBREPORT_DET, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
(9101, 1, 'sales.jasper', 'N', 'SYS', 'SEED', CURDATE(), 0);

-- POS user of the web tests (password Pos#1234), apart from pos.user so that no other job's rows touch it.
INSERT INTO POSUSER (USR_ID, USR_PSW, FIRST_NAME, LAST_NAME, USR_EMAIL, DATE_CREATED, CREATED_BY, USR_ACTIVE_CD, ERROR_LOGIN, TOKEN_VALIDITY, CONTACT, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION) VALUES
('web.user', 'X81iivxs73J+QigidzZmwA==', 'Web', 'User', 'web.user@aurora.test', CURDATE(), 'SYS', 'Y', 0, 0, '0123456789', 'SYS', CURDATE(), 'SEED', 3);

-- WEB_LOGIN posts {"entity":[{"username","password"}]} to /API/auth; WEB_REPORT sends the report
-- form as the query string of GET /API/report; WEB_PROFILE posts a profile whose firstName and
-- lastVersion come from the POSUSER row of the userId key node.
INSERT INTO ROUTECTRLHDR (CTRL_ID, ACTIVE_CD, API_URL, HTTP_METHOD, TOKEN_REQUIRED, SAVE_REQUEST, SUCCESS_REDIRECT, FAILURE_REDIRECT, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('WEB_LOGIN', 'Y', '/API/auth', 'POST', 'N', 'N', '/home.jsp', '/login.jsp', 'SYS', 'SEED', CURDATE(), 0),
('WEB_REPORT', 'Y', '/API/report', 'GET', 'Y', 'N', '/report.jsp', '/home.jsp', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 'Y', '/API/profile', 'POST', 'Y', 'N', '/profile.jsp', '/home.jsp', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO ROUTECTRLDET (CTRL_ID, NODE_SEQ, NODE_NAME, NODE_TYPE, NODE_LVL, NODE_KEY, KEY_TABLE, KEY_FIELD, ROOT_NODE, MANDATORY_NODE, EDITABLE_NODE, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('WEB_LOGIN', 1, 'entity', 'list', 1, 'N', NULL, NULL, 'Y', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0),
('WEB_LOGIN', 2, 'username', 'string', 2, 'N', NULL, NULL, 'N', 'Y', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_LOGIN', 3, 'password', 'string', 2, 'N', NULL, NULL, 'N', 'Y', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_REPORT', 1, 'reportKey', 'string', 1, 'N', NULL, NULL, 'N', 'N', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_REPORT', 2, 'reportParams', 'string', 1, 'N', NULL, NULL, 'N', 'N', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 1, 'entity', 'list', 1, 'N', NULL, NULL, 'Y', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 2, 'userId', 'string', 2, 'Y', 'POSUSER', 'USR_ID', 'N', 'Y', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 3, 'firstName', 'string', 2, 'N', 'POSUSER', 'FIRST_NAME', 'N', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 4, 'device', 'object', 2, 'N', NULL, NULL, 'N', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 5, 'model', 'string', 3, 'N', NULL, NULL, 'N', 'N', 'Y', 'SYS', 'SEED', CURDATE(), 0),
('WEB_PROFILE', 6, 'lastVersion', 'string', 2, 'N', 'POSUSER', 'LAST_VERSION', 'N', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0);
