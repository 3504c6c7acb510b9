// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): a printer that takes commands
// and images.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public interface ZebraPrinter {

    /**
     * This returns BluetoothConnection here; the library returns its general Connection interface.
     */
    com.zebra.sdk.comm.BluetoothConnection getConnection();

    void sendCommand(String command) throws ConnectionException;

    void sendCommand(String command, String encoding) throws ConnectionException, UnsupportedEncodingException;

    void printImage(String imageFilePath, int x, int y) throws ConnectionException, IOException;

    void printImage(ZebraImageAndroid image, int x, int y, int width, int height, boolean insideFormat)
            throws ConnectionException;
}
