/*
 * Saves base64-encoded uploads as files under a directory configured in AURORAPARAM, one for
 * images and one for receipts. getFullPath reads the configured path on its own core connection
 * and normalises it. upload builds the file name from the bean, checks that it resolves inside
 * that directory, decodes the data, writes it and returns the absolute path.
 */
package com.quatetix.Utility;

import com.quatetix.API.Bean.Web.UploadBean;
import com.quatetix.DataSource.DBConnector;
import com.quatetix.DataSource.JdbcHelper;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.global.InfoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;

public class UploadUtils {

	/**
	 * These values are AURORAPARAM parameter codes.
	 */
	public static final String IMAGE_MODE = "SYSUploadImgPath";
	public static final String RECEIPT_MODE = "SYSReceiptPath";
	
	/**
	 * Any mode other than RECEIPT_MODE reads the image path; the result always starts and ends
	 * with /, e.g. data/img becomes /data/img/.
	 */
	public static String getFullPath(String mode) throws Exception {
		Connection conn = null;
		AuroraparamSQL auroraParamSQL = null;
		String fullPath = "";
		
		try {
			
			conn = DBConnector.openCoreConnection(false);
			
			auroraParamSQL = new AuroraparamSQL(conn);
			
			
			if(StringUtils.equals(RECEIPT_MODE, mode)) {
				auroraParamSQL.setPARAM_CODE(UploadUtils.RECEIPT_MODE);
			} else {
				auroraParamSQL.setPARAM_CODE(UploadUtils.IMAGE_MODE);
			}
			
			auroraParamSQL.getByKey();
			
			if(StringUtils.startsWith(auroraParamSQL.PARAM_VALUE(), "/")) {
				fullPath = auroraParamSQL.PARAM_VALUE();
			} else {
				fullPath = "/" + auroraParamSQL.PARAM_VALUE();
			}
			
			//Append a trailing / when the configured path has none
			fullPath = fullPath + (StringUtils.endsWith(auroraParamSQL.PARAM_VALUE(), "/") ? "" : "/");
		} catch (Exception ex) {
			throw ex;
		}finally {
			JdbcHelper.close(conn);
			conn = null;
		}
		
		return fullPath;
	}

	public static String uploadImage(UploadBean bean) throws Exception {

		return upload(getFullPath(IMAGE_MODE), bean);
	}
	
	public static String uploadReceipt(UploadBean bean) throws Exception {

		return upload(getFullPath(RECEIPT_MODE), bean);
	}
	
	private static String upload(String fullPath, UploadBean bean) throws Exception {
		File file = null;
		StringUtils.replace(WebMisc.getIPAddr(), "/Aurora", "");
		StringBuilder absolutePath = new StringBuilder(1024);
		
		file = new File(fullPath);
		if (!file.exists()) {
			file.mkdirs(); // mkdir() for 1 folder only
		}
		
		// The name is [extraName_]code_version.extension, where version comes from
		// InfoUtil.getLastVersion() and a dot is added when the extension has none, e.g. png
		// becomes .png.
		absolutePath.append(fullPath)
		.append(StringUtils.isBlank(bean.getExtraName()) ? "" : bean.getExtraName() + "_")
		.append(bean.getCode())
		.append("_")
		.append(InfoUtil.getLastVersion())
		.append(StringUtils.startsWith(bean.getFileExtension(), ".") ? bean.getFileExtension() : ("." + bean.getFileExtension()));
		
		fullPath = absolutePath.toString();
		
		// Both paths are canonicalised, so .. segments and separators in bean fields are resolved;
		// the write goes ahead only when the target lies strictly inside the base directory.
		File target = new File(fullPath).getCanonicalFile();
		File baseDir = file.getCanonicalFile();
		if (target.equals(baseDir) || !target.toPath().startsWith(baseDir.toPath())) {
			throw new IllegalArgumentException("Invalid upload file name");
		}
		
		// Invalid base64 makes the decoder throw IllegalArgumentException before any file is
		// created; an existing file with the same name is overwritten.
		byte[] data = Base64.getDecoder().decode(bean.getBase64Code());
		
		try (OutputStream stream = new FileOutputStream(fullPath)) {
			stream.write(data);
		}
		
		System.out.println(fullPath);
		
		return fullPath;
	}
}
