package com.quatetix.Servlet.API.Utils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Keeps the raw response so output calls can delegate to it directly.
 */
public class HttpResponseBodyWrapper extends HttpServletResponseWrapper {
	private final HttpServletResponse response;

	private PrintWriter writer;
	private CopyServletOutputStream servletOutputStream;

	public HttpResponseBodyWrapper(HttpServletResponse response) {
		super(response);
		this.response = response;
	}

	@Override
	public ServletOutputStream getOutputStream() throws IOException {
		if (servletOutputStream == null) {
			servletOutputStream = new CopyServletOutputStream(response.getOutputStream());
		}
		return response.getOutputStream();

	}

	@Override
	public PrintWriter getWriter() throws IOException {
		// The first writer is cached, so every later call returns the same instance.
		if (this.writer == null) {
			this.writer = response.getWriter();
		}
		return this.writer;

	}

	@Override
	public void flushBuffer() throws IOException {
		this.response.getWriter().flush();
	}

	/**
	 * Returns an empty string until getOutputStream has been called. The copy is decoded with the
	 * platform default charset.
	 */
	public String getBody() {
		return (servletOutputStream == null) ? "" : servletOutputStream.getBodyStream().toString();
	}
}
