/*
 * Lists Bluetooth devices that can serve as the receipt printer and saves the one the user taps.
 * onCreate checks for an adapter, then either searches at once or asks the system to turn
 * Bluetooth on and searches from onActivityResult. searchDevices fills the list with bonded
 * devices and starts discovery, and the btFoundDevice override adds devices as they are found.
 * devices and rows are kept at the same indexes, so a tapped row position picks its device.
 * chooseDevice saves that device's address and name, sets AppInfo.btAddress, asks PrintQueue to
 * connect and closes the screen.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.AppInfo;
import com.dortatix.yanzhengqi.bt.BluetoothActivity;
import com.dortatix.yanzhengqi.print.PrintQueue;
import com.dortatix.yanzhengqi.print.PrintUtil;
import com.dortatix.yanzhengqi.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择打印机: paired and newly found Bluetooth devices; a tap makes the device the default printer
 * and connects to it.
 */
public class BLuetoothListActivity extends BluetoothActivity {
    /**
     * Request code that onActivityResult matches to the enable-Bluetooth prompt.
     */
    public static final int OPEN_BLUETOOTH_REQUEST = 100;

    @ViewInject(R.id.titlebar)
    TitleBarView mTitlebar;
    @ViewInject(R.id.lv_device)
    ListView lv_device;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Parallel to rows: addDevice appends to both together, so row i of the list shows
     * devices.get(i), which the click listener relies on.
     */
    private List<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
    private List<String> rows = new ArrayList<String>();
    /**
     * Wraps rows itself, so edits to rows show only after notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bluetooth_list);
        ViewUtils.inject(this);
        mTitlebar.setTitle("选择打印机");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        lv_device.setAdapter(adapter);
        lv_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseDevice(devices.get(position));
            }
        });
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter gives null on hardware without Bluetooth; the return stops the calls
        // below from running on null.
        if (mBluetoothAdapter == null) {
            showToast("该设备不支持蓝牙");
            finish();
            return;
        }
        if (mBluetoothAdapter.isEnabled()) {
            searchDevices();
        } else {
            // Bluetooth is off: the system prompt's answer comes back in onActivityResult with
            // OPEN_BLUETOOTH_REQUEST.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), OPEN_BLUETOOTH_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OPEN_BLUETOOTH_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                searchDevices();
            } else {
                showToast("您已拒绝使用蓝牙");
                finish();
            }
        }
    }

    /** lists the paired devices and starts looking for others */
    private void searchDevices() {
        // Both lists are cleared together so they stay aligned when a search is run again.
        devices.clear();
        rows.clear();
        for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        adapter.notifyDataSetChanged();
        // Cancelling a running scan first means startDiscovery begins a fresh one.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Skips null and any address already listed, so a bonded device that discovery reports again
     * appears once; the row is name and address on two lines, or the address alone when the name
     * is null.
     */
    private void addDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        for (BluetoothDevice known : devices) {
            if (known.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        devices.add(device);
        String name = device.getName();
        rows.add(name == null ? device.getAddress() : name + "\n" + device.getAddress());
    }

    @Override
    public void btFoundDevice(Intent intent) {
        // The found device comes from the intent's EXTRA_DEVICE; if absent it is null and
        // addDevice ignores it.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        addDevice(device);
        adapter.notifyDataSetChanged();
    }

    private void chooseDevice(BluetoothDevice device) {
        // Stops the scan so it does not keep running while PrintQueue connects.
        mBluetoothAdapter.cancelDiscovery();
        // A null name is saved and shown as an empty string rather than "null".
        String name = device.getName() == null ? "" : device.getName();
        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), device.getAddress());
        PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), name);
        // AppInfo.btAddress is set next to the saved preference so the connect below uses the new
        // printer at once.
        AppInfo.btAddress = device.getAddress();
        PrintQueue.getQueue(getApplicationContext()).tryConnect();
        showToast("已选择打印机 " + name);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when onCreate closed early on a device without Bluetooth.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }
}
