// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): thrown when the printer link
// cannot be opened or written.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
