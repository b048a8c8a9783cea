/*
 * Fetches a tenant's customization by GET request to the tenant server, passing the tenant and
 * custom ids from the HParam as query parameters. A 200 response is first checked for error
 * messages, then parsed as an HttpResponseInfo whose entity string is returned; every other
 * outcome throws ErrorCustomizerException.
 */
package com.quatetix.Utility;

import com.quatetix.Model.Util.HttpResponseInfo;
import com.fasterxml.jackson.core.type.TypeReference;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Collection;

public class UiCustomizer extends Customizer {
	public static UiCustomizer INSTANCE = new UiCustomizer();

	private UiCustomizer() {
	}

	@Override
	public String customize(HParam param) throws Exception {
		String json = "";
		HttpResponse<String> response = null;
		Collection<String> errorMessages = null;
		response = HTTPUtils.builder().url(WebMisc.getIPAddr(WebMisc.Server_Mode.TENANT.toString()))
				.path("/API/tenant/customize")
				.setParams("tenantid", param.getString(Customizer.ParamKeys.TENANT_ID.toString()))
				.setParams("customid", param.getString(Customizer.ParamKeys.CUSTOM_ID.toString())).buildGet().send();
		if (response.statusCode() == 200) { // success
			String responseBody = String.valueOf(response.body());
			if (errorMessages == null) {
				errorMessages = new ArrayList<>();
			}
			// Any messages WebMisc.message finds in the body count as errors and abort before
			// parsing.
			errorMessages.addAll(WebMisc.message(responseBody));
			if (errorMessages.size() > 0) {
				throw new ErrorCustomizerException(errorMessages);
			}
			try {
				// A blank body yields null here, so getEntity throws and the catch below turns it
				// into the generic exception.
				HttpResponseInfo<String> bodyObject = Jackson.toBean(responseBody,
						new TypeReference<HttpResponseInfo<String>>() {
						});
				json = bodyObject.getEntity();
			} catch (Exception ex) {
				throw new ErrorCustomizerException("Something is wrong with the system. Please check the log");
			}

		} else { // error

			throw new Customizer.ErrorCustomizerException(
					"Something is wrong with the system. Please Contact Brightleaf Support");
		}

		return json;
	}
}
