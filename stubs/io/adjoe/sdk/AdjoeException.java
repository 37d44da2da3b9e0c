/* Stand-in for the Adjoe offer wall SDK's error type (io.adjoe.sdk.AdjoeException). */
package io.adjoe.sdk;

public class AdjoeException extends Exception {

    public AdjoeException(String message) {
        super(message);
    }
}
