-- Seed data of every job: system parameters, message texts, the tenant and its users.
-- Passwords are stored as EncryptorUtils.encrypt gives them: aurora, Pos#1234, Mob#1234.

INSERT INTO AURORAPARAM (PARAM_CODE, PARAM_VALUE, PARAM_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('SYSServerDomain', 'http://127.0.0.1:8080/Aurora', 'API server of the routed calls', 'SYS', 'SEED', CURDATE(), 0),
('SYSAuroraMode', 'PRD', 'SIT, UAT or PRD', 'SYS', 'SEED', CURDATE(), 0),
('SYSTokenSecretSignature', 'local-signature', 'Vendor part of the token signature', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO LNGMST (COMPANY, LNG_CD, LNG_MSG, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('QTX', 'EMPTY_FIELD', '{0} cannot be empty.', 'SYS', 'SEED', CURDATE(), 0),
('QTX', 'NE_TOKEN', 'Invalid username or password.', 'SYS', 'SEED', CURDATE(), 0),
('QTX', 'NALLOW_MULTI_RECORDS', 'Only one record is allowed per request.', 'SYS', 'SEED', CURDATE(), 0),
('QTX', 'INV_TOKEN', 'Invalid token.', 'SYS', 'SEED', CURDATE(), 0),
('QTX', 'EXP_TOKEN', 'Token has expired.', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO TENANTINFO (TENANT_ID, TENANT_COY, TENANT_NAME, WEB_ENABLED, POS_ENABLED, ACTIVE_CD) VALUES
('T001', 'QTX', 'Local tenant', 'Y', 'Y', 'Y'),
('T002', 'OLD', 'Inactive tenant', 'Y', 'Y', 'N');

INSERT INTO TENANTUSER (USER_ID, TENANT_ID) VALUES
('tenant.user', 'T001'),
('inactive.user', 'T002');

INSERT INTO TENANTDB (TENANT_ID, DB_INSTANCE, DB_TYPE, DB_HOST, DB_SCHEMA, DB_USERNAME, DB_PASSWORD) VALUES
('T001', 'GENERAL', 'mysql', '127.0.0.1:3306', 'aurora', 'aurora', 'kCI9vZDHALc='),
('T002', 'GENERAL', 'mysql', '127.0.0.1:3306', 'aurora', 'aurora', 'kCI9vZDHALc=');

INSERT INTO POSUSER (USR_ID, USR_PSW, FIRST_NAME, LAST_NAME, USR_EMAIL, DATE_CREATED, CREATED_BY, USR_ACTIVE_CD, ERROR_LOGIN, TOKEN_VALIDITY, CONTACT, LAST_OPR, LAST_OPR_DATE, LAST_OPR_FUNCT, LAST_VERSION) VALUES
('pos.user', 'X81iivxs73J+QigidzZmwA==', 'Pos', 'User', 'pos.user@aurora.test', CURDATE(), 'SYS', 'Y', 0, 0, '0123456789', 'SYS', CURDATE(), 'SEED', 0);

INSERT INTO MOBILEUSER (USR_ID, USR_PSW, FIRST_NAME, LAST_NAME, PHONE_NO, ACTIVE_USER, ERROR_LOGIN, DATE_JOINED, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION, TOKEN_EXPIRY) VALUES
('mob.user', '1JndqPJZgE1+QigidzZmwA==', 'Mobile', 'User', '0198765432', 'Y', 0, CURDATE(), 'SYS', 'SEED', CURDATE(), 0, 0);

-- Counters and prefix of the numbering methods (SaleshdrSQL.getNextSalesNumber, RsvpymtSQL and
-- KtordhdrSQL.getNextRsvNumber): SEQ_NO is the next number to hand out.
INSERT INTO SEQ_MATRIX (SEQ_NO, TBL_NAME, SEQ_USR, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
(1, 'SALESHDR', 'DEFAULT', 'SYS', 'SEED', CURDATE(), 0),
(1, 'RSVPYMT', 'DEFAULT', 'SYS', 'SEED', CURDATE(), 0),
(1, 'KTORDHDR', 'DEFAULT', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO PREFIXMST (PREFIX_VALUE, PREFIX_TABLE, PREFIX_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('S', 'SALESHDR', 'Sales number prefix', 'SYS', 'SEED', CURDATE(), 0);
