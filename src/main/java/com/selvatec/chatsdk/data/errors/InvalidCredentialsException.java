/*
 * Checked exception for invalid provided data, optionally carrying a message passed to Exception.
 */
package com.selvatec.chatsdk.data.errors;

/*
 * Provided data is invalid
 * */
public class InvalidCredentialsException extends Exception {
    public InvalidCredentialsException() {
    }

    public InvalidCredentialsException(String message) {
        super(message);
    }
}
