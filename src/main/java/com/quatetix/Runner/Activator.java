/*
 * Command-line entry point. It takes a company code and a program id and passes them to
 * RunnerController under COY and PROG_ID. A wrong argument count or an exception reaching main
 * ends the process with exit status 1.
 */
package com.quatetix.Runner;

import com.quatetix.Utility.HParam;
import com.quatetix.Utility.LogWriter;

public class Activator {

	/**
	 * Rethrows the same Throwable unchanged. RunnerController.run catches its own exceptions, so
	 * most failures are logged there and never reach main.
	 */
	private void activateEODBatch(String company, String program_name) throws Exception{
		try {
			HParam hParam = new HParam();
	    	
	    	hParam.put("COY",company);
	    	hParam.put("PROG_ID",program_name);
	    	
	    	RunnerController controller = new RunnerController();
			controller.run(hParam);
		} catch (Throwable t) {
			throw t;
		}
    }
	
	public static void main(String[] args) {
        LogWriter writer = null;
		
		try {
			writer = new LogWriter(LogWriter.LOG_MODE, "com.quatetix.Runner.Activator");
			System.out.println("Runner");
			if(args.length != 2) {
				System.out.println("Error: Invalid number of arguments");
				System.out.println("Usage: java -cp .:/oracle/App/j2ee/home/oc4j.jar com.quatetix.Runner.Activator COY PROG_ID");
				writer.write ("Error: Invalid number of arguments:" + args.length);
				System.out.println("exit 1");
				// Exits before the arguments are read, so args[0] and args[1] are never indexed
				// out of range.
				System.exit(1);
			}
	        String company = args[0];
	        String program_name = args[1];
	        writer.write("Program Name :" + program_name + " is initiating... ");
	        new Activator().activateEODBatch(company,program_name);
		} catch (Exception e) {
            if (writer!=null) writer.writeStackTrace(e);
            System.exit(1);
		}
	}

}
