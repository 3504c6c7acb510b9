// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): a printer
// reached over the platform's Bluetooth RFCOMM socket (Serial Port Profile).
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnection extends DeviceConnection {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public boolean isConnected() {
        return socket != null && socket.isConnected() && super.isConnected();
    }

    @Override
    public BluetoothConnection connect() throws EscPosConnectionException {
        if (isConnected()) return this;
        if (device == null) throw new EscPosConnectionException("Bluetooth device is not connected.");
        try {
            // Always the Serial Port Profile UUID with discovery left running; the library falls
            // back to the device's first advertised UUID and cancels discovery first.
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            outputStream = socket.getOutputStream();
        } catch (IOException | SecurityException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to connect to bluetooth device.");
        }
        return this;
    }

    @Override
    public BluetoothConnection disconnect() {
        outputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
        return this;
    }
}
