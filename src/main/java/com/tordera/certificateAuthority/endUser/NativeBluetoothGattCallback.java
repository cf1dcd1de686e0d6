package com.tordera.certificateAuthority.endUser;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Every GATT callback is implemented in native code, so this class holds no Java state. Whatever
 * the native side does with the BluetoothGatt and characteristic it receives happens outside this
 * file. The callbacks arrive on a Binder thread, not on the main thread.
 */
class NativeBluetoothGattCallback extends BluetoothGattCallback {
    /**
     * Вызывается когла изменится характеристика в устройстве
     *
     * @param bluetoothGatt       текущее соеденение к устройству
     * @param bluetoothGattChar   измененная характеристика
     */
    @Override
    public native void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattChar);

    /***
     * Вызывается когда был произведен запрос на запись или завершена.
     *
     * @param bluetoothGatt     текущее соеденение к устройству
     * @param bluetoothGattChar измененная характеристика
     * @param status            статус записи
     */
    @Override
    public native void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattChar, int status);

    /**
     * Вызывается когда произошла проверка зечения соеденение.
     * Может вызвать к ошибке или положительному результату, зависит от статуса.
     *
     * @param bluetoothGatt текущее соеденение к устройству
     * @param status        статус соеденения
     * @param newState      состояние
     */
    @Override
    public native void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState);

    /**
     * Вызывается когда произошло обновление.
     *
     * @param bluetoothGatt текущее соеденение к устройству
     * @param status        статус обновления
     */
    @Override
    public native void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status);
}
