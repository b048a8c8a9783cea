/*
 * Looks up RUNNERPRG rows for a company and program id. For each row it loads the named class by
 * reflection and calls public run(HParam) on a new instance. The connection, statement and result
 * set are fields that initiate sets and closeConnection closes. Exceptions are written to the log
 * writer, not thrown to the caller.
 */
package com.quatetix.Runner;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.RunnerprgSQL;
import com.quatetix.Utility.HParam;
import com.quatetix.Utility.LogWriter;
import com.quatetix.Utility.MiscUtility;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class RunnerController {

	private Connection conn;
	private PreparedStatement ps = null;
	private ResultSet rs = null;
	
    private LogWriter writer = null;

    private String _company = null;
    private String _prog_id =  null;
    
    public void run(HParam hParam) {

    	try {
			writer = new LogWriter(LogWriter.LOG_MODE, "com.quatetix.Runner.RunnerController");

			_company = hParam.getString("COY");
			_prog_id = hParam.getString("PROG_ID");

	    	// The return value of initiate is not used here.
	    	initiate(_company,_prog_id);
		} catch (Exception ex) {
			writer.writeStackTrace(ex);
		}
    
    }

    /**
     * The first row that fails stops the loop, so later rows are skipped. Returns null after a
     * full pass, or the row object in hand when an exception stopped the loop.
     */
    private RunnerprgSQL initiate(String company, String program_id) throws Exception {
        String query = "SELECT * FROM RUNNERPRG WHERE COY = ? AND PROG_ID = ?";

        ps = null;
        rs = null;
        RunnerprgSQL runnerprgSQL = null;
        try {

            openConnection();
            ps = conn.prepareStatement(query);
            ps.setString(1, company);
            ps.setString(2, program_id);

            rs = ps.executeQuery();
            while (rs != null && rs.next()) {
                if(runnerprgSQL == null) {
                    // A new RunnerprgSQL is built for each row, because the variable is reset
                    // after every execute.
                    runnerprgSQL = new RunnerprgSQL(conn);
                }
                runnerprgSQL.populate(rs);
                execute(runnerprgSQL);
                runnerprgSQL = null;
            }
            
        } catch (Exception ex) {

            writer.writeStackTrace(ex);

            return runnerprgSQL;
        } finally {
            closeConnection();
        }

        return runnerprgSQL;
    }

    /**
     * The target class needs a public no-argument constructor and a public run(HParam). Exceptions
     * thrown by run arrive wrapped by reflection and are logged in initiate.
     */
    private void execute(RunnerprgSQL runnerprgSQL) throws Exception {

        Class runnerClass = com.quatetix.Utility.ClassLoader.load(runnerprgSQL.PROG_NAME());

        Object obj;

        Method method = runnerClass.getMethod("run", HParam.class);

        obj = runnerClass.newInstance();

        HParam hParam = new HParam();
        // Passed on under COMPANY, not the COY key used by Activator.
        hParam.put("COMPANY", runnerprgSQL.COY());
        hParam.put("PROG_ID", runnerprgSQL.PROG_ID());
        hParam.put("PROG_NAME", runnerprgSQL.PROG_NAME());
        hParam.put("RUNNER_EXEC_DATE", MiscUtility.today());

        obj = method.invoke(obj, hParam);

        obj = null;

    }

    private void openConnection() {
        conn = DBConnector.openConnection(false);
    }

    /**
     * Any SQLException is swallowed. One thrown by conn.close skips closing ps and rs.
     */
    private void closeConnection() {
        try {

            if (conn != null) {
                conn.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {

        }
    }

    
}
