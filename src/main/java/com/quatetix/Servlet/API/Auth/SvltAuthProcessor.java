/*
 * Registers one POST action, /API/auth, and answers it by passing the body's token request and the
 * current auth status to AuthAPI.RetrieveToken. If the result carries any messages, the reply is
 * an ERROR with those messages as its globals. Otherwise the reply is OK with the returned
 * BaseBean as its entity. Both replies carry String.valueOf(MiscUtility.todayMillis()) as their
 * version.
 */
package com.quatetix.Servlet.API.Auth;

import com.quatetix.API.AuthAPI;
import com.quatetix.API.Bean.BaseBean;
import com.quatetix.API.Bean.EntityServiceBean;
import com.quatetix.API.Bean.ResultServiceBean;
import com.quatetix.API.Bean.TokenBean;
import com.quatetix.Servlet.API.APIServlet;
import com.quatetix.Servlet.API.Message.ResponseInfo;
import com.quatetix.Servlet.API.ServletAction;
import com.quatetix.Servlet.API.Utils.StatusCode;
import com.quatetix.Utility.MiscUtility;
import com.fasterxml.jackson.core.type.TypeReference;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Serves the token endpoint: the user named in the body receives a token from AuthAPI.
 */
public class SvltAuthProcessor extends APIServlet {

    @Override
    public void init(ServletConfig cfg) throws ServletException {
        // A failure while building or registering the action is only printed. init then returns
        // normally instead of throwing ServletException, and the action may be left unregistered.
        try	{
            this.register(ActionBuilder.of(this)
                    .jackson(true)

                    .post	("/API/auth"		, "auth"	, "WEB", false)
                    .build());
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public ResponseInfo auth(ServletAction servlet) throws Exception
    {
        ResultServiceBean<BaseBean> result = new AuthAPI().RetrieveToken(
                fromBody(servlet, new TypeReference<EntityServiceBean<TokenBean>>() { }), getAuthStatus());

        // ArrayUtils.isNotEmpty is false for a null array as well as an empty one, so a result
        // with no messages array counts as success.
        if(ArrayUtils.isNotEmpty(result.getMessages()))
            return ResponseInfo.builder().statusCode(StatusCode.ERROR)
                    .version(String.valueOf(MiscUtility.todayMillis())).globals(result.getMessages()).build();
        else return ResponseInfo.<BaseBean>builder().statusCode(StatusCode.OK)
                    .version(String.valueOf(MiscUtility.todayMillis())).entity(result.getResultBean()).build();
    }

}
