/*
 * Checked exception with no message and no fields; only its type carries meaning.
 */
package com.selvatec.chatsdk.data.errors;

public class InvalidViewException extends Exception {}
