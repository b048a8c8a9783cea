-- Seed data of the batch runner: the programs Activator runs (Activator QTX TEST, Activator QTX RPTQUEUE)
-- and a report queue of the RptQueueList layout in each format, from the database and from a CSV file.
-- The files go to /tmp/aurora/reports (made by scripts/start-stubs.sh).

INSERT INTO RUNNERPRG (COY, PROG_ID, PROG_SEQ, PROG_NAME, ACTIVE_CD, PROG_PARAMS, RPT_PROG, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('QTX', 'TEST', 1, 'com.quatetix.Runner.TestRunner', 'Y', NULL, 'N', 'SYS', 'SEED', CURDATE(), 0),
('QTX', 'RPTQUEUE', 1, 'com.quatetix.Runner.RptQueueRunner', 'Y', NULL, 'Y', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO RPTQUEUE (RPT_DATE, RPT_TIME, RPT_SEQ, RPT_PRIORITY, RPT_STATUS, RPT_PROG_NAME, RPT_FILENAME, RPT_TYPE, RPT_PARAM_1, RPT_PARAM_2, PRINTED_BY) VALUES
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 1, 1, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_db', 'PDF',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=PDF<:>SUB_REPORT=RptQueueList_sub.jrxml', 'COY=QTX', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 2, 2, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_db', 'CSV',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=CSV', 'COY=QTX', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 3, 3, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_db', 'XLS',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=XLS', 'COY=QTX', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 4, 4, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_db', 'XLSX',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=XLSX', 'COY=QTX', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 5, 5, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_csv', 'PDF',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=PDF', 'RPT_SOURCE=CSV<:>RPT_SRC_PATH=jasper/RptQueueList.csv', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 6, 6, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_csv', 'CSV',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=CSV', 'RPT_SOURCE=CSV<:>RPT_SRC_PATH=jasper/RptQueueList.csv', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 7, 7, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_csv', 'XLS',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=XLS', 'RPT_SOURCE=CSV<:>RPT_SRC_PATH=jasper/RptQueueList.csv', 'SYS'),
(DATE_FORMAT(CURDATE(), '%Y-%m-%d'), '09:00:00', 8, 8, 'Q', 'com.quatetix.Report.GenericJasper', '/tmp/aurora/reports/runner_programs_csv', 'XLSX',
 'RPT_JASPER_PATH=RptQueueList<:>RPT_FORMAT=XLSX', 'RPT_SOURCE=CSV<:>RPT_SRC_PATH=jasper/RptQueueList.csv', 'SYS');
