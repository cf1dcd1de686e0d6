/*
 * An immutable pair of a native session handle and the client data bytes. The handle can be read
 * only inside the package, while GetData is public and returns the same array the constructor
 * received.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

/**
 * A client session of the library: the native session handle and the client data that is sent
 * to the server to open the session there.
 */
public class EndUserSession {
    private final long handle;
    private final byte[] data;

    EndUserSession(long handle, byte[] data) {
        this.handle = handle;
        this.data = data;
    }

    long GetHandle() {
        return handle;
    }

    public byte[] GetData() {
        return data;
    }
}
