package com.calnedex.dianlicheng.tools;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calnedex.dianlicheng.HandApplication;

public class VolleyHttpRequest {

    private static RequestQueue queue;

    public static void String_request(String url, final VolleyHandler<String> handler) {
        if (queue == null) {
            queue = Volley.newRequestQueue(HandApplication.getInstance());
        }
        queue.add(new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                handler.reqSuccess(res);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.reqError(error.toString());
            }
        }));
    }
}
