package com.tordera.certificateAuthority.endUser;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Scan results go straight to native code. Android calls onLeScan on a Binder thread, possibly
 * once per advertisement, so the same device can be reported many times.
 */
class NativeLeScanCallback implements BluetoothAdapter.LeScanCallback {
    /**
     * Вызывается когда происходит сканирование bluetooth устройств.
     *
     * @param bluetoothDevice       устроство bluetooth
     * @param rssi                  мощность сигнала
     * @param scanRecord            результат сканирования
     */
    @Override
    public native void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord);
}
