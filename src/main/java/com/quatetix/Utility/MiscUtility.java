/*
 * Static helpers shared across the program: date and time formatting and parsing, space trimming
 * and padding, numeric rounding, great-circle and Google Distance Matrix distances, API key lookup
 * and per-table sequence numbers. The current-time helpers are fixed to the Asia/Kuala_Lumpur
 * zone, while formatDate, formatTimeFrmDate and parseTimeMillis use the JVM default zone. No
 * method keeps state between calls, and each builds its own SimpleDateFormat per call, so that
 * class, which is not thread-safe, is never shared. The database helpers run on the Connection the
 * caller passes in.
 */
package com.quatetix.Utility;

import com.quatetix.API.Bean.Google.GoogleDistanceResult;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.DataSource.Params;
import com.quatetix.Model.KeymstSQL;
import com.quatetix.Model.SeqMatrixSQL;
import com.quatetix.Servlet.API.Utils.Jackson;

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class MiscUtility {

	/**
	 * These are SimpleDateFormat patterns, where yyyy (year) differs from YYYY (week year), unlike
	 * the digit-position parseDate(String, String), which ignores letter case.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String TIME_FORMAT = "HH:mm:ss";
	private static final String TIME_FORMAT_2 = "HH:mm";
	private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Gives the current calendar day in Asia/Kuala_Lumpur whatever the server's default zone is.
	 */
	public static String today() {

		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
		formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
		return formatter.format(new java.util.Date()).trim();
	}

	public static String todayDateTime() {

		SimpleDateFormat formatter = new SimpleDateFormat(DATETIME_FORMAT);
		formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
		return formatter.format(new java.util.Date());
	}

	public static String todayTime() {

		SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
		formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
		return formatter.format(new java.util.Date());
	}

	/**
	 * Epoch milliseconds do not depend on the zone, so this equals System.currentTimeMillis(); the
	 * zone would matter only if calendar fields were read.
	 */
	public static long todayMillis() {

		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));

		return cal.getTime().getTime();
	}

	/**
	 * Applies the textual operator to d1.compareTo(d2); only >, >=, ==, < and <= are accepted, and
	 * anything else, including null, throws IllegalArgumentException. The comparison uses the full
	 * millisecond value, so two dates on the same day with different time parts are not ==.
	 */
	public static boolean compareDate(java.sql.Date d1, String operator, java.sql.Date d2) {

		if (">".equals(operator)) {
			if (d1.compareTo(d2) > 0)
				return true;
			else
				return false;
		} else if (">=".equals(operator)) {
			if (d1.compareTo(d2) > 0)
				return true;
			else if (d1.compareTo(d2) == 0)
				return true;
			else
				return false;
		} else if ("==".equals(operator)) {
			if (d1.compareTo(d2) == 0)
				return true;
			else
				return false;
		} else if ("<".equals(operator)) {
			if (d1.compareTo(d2) < 0)
				return true;
			else
				return false;
		} else if ("<=".equals(operator)) {
			if (d1.compareTo(d2) < 0)
				return true;
			else if (d1.compareTo(d2) == 0)
				return true;
			else
				return false;
		} else {
			throw new IllegalArgumentException("The operator is invalid (" + operator + ")");
		}
	}

	/**
	 * Formats in the JVM default zone, not Kuala Lumpur; null gives an empty string instead of
	 * throwing.
	 */
	public static String formatDate(java.sql.Date date) {

		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);

		if (date == null)
			return "";
		else
			return formatter.format(date);
	}

	/**
	 * Formats HH:mm:ss in the JVM default zone; with roundZeroSec the last two characters are
	 * replaced, so 14:35:27 becomes 14:35:00, a truncation rather than rounding.
	 */
	public static String formatTimeFrmDate(java.util.Date date, boolean roundZeroSec) {

		SimpleDateFormat formatter = new SimpleDateFormat(TIME_FORMAT);
		if (roundZeroSec) {
			String time = formatter.format(date);
			return time.substring(0, time.length() - 2) + "00";
		} else
			return formatter.format(date);
	}

	/**
	 * Parses yyyy-MM-dd HH:mm:ss in the JVM default zone into epoch millis; blank input throws
	 * IllegalArgumentException and text that does not match the pattern throws ParseException.
	 */
	public static long parseTimeMillis(String dateTime) throws Exception {

		long timeMillis = 0;

		if (StringUtils.isNotBlank(dateTime)) {
			SimpleDateFormat formatter = new SimpleDateFormat(DATETIME_FORMAT);
			Date date = formatter.parse(dateTime);

			timeMillis = date.getTime();
		} else {
			throw new IllegalArgumentException("Date cannot be null");
		}

		return timeMillis;
	}

	/**
	 * Formats rather than parses: the date becomes yyyy-MM-dd in Asia/Kuala_Lumpur, and null
	 * becomes an empty string.
	 */
	public static String parseDate(java.util.Date date) {

		String returnDate = "";

		if (date != null) {
			SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
			formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
			returnDate = formatter.format(date);
		} else {
			return "";
		}

		return returnDate;
	}

	/**
	 * Same as the one-argument form with a caller-chosen zone ID; TimeZone.getTimeZone falls back
	 * to GMT for an unknown ID.
	 */
	public static String parseDate(java.util.Date date, String timeZone) {

		String returnDate = "";

		if (date != null) {
			SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
			formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
			returnDate = formatter.format(date);
		} else {
			return "";
		}

		return returnDate;
	}

	/**
	 * Picks the digits at the Y, M and D positions of the format, e.g. yyyyMMdd or YYYYMMDD.
	 */
	public static java.util.Date parseDate(String str, String _format) {

		int i;
		String YYYY = "", MM = "", DD = "";
		Calendar caldr;

		if ((str == null) || (_format == null))
			return null;

		// str must be at least as long as the format; any extra trailing characters are ignored
		// because the loop runs only over the format's length.
		if (str.length() < _format.length())
			return null;

		caldr = Calendar.getInstance();
		// clear() zeroes the time fields, so the result is midnight in the JVM default zone.
		caldr.clear();

		// Each digit of str goes to the bucket named by the letter at the same index of the
		// format, case-insensitively; separators and other non-digits are skipped, so yyyy-MM-dd
		// and yyyyMMdd both work when str has the matching layout.
		for (i = 0; i < _format.length(); i++) {
			if (Character.isDigit(str.charAt(i))) {
				if (_format.charAt(i) == 'Y' || _format.charAt(i) == 'y') {
					YYYY += str.charAt(i);
				} else if (_format.charAt(i) == 'M' || _format.charAt(i) == 'm') {
					MM += str.charAt(i);
				} else if (_format.charAt(i) == 'D' || _format.charAt(i) == 'd') {
					DD += str.charAt(i);
				}
			}
		}

		// Calendar months are zero-based, hence the minus one, and the lenient default Calendar
		// rolls month 13 over to January of the next year. A format lacking Y, M or D letters
		// leaves a bucket empty, and Integer.parseInt then throws NumberFormatException.
		caldr.set(Integer.parseInt(YYYY), Integer.parseInt(MM) - 1, Integer.parseInt(DD));

		return caldr.getTime();
	}

	public static java.sql.Date parseSqlDate(String strDate) {
		return parseSqlDate(strDate, "yyyy-MM-dd");
	}

	/**
	 * Same as parseDate(String, String), e.g. yyyyMMdd or YYYYMMDD.
	 */
	public static java.sql.Date parseSqlDate(String str, String _format) {

		java.util.Date _dt;

		_dt = MiscUtility.parseDate(str, _format);

		// Null from the parser stays null; otherwise the same millisecond value is wrapped as a
		// java.sql.Date.
		if (_dt == null)
			return null;
		else
			return new java.sql.Date(_dt.getTime());
	}

	/**
	 * Strips only leading space characters, not tabs or other whitespace; an all-space string
	 * gives an empty string and null stays null.
	 */
	public static String trimLeft(String value) {

		if (value == null)
			return null;

		final int len = value.length();

		for (int i = 0; i < len; i++) {
			if (value.charAt(i) != ' ')
				return value.substring(i, len);
		}
		return "";
	}

	/**
	 * Mirror of trimLeft for trailing spaces, scanning from the end.
	 */
	public static String trimRight(String value) {

		if (value == null)
			return null;

		final int len = value.length();

		for (int i = len - 1; i > -1; i--) {
			if (value.charAt(i) != ' ')
				return value.substring(0, i + 1);
		}
		return "";
	}

	/**
	 * Prepends filler len minus str.length() times, so leftFill("7", 3, "0") gives "007". The
	 * result is exactly len long only for a one-character filler, and a string already len or
	 * longer comes back unchanged, never cut.
	 */
	public static String leftFill(String str, int len, String filler) {

		int strLen;

		if (str == null)
			str = "";

		strLen = str.length();

		if (strLen >= len)
			return str;

		StringBuffer tmp = new StringBuffer();

		for (int i = 0; i < len - strLen; i++) {
			tmp.append(filler);
		}

		tmp.append(str);

		return tmp.toString();
	}

	/**
	 * Same counting as leftFill, but the filler goes after the string.
	 */
	public static String rightFill(String str, int len, String filler) {

		int strLen;

		if (str == null)
			str = "";

		strLen = str.length();

		if (strLen >= len)
			return str;

		StringBuffer tmp = new StringBuffer();

		for (int i = 0; i < len - strLen; i++) {
			tmp.append(filler);
		}

		return str.concat(tmp.toString());
	}

	/**
	 * leftFill with "0" as the filler, e.g. "42" at length 5 gives "00042".
	 */
	public static String leftFillZero(String str, int len) {

		int strLen;

		if (str == null)
			str = "";

		strLen = str.length();

		if (strLen >= len)
			return str;

		StringBuffer tmp = new StringBuffer();

		for (int i = 0; i < len - strLen; i++) {
			tmp.append("0");
		}

		tmp.append(str);

		return tmp.toString();
	}

	public static String rightFillZero(String str, int len) {

		int strLen;

		if (str == null)
			str = "";

		strLen = str.length();

		if (strLen >= len)
			return str;

		StringBuffer tmp = new StringBuffer();

		for (int i = 0; i < len - strLen; i++) {
			tmp.append("0");
		}

		return str.concat(tmp.toString());
	}

	/**
	 * Gives today's date in Asia/Kuala_Lumpur as a java.sql.Date at midnight in the JVM default
	 * zone: the current instant is formatted as a Kuala Lumpur date string and reparsed by the
	 * digit-position parser, which reads YYYY-MM-DD like yyyy-MM-dd because it ignores letter
	 * case.
	 */
	public static java.sql.Date getSqlSysDate() {

		java.util.Date _dt = new java.util.Date();

		java.sql.Date sqlDt = new java.sql.Date(_dt.getTime());

		SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
		formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));

		return MiscUtility.parseSqlDate(formatter.format(sqlDt), "YYYY-MM-DD");
	}

	/**
	 * Keeps the first 10 characters, the length of yyyy-MM-dd, so a datetime string loses its time
	 * part; shorter strings and null pass through.
	 */
	public static String discardTime(String date_str) {

		String newDate = date_str;

		if ((newDate != null) && (newDate.length() > 10))
			newDate = newDate.substring(0, 10);

		return newDate;
	}

	public static double round(double val, int places) {

		String dbl;
		BigDecimal big;

		if (val == Double.NaN)
			return Double.NaN;
		else {
			// String.valueOf gives the shortest decimal form, so BigDecimal sees 2.675 rather than
			// its binary value 2.67499999...; with half-even rounding at 2 places, 2.675 becomes
			// 2.68 and 2.665 becomes 2.66.
			dbl = String.valueOf(val);

			// NaN returns itself and positive infinity returns 0, because new BigDecimal would
			// reject these strings.
			if (dbl.equals("NaN"))
				return val;
			else if (dbl.equals("Infinity"))
				return 0;

			big = new BigDecimal(dbl);
			// A negative places rounds left of the point, e.g. round(1234.0, -2) gives 1200.0.
			big = big.setScale(places, BigDecimal.ROUND_HALF_EVEN);

			return big.doubleValue();
		}
	}

	/**
	 * Rounds to cents from the exact binary value, keeps that result only when the cent count is a
	 * multiple of 5, and otherwise rounds half-up to one decimal. So 10.25 stays 10.25, while
	 * 10.23 gives 10.2 and 10.27 gives 10.3.
	 */
	public static double roundCents(double val) {

		BigDecimal big = new BigDecimal(val);
		big = big.setScale(2, BigDecimal.ROUND_HALF_EVEN);

		double value = big.doubleValue();

		if (Math.round(value * 100) % 5 != 0)
			value = (double) Math.round(big.doubleValue() * 10) / 10;

		return value;
	}

	/**
	 * Returns the great-circle distance in kilometres, since 6371 is the mean earth radius in km;
	 * the arguments come as both latitudes, then both longitudes.
	 */
	public static double getDistanceFrmPoints(double lat1, double lat2, double long1, double long2) {

		double calLong, calLat, haversine;

		// The earth radius
		final double EARTH_RADIUS = 6371;

		// Calculate the difference of longitude
		calLong = Math.toRadians(long2) - Math.toRadians(long1);

		// Calculate the difference of latitude
		calLat = Math.toRadians(lat2) - Math.toRadians(lat1);

		haversine = Math.pow(Math.sin(calLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.pow(Math.sin(calLong / 2), 2);

		// Use Haversine Formula, d = 2r * asin(sqrt(haversine(f2 - f1) +
		// cos(f1) * cos(f2) * haversine(l2 - l1)))
		// Where haversine(θ) = sin²(θ/2)
		return 2 * Math.asin(Math.sqrt(haversine)) * EARTH_RADIUS;
	}

	public static Vector<Object> getAPIKey(Connection conn, String platform, String sub_platform) throws Exception {

		// Defaults the key mode to TEST.
		return getAPIKey(conn, platform, sub_platform, "TEST");
	}

	/**
	 * Loads the KEYMST record keyed by platform, sub-platform and mode and returns its field
	 * vector, which getGoogleDistance loads back into a KeymstSQL with setVObject.
	 */
	public static Vector<Object> getAPIKey(Connection conn, String platform, String sub_platform, String mode)
			throws Exception {

		KeymstSQL _keymstSQL = new KeymstSQL(conn);
		_keymstSQL.setPLATFORM(platform);
		_keymstSQL.setSUB_PLATFORM(sub_platform);
		_keymstSQL.setKEY_MODE(mode);
		_keymstSQL.getByKey();

		return _keymstSQL.getVObject();
	}

	/**
	 * True for a null or empty list, letting the distance check guard each get(0).
	 */
	private static boolean isEmptyList(List list) {
		if ((list == null) || (list.size() == 0)) {
			return true;
		} else {
			return false;
		}
	}

	public static HParam getGoogleDistance(Connection conn, double from_lat, double from_long, double to_lat,
			double to_long) throws Exception {

		HParam result = new HParam();
		double distanceInMeter = 0;

		KeymstSQL _keymstSQL = new KeymstSQL(conn);
		_keymstSQL.setVObject(getAPIKey(conn, "GOOGLE", "DISTANCE_API"));

		// Coordinates are sent as "lat,long" text built with String.valueOf, e.g. 3.139,101.6869.
		HTTPUtils utils = HTTPUtils.builder().protocol("https").subdomain("maps").domain("googleapis").tld("com")
				.path("/maps/api/distancematrix/json").setParams("destinations", String.valueOf(to_lat) + "," + String.valueOf(to_long))
				.setParams("origins", String.valueOf(from_lat) + "," + String.valueOf(from_long))
				.setParams("key", _keymstSQL.SECRET_KEY1()).buildGet();

		HttpResponse response = utils.send();

		String responseBody = response.body() + "";

		GoogleDistanceResult jsonResult = Jackson.toBean(responseBody, GoogleDistanceResult.class);

		// Only the first row's first element is read; the guards stop each get(0) from throwing on
		// a missing or empty result, and any element status other than OK leads to the ERROR
		// branch.
		if ((jsonResult != null) && (!isEmptyList(jsonResult.getRows()))
				&& (!isEmptyList(jsonResult.getRows().get(0).getElements()))
				&& StringUtils.equals("OK", jsonResult.getRows().get(0)
						.getElements().get(0).getStatus())) {
			result.put("@STATUS", "OK");
			// The API reports distance in metres, so dividing by 1000d gives kilometres, e.g.
			// 12345 becomes 12.345.
			result.put("DISTANCE", jsonResult.getRows().get(0)
					.getElements().get(0).getDistance().getValue() / 1000d);
		} else {
			result.put("@STATUS", "ERROR");
			result.put("@MESSAGE", "No distance information can be found.");
		}

		return result;
	}

	/**
	 * Returns the next number from SEQ_MATRIX: one counter per user for transaction tables, and a
	 * single DEFAULT counter for any table whose upper-cased name contains MST. Reading with FOR
	 * UPDATE locks the row until the transaction ends, so concurrent callers in other transactions
	 * wait and cannot receive the same number; this holds only while the connection has an open
	 * transaction.
	 */
	public static int getNextSeqNumber(Connection conn, String table_name, String seq_user) throws Exception {

		String query = "SELECT SEQ_NO FROM SEQ_MATRIX WHERE TBL_NAME = ? AND SEQ_USR = ? FOR UPDATE";
		String update = "UPDATE SEQ_MATRIX SET SEQ_NO = ? WHERE TBL_NAME = ? AND SEQ_USR = ?";
		ResultSet rs = null;
		int seqNo = 0;
		// The check ignores case, so a table named custmst also uses DEFAULT.
		String user = StringUtils.contains(StringUtils.upperCase(table_name), "MST") ? "DEFAULT" : seq_user ;

		try {
			rs = JdbcHelper.select(conn, query, Params.builder(2).set(table_name).set(user).build());

			// A stored 41 gives 42, which is written back below.
			if (rs != null && rs.next()) {
				seqNo = rs.getInt("SEQ_NO");
				seqNo++;
			} else if(!StringUtils.contains(StringUtils.upperCase(table_name), "MST")) { //Only transaction will insert. Master will always access default
				SeqMatrixSQL seqmatrixSQL = new SeqMatrixSQL(conn);
				seqNo++;
				seqmatrixSQL.setSEQ_NO(seqNo);
				seqmatrixSQL.setTBL_NAME(table_name);
				seqmatrixSQL.setSEQ_USR(seq_user);
				seqmatrixSQL.setLAST_OPR(seq_user);
				seqmatrixSQL.setLAST_OPR_FUNCT("NEW SEQ");
				seqmatrixSQL.insert();
			}
		} finally {
			JdbcHelper.close(rs);
		}

		// Runs in every case; after an insert it writes the same value again.
		JdbcHelper.update(conn, update, Params.builder(3).set(seqNo).set(table_name).set(user).build());

		return seqNo;
	}

}
