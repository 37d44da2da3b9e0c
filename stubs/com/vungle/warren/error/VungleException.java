/* Stand-in for the Vungle ad SDK's error type (com.vungle.warren.error.VungleException), passed to
 * the callbacks' onError. */
package com.vungle.warren.error;

public class VungleException extends Exception {

    public VungleException(String message) {
        super(message);
    }
}
