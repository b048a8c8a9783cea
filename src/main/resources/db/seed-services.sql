-- Seed data of the outside services and utility jobs: the keys and accounts that the stand-ins of
-- stubs/ are started with (scripts/start-stubs.sh), the message templates and the upload folders.

INSERT INTO KEYMST (PLATFORM, SUB_PLATFORM, KEY_MODE, SECRET_KEY1, ASSOCIATE_ACC, ENCRYPTED, KEY_DELETED, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('KLASIK_SMS', 'SMS', 'TEST', 'sms-local-key', 'sms.sender@mail.example', 'N', 'N', 'SYS', 'SEED', CURDATE(), 0),
('GOOGLE', 'DISTANCE_API', 'TEST', 'distance-local-key', NULL, 'N', 'N', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO EMAILTMPLT (EMAIL_ID, SUBJECT, CONTENT, ATTACHMENT, RECIPIENT, TMPLT_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('OTP_SEND_SMS', NULL, 'Your Aurora verification code is [OTP].', NULL, NULL, 'OTP by SMS', 'SYS', 'SEED', CURDATE(), 0),
('OTP_SEND_EMAIL', 'Aurora verification code', 'Your Aurora verification code is [OTP].', NULL, NULL, 'OTP by e-mail', 'SYS', 'SEED', CURDATE(), 0),
('WELCOME_USER', 'Welcome to Aurora, {0}', '<p>Dear {0},</p><p>your user ID is {1}.</p>', NULL, NULL, 'Welcome mail of a new user', 'SYS', 'SEED', CURDATE(), 0);

INSERT INTO AURORAPARAM (PARAM_CODE, PARAM_VALUE, PARAM_DESC, LAST_OPR, LAST_OPR_FUNCT, LAST_OPR_DATE, LAST_VERSION) VALUES
('SYSUploadImgPath', '/tmp/aurora/upload/img', 'Folder of the uploaded images', 'SYS', 'SEED', CURDATE(), 0),
('SYSReceiptPath', '/tmp/aurora/upload/receipt', 'Folder of the uploaded receipts', 'SYS', 'SEED', CURDATE(), 0),
('SYSSenderEmailAddress', 'noreply@aurora.test', 'Sender account of the e-mails (SMTP)', 'SYS', 'SEED', CURDATE(), 0),
('SYSSenderEmailPassword', 'mail-local-pass', 'Password of the sender account', 'SYS', 'SEED', CURDATE(), 0);
