package com.dortatix.yanzhengqi.bt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortatix.yanzhengqi.MainController;
import com.dortatix.yanzhengqi.print.PrintUtil;
import com.dortatix.yanzhengqi.utils.MyToast;

/**
 * Base of the screens that use the Bluetooth printer: while the screen exists it receives the
 * Bluetooth broadcasts and hands each to the matching BtInterface method (empty here); on creation
 * it gets a saved printer ready.
 */
public class BluetoothActivity extends Activity implements BtInterface {
    /**
     * Request code of the enable-Bluetooth prompt; subclasses check for it in onActivityResult.
     */
    public static final int OPEN_BLUETOOTH_REQUEST = 100;

    private BroadcastReceiver mBtReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each action handled here must also be added to the filter in onCreate, or it is
            // never delivered.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                btStatusChanged(intent);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                btStartDiscovery(intent);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                btFoundDevice(intent);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                btFinishDiscovery(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                btBondStatusChange(intent);
            } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
                btPairingRequest(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // The receiver is registered for the whole life of the screen and removed in onDestroy.
        // The two calls must stay paired, because unregistering a receiver that was never
        // registered throws.
        registerReceiver(mBtReceiver, filter);
        // With a printer saved, the screen gets it ready: Bluetooth on, it connects; off, it asks to
        // switch Bluetooth on (request 100, answered in the screen's onActivityResult).
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is null on devices without Bluetooth. In that case, or when no printer
        // address is saved, nothing is started.
        if (adapter != null && !TextUtils.isEmpty(PrintUtil.getDefaultBluethoothDeviceAddress(getApplicationContext()))) {
            if (adapter.isEnabled()) {
                MainController.initM(this);
            } else {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), OPEN_BLUETOOTH_REQUEST);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(mBtReceiver);
        super.onDestroy();
    }

    public void showToast(String msg) {
        MyToast.show(msg, this);
    }

    /**
     * The bt* handlers do nothing here; subclasses override only the ones they need.
     */
    @Override
    public void btStatusChanged(Intent intent) {
    }

    @Override
    public void btStartDiscovery(Intent intent) {
    }

    @Override
    public void btFoundDevice(Intent intent) {
    }

    @Override
    public void btFinishDiscovery(Intent intent) {
    }

    @Override
    public void btBondStatusChange(Intent intent) {
    }

    @Override
    public void btPairingRequest(Intent intent) {
    }
}
