package com.quatetix.Utility;

import com.fasterxml.jackson.databind.JsonNode;
import com.quatetix.Servlet.ControllerServlet;
import com.quatetix.Tags.Search_Header;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * Web helpers of the pages: the API token kept for a browser session, the reading of an API reply
 * and the server addresses of resources/config.
 */
public class WebMisc {

	/** Session attribute holding the API token of this browser. */
	public static final String API_TOKEN = "X-Auth-Token";

	public static enum Server_Mode {
		TENANT
	}

	public static String getToken(HttpServletRequest request) {
		return (String) request.getSession().getAttribute(API_TOKEN);
	}

	/**
	 * Keeps the token of the reply just received (entity.token), when it carries one, for the next
	 * call of this browser.
	 */
	public static void setToken(HttpServletRequest request, HttpServletResponse response) {
		JsonNode reply = Jackson.toJsonNode((String) request.getSession().getAttribute(ControllerServlet.PAGE_RESPONSE));
		JsonNode token = reply == null ? null : reply.path("entity").path("token");
		if (token != null && StringUtils.isNotBlank(token.asText())) {
			request.getSession().setAttribute(API_TOKEN, token.asText());
		}
	}

	/** The messages of a reply: its globals, then the message of each field. */
	public static Collection<String> message(String body) {
		Collection<String> messages = new ArrayList<String>();
		JsonNode reply = Jackson.toJsonNode(body);
		if (reply != null) {
			for (JsonNode global : reply.path("messages").path("globals")) {
				messages.add(global.asText());
			}
			for (JsonNode field : reply.path("messages").path("fields")) {
				messages.add(field.path("message").asText());
			}
		}
		return messages;
	}

	public static String statusCode(String body) {
		JsonNode reply = Jackson.toJsonNode(body);
		return reply == null ? null : reply.path("statusCode").asText(null);
	}

	/** Address of this application, by MODE as Search_Header.getCurrentIP reads it. */
	public static String getIPAddr() {
		return getIPAddr(null);
	}

	/** Address of the given server; TENANT is the tenant server, any other mode this application. */
	public static String getIPAddr(String mode) {
		if (StringUtils.equals(mode, Server_Mode.TENANT.toString())) {
			return ResourceBundle.getBundle("resources/config").getString("TENANT_SERVER_IP");
		}
		return Search_Header.getCurrentIP();
	}
}
