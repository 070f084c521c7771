package com.cynemex.network;

/**
 * A reply of the server that is not a success: its code and message. Subscribers receive this
 * error itself as the Throwable.
 */
public class RequestError extends RuntimeException {

    /** The server's "log in again" code (missing or unknown token). */
    public static final int CODE_RELOGIN = 401;

    private final int errCode;

    public RequestError(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
