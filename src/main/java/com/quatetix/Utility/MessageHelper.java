/*
 * Fetches a message text by code from the language table and fills its MessageFormat placeholders
 * from the given parameters. When the connection is null, the method opens its own and closes it
 * in the finally block; a connection passed in by the caller is left open.
 */
package com.quatetix.Utility;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Model.LngmstSQL;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

import org.apache.commons.lang3.StringUtils;

		public class MessageHelper
		{
			public static final String EMPTY_FIELD = "EMPTY_FIELD", NE_FIELD = "NE_FIELD";
			
			public static String getMessage(Connection conn, String lang_cd , String... parameters) throws SQLException, NullPointerException
			{
				String message = "";
				boolean connFrmOutside = true;
				// A blank code throws before any connection is opened.
				if (StringUtils.isBlank(lang_cd))
					throw new NullPointerException("Message Code is required");
				if (conn == null)
				{
					conn = DBConnector.openConnection(false);
					connFrmOutside = false;
				}
				
				try
				{
				LngmstSQL lngmstSQL = new LngmstSQL(conn);
				lngmstSQL.setLNG_CD(lang_cd);
				lngmstSQL.getByKey();
				
				message = lngmstSQL.LNG_MSG();
				
				// With no parameters the stored text is returned raw; otherwise e.g. "{0} is
				// required" and "Name" give "Name is required".
				if (parameters != null && parameters.length > 0)
					message = MessageFormat.format(message, parameters);
				
				}
				finally
				{
					if (!connFrmOutside)
						JdbcHelper.close(conn);
				}
				
					return message;
			}
		}
