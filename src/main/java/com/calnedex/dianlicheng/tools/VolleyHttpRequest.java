/*
 * Runs GET requests through a single Volley queue created on first use and turns each response or
 * error into a VolleyHandler call.
 */
package com.calnedex.dianlicheng.tools;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calnedex.dianlicheng.HandApplication;

public class VolleyHttpRequest {

    private static RequestQueue queue;

    /** Adds the request to the one queue that the whole app shares. */
    public static void add(Request<?> request) {
        // Built from the application rather than an activity, so the queue outlives any one
        // screen; HandApplication.onCreate must already have run.
        if (queue == null) {
            queue = Volley.newRequestQueue(HandApplication.getInstance());
        }
        queue.add(request);
    }

    public static void String_request(String url, final VolleyHandler<String> handler) {
        add(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                handler.reqSuccess(res);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The handler receives only error.toString(), not the VolleyError itself.
                handler.reqError(error.toString());
            }
        }));
    }
}
