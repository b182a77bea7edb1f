CREATE TABLE IF NOT EXISTS electrophysiology_case (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    institute_id VARCHAR(64),
    n_bar_no VARCHAR(64),
    n_test_no VARCHAR(64),
    pid VARCHAR(64),
    n_case_no VARCHAR(64),
    n_examination_no VARCHAR(64),
    check_type_code VARCHAR(64),
    report_path TEXT,
    diagnose_content TEXT,
    diagnosed_by VARCHAR(64),
    test_time DATETIME,
    push_his_status VARCHAR(16),
    push_his_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    name VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;
