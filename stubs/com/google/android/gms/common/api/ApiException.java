/* Stand-in for Google Play services' ApiException (com.google.android.gms.common.api.ApiException):
 * a failure with a CommonStatusCodes status code. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": " + CommonStatusCodes.getStatusCodeString(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
