/*
 * Serialises one ResponseInfo holding an OK status and a field through both the Jackson helper and
 * JsonObject. Each output must write the status as the string OK and the field under the key code.
 */
package com.quatetix.Servlet.API;

import static org.junit.Assert.assertTrue;

import com.quatetix.Servlet.API.Message.Field;
import com.quatetix.Servlet.API.Message.ResponseInfo;
import com.quatetix.Servlet.API.Utils.Jackson;
import com.quatetix.Servlet.API.Utils.JsonObject;
import com.quatetix.Servlet.API.Utils.StatusCode;

import org.junit.Test;

public class ResponseInfoJsonTest {

    @Test
    public void statusCodeIsWrittenAsItsCodeByBothSerialisers() {
        // The field gets the same text in both arguments, so the code key matches whichever one
        // the serialisers write under it.
        ResponseInfo<Void> info = ResponseInfo.<Void>builder().statusCode(StatusCode.OK)
                .fields(new Field("E00057", "E00057")).build();
        for (String json : new String[] { Jackson.toJson(info), JsonObject.toJson(info) }) {
            assertTrue(json, json.contains("\"statusCode\":\"OK\""));
            assertTrue(json, json.contains("\"code\":\"E00057\""));
        }
    }
}
