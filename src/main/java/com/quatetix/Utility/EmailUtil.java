/*
 * Sends one templated email over SMTP with STARTTLS on port 587, using a database connection and
 * an HParam bag that must both be set before send. send runs init, which reads the template id,
 * receiver and attachment flag from the HParam and loads the template row. It then looks up the
 * sender address and password in the parameter table. Subject and body placeholders are filled
 * from numbered HParam entries, and the message goes out either as plain HTML or as HTML plus one
 * file part.
 */
package com.quatetix.Utility;

import com.quatetix.Model.AuroraparamInfo;
import com.quatetix.Model.AuroraparamSQL;
import com.quatetix.Model.EmailtmpltInfo;
import com.quatetix.Model.EmailtmpltSQL;

import java.io.File;
import java.sql.Connection;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.lang3.StringUtils;

public class EmailUtil {
	private Connection conn = null;
	private final String host = "smtp.gmail.com";
	private Properties props = null;
	/**
	 * Filled by init and send; the authenticator in send reads sender and senderPassword only when
	 * the session asks for credentials.
	 */
	private String sender = null, senderPassword = null, templateID = null,
			receiver = null;
	private boolean hasFile = false;
	private HParam properties = null;
	private Properties mailProps = null;
	private File attachment = null;

	/**
	 * Created on the first lookup and reused afterwards, with the value object replaced before
	 * each new key is set.
	 */
	protected AuroraparamSQL auroraparamSQL = null;
	protected AuroraparamInfo auroraparamInfo = null;
	protected EmailtmpltSQL emailtmpltSQL = null;

	public EmailUtil connection(Connection conn) {
		this.conn = conn;
		return this;
	}

	public EmailUtil properties(HParam properties) {
		this.properties = properties;
		return this;
	}

	private void init() throws Exception {

		// Check if the connection is not null, otherwise throw exception.
		if (conn == null) {
			throw new Exception("Connection of the Email cannot be null.");
		}

		this.templateID = properties.getString("TEMPLATE_ID");
		// HAS_FILE must hold a Boolean, because the cast unboxes it.
		this.hasFile = (boolean) properties.get("HAS_FILE");
		this.receiver = properties.getString("RECEIVER");
		// Loads the template into emailtmpltSQL; send later reads its SUBJECT and CONTENT, and the
		// block below may read its ATTACHMENT.
		getEmailTmplt(this.templateID);
		// Check whether we have file or not. If file according to the last
		// properties is
		// empty or doesnt exists, will simple ignore by putting the "hasFile" to
		// false.
		if (this.hasFile) {
			// An explicit FILE_PATH takes precedence over the template's ATTACHMENT, and a path
			// that does not exist clears hasFile so the mail is sent without a file.
			if (StringUtils.isNotEmpty(properties.getString("FILE_PATH"))) {
				this.attachment = new File(properties.getString("FILE_PATH"));
			} else {
				this.attachment = new File(emailtmpltSQL.ATTACHMENT());
			}

			if (this.attachment.exists() == false) {
				this.hasFile = false;
			}
		}

		// Initialize the SMTP properties.
		this.props = new Properties();
		this.props.put("mail.smtp.auth", "true");
		this.props.put("mail.smtp.starttls.enable", "true");
		this.props.put("mail.smtp.host", host);
		this.props.put("mail.smtp.port", "587");
	}

	private String getAuroraParam(String param_code) throws Exception {

		if (this.auroraparamSQL == null) {
			auroraparamSQL = new AuroraparamSQL(this.conn);
		} else {
			// Gives the reused SQL object a fresh value object so the lookup starts empty instead
			// of holding the previous parameter's fields.
			auroraparamInfo = new AuroraparamInfo();
			auroraparamSQL.setVObject(auroraparamInfo.getVObject());
		}

		auroraparamSQL.setPARAM_CODE(param_code);
		auroraparamSQL.getByKey();
		return auroraparamSQL.PARAM_VALUE();
	}

	private int getEmailTmplt(String templateID) throws Exception {
		if (emailtmpltSQL == null) {
			emailtmpltSQL = new EmailtmpltSQL(this.conn);
		} else {
			emailtmpltSQL.setVObject(new EmailtmpltInfo().getVObject());
		}

		emailtmpltSQL.setEMAIL_ID(templateID);
		return emailtmpltSQL.getByKey();
	}

	private String populateParams(String content, String key) {

		// Replaces {0} to {9} with KEY_0 to KEY_9 and stops at the first empty entry, leaving
		// higher placeholders untouched; e.g. SUBJECT_0 = "Order" with no SUBJECT_1 turns "{0}
		// ready {1}" into "Order ready {1}".
		for (int i = 0; i < 10; i++) {
			String param = this.properties.getString(key + "_" + i);
			if (StringUtils.isNoneEmpty(param) == false) {
				break;
			}

			content = content.replace("{" + i + "}", param);
		}

		return content;
	}

	public void send() throws Exception {
		try {
			// init must run first: it checks the connection, loads the template and builds props,
			// and the session below needs all of these.
			init();
			this.sender = getAuroraParam("SYSSenderEmailAddress");
			this.senderPassword = getAuroraParam("SYSSenderEmailPassword");

			// Each call builds a new Session from props, and its authenticator supplies the sender
			// credentials fetched just above.
			Session session = Session.getInstance(this.props,
					new javax.mail.Authenticator() {
						@Override
						protected PasswordAuthentication getPasswordAuthentication() {
							return new PasswordAuthentication(sender,
									senderPassword);
						}
					});

			// Introduce javax multi body
			Message message = new MimeMessage(session);
			message.setFrom(new InternetAddress(this.sender));
			// InternetAddress.parse accepts a comma-separated list, so RECEIVER may name several
			// addresses.
			message.setRecipients(Message.RecipientType.TO,
					InternetAddress.parse(this.receiver));
			message.setSubject(populateParams(emailtmpltSQL.SUBJECT(),
					"SUBJECT"));

			if (this.hasFile == false) {
				message.setContent(
						populateParams(emailtmpltSQL.CONTENT(), "PARAM"),
						"text/html; charset=utf-8");
			} else {
				// With an attachment the body becomes a multipart: the HTML text part is added
				// first, then the file part.
				Multipart multipart = new MimeMultipart();
				MimeBodyPart messageBodyPart = new MimeBodyPart();
				MimeBodyPart fileBodyPart = new MimeBodyPart();
				messageBodyPart.setText(
						populateParams(emailtmpltSQL.CONTENT(), "PARAM"),
						"utf-8", "html");

				fileBodyPart.attachFile(this.attachment);
				multipart.addBodyPart(messageBodyPart);
				multipart.addBodyPart(fileBodyPart);

				message.setContent(multipart);
			}

			// Send the message
			Transport.send(message);
			return;

		} catch (Exception ex) {
			throw ex;
		}
	}
}
