package com.selvatec.chatsdk.data.error;

/**
 * Thrown when the socket is used before init has created it.
 */
public class SocketNotInitializedException extends RuntimeException {}
