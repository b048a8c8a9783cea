package com.quatetix.DataSource;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Every select and update replaces the calling thread's prepStatement. A ResultSet from select should
 * therefore be read and closed before the same thread's next call through this class.
 */
public class JdbcHelper {

	// The Following constant is determined by the database implementation of
	// PrepareStatement.toString()
	private static final String PREP_STATEMENT_NS = "\\*\\* NOT SPECIFIED \\*\\*";
	/**
	 * Left open by select so that its ResultSet stays readable. It is closed by close(ResultSet),
	 * closePrepStatment or update. Each thread has its own.
	 */
	private static final ThreadLocal<PreparedStatement> prepStatement = new ThreadLocal<PreparedStatement>();

	/**
	 * Close database resources
	 *
	 * @param rs
	 */
	public static void close(ResultSet rs) {
		try {
			if (rs != null) {
				if (!rs.isClosed()) {
					rs.close();
				}
				if (!prepStatement.get().isClosed()) {
					JdbcHelper.close(prepStatement.get());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Close PreparedStatement object
	 *
	 * @param ps
	 */
	public static void close(PreparedStatement ps) {
		// A null statement is ignored and close errors are ignored.
		try {
			if (ps != null) {
				ps.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Close Connection
	 *
	 * @param conn
	 */
	public static void close(Connection conn) {
		try {
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Close database resources 
	 * @param ps 
	 * @param rs 
	 */
	public static void close(PreparedStatement ps, ResultSet rs) {
		// The ResultSet is closed before its statement, and errors are ignored.
		try {
			if (rs != null && !rs.isClosed()) {
				rs.close();
			}
			if (ps != null) {
				ps.close();
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Close prepared statement
	 */
	public static void closePrepStatment() {
		JdbcHelper.close(prepStatement.get());
	}

	/**
	 * Queries to the database were passed as a prepared statement of select type
	 *
	 * @param conn of type @see Connection
	 * @param query of type @see String
	 * @param parameters Params object
	 * @param direction result set type
	 * @return ResultSet as a result of the query created by the query and
	 * parameters
	 * @throws Exception if any violation occurred
	 */
	public static ResultSet select(Connection conn, String query, Params parameters,
			int direction) throws Exception {
		prepStatement.set(conn.prepareStatement(query, direction,
				ResultSet.CONCUR_READ_ONLY));
		fillStatement(conn, parameters);
		System.out.println(prepStatement.get().toString());
		return prepStatement.get().executeQuery();
	}

	/**
	 * Queries to the database were passed as a prepared statement of select type
	 *
	 * @param conn of type @see Connection
	 * @param query of type @see String
	 * @param parameters Params object
	 * @return ResultSet as a result of the query created by the query and
	 * parameters
	 * @throws Exception if any violation occurred
	 */
	public static ResultSet select(Connection conn, String query, Params parameters)
			throws Exception {
		// Defaults to a scroll-insensitive, read-only result.
		return select(conn, query, parameters, ResultSet.TYPE_SCROLL_INSENSITIVE);
	}

	/**
	 * Queries to the database were passed as a prepared statement of select type
	 *
	 * @param conn of type @see Connection
	 * @param query of type @see String
	 * @return ResultSet as a result of the query
	 * @throws Exception if any violation occurred
	 */
	public static ResultSet select(Connection conn, String query) throws Exception {
		prepStatement.set(conn.prepareStatement(query));
		return prepStatement.get().executeQuery();
	}

	/**
	 * Queries to the database were passed as a prepared statement of
	 * insert/update/delete type
	 *
	 * @param conn of type @see Connection
	 * @param query of type @see String
	 * @return int the number of records affected by SQL statement
	 * @throws Exception if any violation occurred
	 */
	public static int update(Connection conn, String query) throws Exception {
		// Unlike select, the statement is closed before returning.
		prepStatement.set(conn.prepareStatement(query));
		int count = prepStatement.get().executeUpdate();
		JdbcHelper.close(prepStatement.get());
		return count;
	}

	/**
	 * Queries to the database were passed as a prepared statement of
	 * insert/update/delete type
	 *
	 * @param conn of type @see Connection
	 * @param query of type @see String
	 * @param parameters Params object
	 * @return int the number of records affected by SQL statement
	 * @throws Exception if any violation occurred
	 */
	public static int update(Connection conn, String query, Params parameters) throws Exception {
		prepStatement.set(conn.prepareStatement(query));
		fillStatement(conn, parameters);
		int count = prepStatement.get().executeUpdate();
		JdbcHelper.close(prepStatement.get());
		return count;
	}

	/**
	 * Rollback database transactions
	 *
	 * @param conn
	 */
	public static void rollback(Connection conn) {
		// SQLException is ignored so that catch blocks can call this without masking the first
		// error.
		try {
			if (conn != null) {
				conn.rollback();
			}
		} catch (SQLException e) {
		}
	}

	/**
	 * Fill Statement parameters from Params object acceptable types :
	 * java.lang.String, java.lang.Double, java.lang.Long, java.lang.Float,
	 * java.lang.Integer, java.lang.Boolean, java.sql.Date
	 *
	 * @param conn
	 * @param parameters Params object holding values to be injected
	 * @throws Exception if any violation occurred
	 */
	private static void fillStatement(Connection conn, Params parameters) throws Exception {

		Object param = null;
		List<Object> params = parameters.listObject();
		int position = 0;
		// A List value expands the next "(?)" in the SQL into one placeholder per element. The
		// lists must appear in the same order as their "(?)" groups.
		for (int i = 0; i < params.size(); i++) {
			param = params.get(i);
			if (param instanceof List<?>) {
				List<?> innerParams = (List<?>) param;
				int size = innerParams.size();
				// expand the single "(?)" placeholder into one placeholder per list value
				String query = prepStatement.get().toString()
						.replaceAll("com.mysql.cj.jdbc.ClientPreparedStatement: ", "")
						.replaceFirst("\\(" + PREP_STATEMENT_NS + "\\)", "(" + StringUtils.repeat("?", ",", size) + ")")
						.replaceAll(PREP_STATEMENT_NS, "?");
				System.out.println("Query :" + query);
				int type = prepStatement.get().getResultSetType();
				int concurrency = prepStatement.get().getResultSetConcurrency();
				JdbcHelper.close(prepStatement.get());
				// Restarts at 0 because the rebuilt SQL keeps only the unbound markers as
				// placeholders, while values bound earlier are already part of its text.
				prepStatement.set(conn.prepareStatement(query, type, concurrency));
				position = 0;
				for (int j = 0; j < size; j++) {
					param = innerParams.get(j);
					fillParam(param, position + j);
				}
				// Example: a scalar then a list of 3 fills index 1, then 1 to 3, and the next
				// value goes to 4. An empty list becomes "()".
				position += size - 1;
			} else {
				fillParam(param, position);
			}
			position++;
		}
	}

	/**
	 * Fill in a single parameter acceptable types : java.lang.String,
	 * java.lang.Double, java.lang.Long, java.lang.Float, java.lang.Integer,
	 * java.lang.Boolean, java.sql.Date
	 *
	 * @param param
	 * @param position
	 * @throws Exception
	 */
	private static void fillParam(Object param, int position) throws Exception {
		// position is 0-based while JDBC indexes start at 1. Null and unlisted types bind nothing
		// and leave the placeholder unset.
		if (param instanceof String) {
			prepStatement.get().setString(position + 1, String.valueOf(param));
		} else if (param instanceof Double) {
			prepStatement.get().setDouble(position + 1, (Double) param);
		} else if (param instanceof Long) {
			prepStatement.get().setLong(position + 1, (Long) param);
		} else if (param instanceof Integer) {
			prepStatement.get().setDouble(position + 1, (Integer) param);
		} else if (param instanceof Float) {
			prepStatement.get().setDouble(position + 1, (Float) param);
		} else if (param instanceof Boolean) {
			prepStatement.get().setBoolean(position + 1, (Boolean) param);
		} else if (param instanceof Date) {
			prepStatement.get().setDate(position + 1, (Date) param);
		}
	}

}
