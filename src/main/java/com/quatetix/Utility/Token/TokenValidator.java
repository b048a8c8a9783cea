/*
 * Checks that a token matches the one stored for a user, opening a new database connection on each
 * call and closing it in finally. The connection and ApitokenSQL live in fields of the shared
 * INSTANCE, which is why validate is synchronized.
 */
package com.quatetix.Utility.Token;

import com.quatetix.DataSource.DBConnector;
import com.quatetix.Model.ApitokenInfo;
import com.quatetix.Model.ApitokenSQL;
import com.quatetix.Utility.HParam;

import java.sql.Connection;

import org.apache.commons.lang.StringUtils;

public class TokenValidator {
    public final static TokenValidator INSTANCE = new TokenValidator() ;
    private Connection                 conn       = null ;
    private ApitokenSQL                apitokenSQL = null;
    private ApitokenInfo apitokenInfo = null;

    private void openConnection()
    {
        conn = DBConnector.openConnection(false) ;
    }

    private void closeConnection() throws Exception
    {
        if (conn != null) {
            conn.close() ;
            conn = null ;
            apitokenSQL = null ; // bound to the closed connection; the next validate opens another
        }
    }

    /**
     * A blank token fails before any database access. An unknown user and a token that differs
     * from the stored one get the same message; on a match, no status or message is set here.
     */
    public synchronized HParam validate(String token,String userId) throws Exception
    {
        HParam hParam = new HParam() ;

        if(StringUtils.isBlank(token))
        {
            hParam.putErrorStatus() ;
            hParam.putMessage("The token is empty") ;
            return hParam;
        }

        openConnection() ;
        try {

        //query Token

        if(getApiToken(userId)==0)
        {
            hParam.putErrorStatus() ;
            hParam.putMessage("Invalid User Authentication. Please login again") ;
        }
        else if(!apitokenSQL.TOKEN().equals(token))
        {
            hParam.putErrorStatus() ;
            hParam.putMessage("Invalid User Authentication. Please login again") ;
        }

        } finally {
            closeConnection();
        }
        return hParam ;
    }

    /**
     * Returns getByKey's result, where 0 is taken to mean there is no token row for the user.
     */
    private int getApiToken(String userId) throws Exception
    {

        if(apitokenSQL == null)
            apitokenSQL = new ApitokenSQL(conn);
        else
        {
            apitokenInfo = new ApitokenInfo();
            apitokenSQL.setVObject(apitokenInfo.getVObject());
        }
        apitokenSQL.setUSR_ID(userId);
        return apitokenSQL.getByKey();
    }
}
