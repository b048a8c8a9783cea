package com.quatetix.Servlet.API;

import com.quatetix.Utility.HParam;

/**
 * Who is calling the API and over which channel. JWTHelper writes it into the token as JSON and
 * reads it back, so it keeps plain properties only.
 */
public class AuthStatus {

	private String userId;
	private String channel;
	private String userAgent;
	private String remoteIp;
	private HParam connectionProp;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getRemoteIp() {
		return remoteIp;
	}

	public void setRemoteIp(String remoteIp) {
		this.remoteIp = remoteIp;
	}

	public HParam getConnectionProp() {
		return connectionProp;
	}

	public void setConnectionProp(HParam connectionProp) {
		this.connectionProp = connectionProp;
	}
}
