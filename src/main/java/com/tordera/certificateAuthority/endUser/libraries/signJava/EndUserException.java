/*
 * Checked exception for this library that can carry an integer error code next to its message.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

public class EndUserException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 unless the (String, int) constructor is used.
     */
    private int errorCode = 0;

    public EndUserException()
    {}

    public EndUserException(String message)
    {
        super(message);
    }

    public EndUserException(String message, int errorCode)
    {
        super(message);
        this.errorCode = errorCode;
    }

    public EndUserException(String message, Throwable throwable)
    {
        super(message, throwable);
    }

    public EndUserException(Throwable throwable)
    {
        super(throwable);
    }

    /**
     * Returns 0 for exceptions built by any other constructor.
     */
    public int GetErrorCode() { return(this.errorCode); }
}
