/*
 * Wraps a response so that output sent through its stream is captured while still reaching the
 * client. The CopyServletOutputStream and the writer are each created on first request and then
 * reused. Text written through getWriter goes straight to the wrapped response's writer and does
 * not appear in getBody.
 */
package com.quatetix.Servlet.API.Utils;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Copies what is written through getOutputStream, so getBody can return it.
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
			// The stream is created lazily and cached, so all writes through it land in one copy
			// buffer.
			servletOutputStream = new CopyServletOutputStream(response.getOutputStream());
		}
		return servletOutputStream;

	}

	@Override
	public PrintWriter getWriter() throws IOException {
		if (this.writer == null) {
			this.writer = response.getWriter();
		}
		return this.writer;

	}

	@Override
	public void flushBuffer() throws IOException {
		// Flushes whichever of the two outputs has been handed out, then the wrapped response.
		if (this.writer != null) {
			this.writer.flush();
		}
		if (this.servletOutputStream != null) {
			this.servletOutputStream.flush();
		}
		this.response.flushBuffer();
	}

	public String getBody() {
		// ByteArrayOutputStream.toString decodes the copy with the platform default charset. If
		// getOutputStream was never called, the body is an empty string.
		return (servletOutputStream == null) ? "" : servletOutputStream.getBodyStream().toString();
	}
}
