// Stands in for the Facebook SDK's FacebookException (the SDK's sign-in service is not rebuilt).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
