/*
 * Servlet output stream that sends each byte to the wrapped stream and also keeps a copy in
 * memory, so HttpResponseBodyWrapper can read back what was written. Only the single-byte write is
 * overridden, so bulk writes reach both targets through the inherited byte-by-byte path of
 * OutputStream.
 */
package com.quatetix.Servlet.API.Utils;

import com.google.common.io.Flushables;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

import org.apache.commons.io.IOUtils;

public class CopyServletOutputStream extends ServletOutputStream {

    private final OutputStream output;
    private final ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();

    /**
     * The constructor is package-private, so instances are made within this package, as
     * HttpResponseBodyWrapper does.
     */
    CopyServletOutputStream(OutputStream output) {
        this.output = output;
    }

    @Override
    public void write(int b) throws IOException {
        output.write(b);
        bodyStream.write(b);
    }

    @Override
    public void flush() throws IOException {
        super.flush();
        Flushables.flushQuietly(bodyStream);
    }

    @Override
    public void close() throws IOException {
        super.close();
        IOUtils.closeQuietly(bodyStream);
    }

    public OutputStream getBodyStream() {
        return bodyStream;
    }

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void setWriteListener(WriteListener writeListener) {

	}
}
