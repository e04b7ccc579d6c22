/*
 * Volley request that hands back the raw response body as bytes. Volley calls
 * parseNetworkResponse, which stores the response headers in the public field and wraps the body
 * with a cache entry built from those headers. Volley then calls deliverResponse, which passes the
 * bytes to the stored listener.
 */
package com.raldabex.helper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

class InputStreamVolleyRequest extends Request<byte[]>{

    private Map<String, String> params;
    private Response.Listener<byte[]> listener;

    public Map<String, String> responseHeaders;


    protected InputStreamVolleyRequest() {
        super(Method.GET, null, null);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {

        // Callers read this field after the request completes to see headers the byte result does
        // not carry.
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
