// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): the paired
// (bonded) Bluetooth devices of the platform's adapter, as printer connections.
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.util.Set;

public class BluetoothPrintersConnections {

    /** The first paired device that accepts a connection, connected; null if none does. */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothConnection[] connections = new BluetoothPrintersConnections().getList();
        if (connections == null) return null;
        for (BluetoothConnection connection : connections) {
            try {
                return connection.connect();
            } catch (EscPosConnectionException e) {
                // try the next paired device
            }
        }
        return null;
    }

    /** Null when there is no enabled adapter or the paired devices may not be read. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return null;
        Set<BluetoothDevice> bonded;
        try {
            bonded = adapter.getBondedDevices();
        } catch (SecurityException e) {
            return null;
        }
        if (bonded == null) return null;
        BluetoothConnection[] connections = new BluetoothConnection[bonded.size()];
        int i = 0;
        // Every bonded device is listed in this stub; the library keeps only devices whose
        // Bluetooth class is imaging.
        for (BluetoothDevice device : bonded) connections[i++] = new BluetoothConnection(device);
        return connections;
    }
}
