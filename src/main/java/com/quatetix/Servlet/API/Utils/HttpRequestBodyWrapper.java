/*
 * Request wrapper that reads the whole body once, as a UTF-8 string, in its constructor, so the
 * body can be read many times. Each getInputStream call builds a fresh stream over the cached
 * text, getReader decodes that stream, and getBody returns the string directly. It must be
 * constructed before anything else consumes the original request stream, since the body is taken
 * from that stream.
 */
package com.quatetix.Servlet.API.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.io.IOUtils;

public class HttpRequestBodyWrapper extends HttpServletRequestWrapper {
	private final String body;

	public HttpRequestBodyWrapper(final HttpServletRequest request) throws IOException {
		super(request);
		InputStream input = null;
		try {
			input = request.getInputStream();
			// A null stream becomes an empty body, so body is never null after construction.
			body = input != null ? IOUtils.toString(input, WebUtils.UTF8) : "";
		} finally {
			// The original stream is closed even if reading fails; from here on, all reads come
			// from the cached copy.
			IOUtils.closeQuietly(input);
		}
	}

	@Override
	public ServletInputStream getInputStream() throws IOException {
		// A new ByteArrayInputStream on each call means every caller starts at the first byte; two
		// readers of a 10-byte body each see all 10 bytes.
		ByteArrayInputStream bodyStream = new ByteArrayInputStream(body.getBytes(WebUtils.UTF8));
		return new ServletInputStream() {
			@Override
			public int read() throws IOException {
				return bodyStream.read();
			}

			@Override
			public boolean isFinished() {
				return false;
			}

			@Override
			public boolean isReady() {
				return false;
			}

			@Override
			public void setReadListener(ReadListener readListener) {

			}
		};
	}

	@Override
	public BufferedReader getReader() throws IOException {
		// The reader decodes with WebUtils.UTF8, the same charset used to encode the cached body.
		return IOUtils.toBufferedReader(new InputStreamReader(this.getInputStream(), WebUtils.UTF8), WebUtils.BUF_SIZE);
	}

	public String getBody() {
		return body;
	}
}
