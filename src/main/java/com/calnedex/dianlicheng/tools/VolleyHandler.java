/*
 * Callback pair for one request: the response body on success, or the error's text on failure.
 */
package com.calnedex.dianlicheng.tools;

public interface VolleyHandler<T> {
    void reqSuccess(T res);

    void reqError(String res);
}
