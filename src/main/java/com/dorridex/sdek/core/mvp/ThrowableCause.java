package com.dorridex.sdek.core.mvp;

import androidx.annotation.NonNull;

import retrofit2.HttpException;

/**
 * Reads what a failure means for the user: an expired session, or the message to show.
 */
public final class ThrowableCause {
    private static final int HTTP_UNAUTHORIZED = 401;

    private ThrowableCause() {
    }

    /**
     * True when the server answered 401 anywhere in the cause chain.
     */
    public static boolean isUnauthorized(@NonNull final Throwable throwable) {
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof HttpException && ((HttpException) cause).code() == HTTP_UNAUTHORIZED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The message of the deepest cause that has one, else the failure's class name.
     */
    @NonNull
    public static String getErrorMessage(@NonNull final Throwable throwable) {
        String message = null;
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause.getMessage() != null) {
                message = cause.getMessage();
            }
        }
        return message != null ? message : throwable.getClass().getSimpleName();
    }
}
