/*
 * Carries five string fields for an upload request: base64Code, userId, extraName, code and
 * fileExtension. An instance is built either empty and filled through setters, or all at once
 * through the five-argument constructor.
 */
package com.quatetix.API.Bean.Web;

public class UploadBean {

	private String base64Code, userId, extraName, code, fileExtension;

	public UploadBean() {
	}

	/**
	 * Arguments are stored in field order and none is checked, so nulls are kept as given.
	 */
	public UploadBean(String base64Code, String userId,  String extraName, String code,String fileExtension) {
		this.base64Code = base64Code;
		this.userId = userId;
		this.extraName = extraName;
		this.code = code;
		this.fileExtension=fileExtension;
	}

	public String getExtraName() {
		return extraName;
	}

	public void setExtraName(String extraName) {
		this.extraName = extraName;
	}

	public String getBase64Code() {
		return base64Code;
	}

	public void setBase64Code(String base64Code) {
		this.base64Code = base64Code;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	@Override
	public String toString() {
		// Prints base64Code in full, so the output grows with the size of the encoded content.
		return "UploadBean{" + "base64Code=" + base64Code + ", userId=" + userId + ", extraName=" + extraName + ", code=" + code + ", fileExtension=" + fileExtension + '}';
	}
	
}
