// Stand-in for the Zebra Link-OS SDK (vendor jar, on no registry): a printer reached by its MAC
// address over the platform's Bluetooth RFCOMM socket (Serial Port Profile).
package com.zebra.sdk.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothConnection {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private final String macAddress;
    private BluetoothSocket socket;
    private OutputStream outputStream;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    public void open() throws ConnectionException {
        if (isConnected()) return;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) throw new ConnectionException("Bluetooth is not available");
        try {
            socket = adapter.getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            close();
            throw new ConnectionException("Could not connect to " + macAddress + ": " + e.getMessage());
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && outputStream != null;
    }

    public void write(byte[] data) throws ConnectionException {
        if (!isConnected()) throw new ConnectionException("The connection is not open");
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    /**
     * No exception is declared here; the library's close throws ConnectionException.
     */
    public void close() {
        outputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
