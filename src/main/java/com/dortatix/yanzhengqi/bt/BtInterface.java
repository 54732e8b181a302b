/*
 * Bluetooth event callbacks; each receives the Intent reporting that status, discovery,
 * found-device, bonding or pairing event.
 */
package com.dortatix.yanzhengqi.bt;

import android.content.Intent;

public interface BtInterface {
    void btStatusChanged(Intent intent);
    void btStartDiscovery(Intent intent);
    void btFoundDevice(Intent intent);
    void btFinishDiscovery(Intent intent);
    void btBondStatusChange(Intent intent);
    void btPairingRequest(Intent intent);
}
