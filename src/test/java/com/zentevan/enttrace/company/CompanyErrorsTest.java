/*
 * Checks how the ApiError Factory builds an error from a response status, an HTTP error code or a
 * thrown exception, and what ErrorMessages says about each kind: the text shown to the user and
 * whether a retry is offered. A second test serializes JsonpWrapper with fastjson, with and
 * without a callback name, both alone and nested in a map.
 */
package com.zentevan.enttrace.company;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.net.SocketTimeoutException;
import java.util.Collections;

import unnamed.ApiError;
import unnamed.ApiException;
import unnamed.ErrorMessages;
import unnamed.JsonpWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The error kinds and their messages, and the JSONP wrapper through fastjson. */
public class CompanyErrorsTest {

    @Test
    public void errorKinds_comeFromStatusesAndExceptions_withTheirMessages() {
        assertSame(ApiError.NoData.INSTANCE, ApiError.Factory.fromStatus(210, "x"));
        // Status 301 becomes a server error whose message carries the status in brackets and which
        // is not retryable, while error code 502 passed to fromError is retryable.
        ApiError server = ApiError.Factory.fromStatus(301, "moved");
        assertEquals("Server error (301)", ErrorMessages.message(server));
        assertFalse(ErrorMessages.isRetryable(server));
        assertTrue(ErrorMessages.isRetryable(ApiError.Factory.fromError(502)));
        assertEquals("Not authorized", ErrorMessages.message(ApiError.Factory.fromError(403)));

        // An ApiException given to fromThrowable becomes a Network error, and that kind counts as
        // retryable.
        ApiError offline = ApiError.Factory.fromThrowable(new ApiException("refused"));
        assertTrue(offline instanceof ApiError.Network);
        assertTrue(ErrorMessages.isRetryable(offline));
        assertEquals("The server took too long to answer", ErrorMessages.message(ApiError.Factory.fromException(new SocketTimeoutException())));
        assertEquals("The server sent no data", ErrorMessages.message(ApiError.EmptyBody.INSTANCE));
        assertEquals("No data found", ErrorMessages.message(ApiError.NoData.INSTANCE));
        assertEquals("Something went wrong", ErrorMessages.message(ApiError.Factory.fromThrowable(new RuntimeException())));
    }

    @Test
    public void jsonpWrapper_wrapsTheValueInItsCallback() {
        JsonpWrapper wrapper = new JsonpWrapper(Collections.singletonMap("name", "Northwind"));
        assertEquals("{\"name\":\"Northwind\"}", JSON.toJSONString(wrapper));
        // Without a callback name the wrapper writes only the value's JSON; once a name is set the
        // JSON is wrapped as name(...), and inside a map that text is written raw as the field
        // value, not as a quoted string.
        wrapper.setCallbackName("show");
        assertEquals("show({\"name\":\"Northwind\"})", JSON.toJSONString(wrapper));
        assertEquals("{\"page\":show({\"name\":\"Northwind\"})}", JSON.toJSONString(Collections.singletonMap("page", wrapper)));
    }
}
