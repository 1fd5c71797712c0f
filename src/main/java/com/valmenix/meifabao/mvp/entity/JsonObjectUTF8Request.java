/*
 * Volley JSON-object request that decodes every response body as UTF-8 instead of the charset
 * named in its headers. Bad encoding or malformed JSON becomes a ParseError that goes to the error
 * listener.
 */
package com.valmenix.meifabao.mvp.entity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectUTF8Request extends JsonObjectRequest {
    /**
     * The base constructor picks GET when jsonRequest is null and POST otherwise.
     */
    public JsonObjectUTF8Request(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            String jsonString = new String(response.data, "utf8");
            JSONObject jsonObject = new JSONObject(jsonString);
            // Cache headers are still parsed from the response, so Volley's normal caching rules
            // apply to the decoded result.
            result = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }
        return result;
    }
}
