/*
 * Sends print jobs to a Bluetooth printer through one shared instance, where a job is an ordered
 * list of byte arrays. The connection goes through the imported bt.BtService, which is created
 * lazily. A caller passes a job to add, which stores or appends it and then calls a print method.
 * If the service is not in STATE_CONNECTED and AppInfo.btAddress is set, print only starts a
 * connection and keeps the data for a later call. Once connected, print drains the queue head
 * first, writing and removing each array. disconnect drops the service and the adapter, so the
 * next call rebuilds them.
 */
package com.dortatix.yanzhengqi.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.OnConnectCallBack;
import com.dortatix.yanzhengqi.base.AppInfo;
import com.dortatix.yanzhengqi.bt.BtService;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import java.util.ArrayList;


public class PrintQueue {
    /**
     * Assigned only while still null, so contexts passed to later getQueue calls are ignored;
     * BtService in this document passes its application context.
     */
    private static Context mContext;
    /**
     * Looked up lazily from BluetoothAdapter.getDefaultAdapter() and cleared by disconnect.
     */
    private BluetoothAdapter mAdapter;
    /**
     * Pending job from add(list, callback). It is moved into mQueue only when print(callback)
     * finds the printer connected, so it survives a call that merely starts connecting; a newer
     * add replaces it.
     */
    private ArrayList<byte[]> bytesListM;
    /**
     * Arrays waiting to be written, consumed head first; created on the first add call.
     */
    private ArrayList<byte[]> mQueue;
    /**
     * Connection service, created on first use with mContext and discarded by disconnect.
     */
    private BtService mBtService = null;

    /**
     * Set by getConnectCallBack; the print methods report to their own callback argument instead.
     */
    private OnConnectCallBack onConnectState;
    private static PrintQueue mInstance;

    private PrintQueue() {

    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static PrintQueue getQueue(Context context) {
        if (mInstance == null) {
            mInstance = new PrintQueue();
        }
        if (mContext == null) {
            mContext = context;
        }
        return mInstance;
    }

    /**
     * Replaces any pending job with bytesList rather than appending to it, then reports the
     * connection state and prints if the printer is connected.
     */
    public synchronized void add(ArrayList<byte[]> bytesList, OnConnectCallBack onConnectCallBack) {
        if (mQueue == null) {
            mQueue = new ArrayList<byte[]>();
        }
        bytesListM = bytesList;


        print(onConnectCallBack);
    }

    /**
     * Unlike the callback overload, this appends to whatever is already queued; a null list just
     * retries printing the existing queue.
     */
    public synchronized void add(ArrayList<byte[]> bytesList,Boolean isBold) {
        if (mQueue == null) {
            mQueue = new ArrayList<byte[]>();
        }
        if (bytesList != null) {
            mQueue.addAll(bytesList);
        }
        print(isBold);
    }

    /**
     * Reports the current state to the callback and records it in UserPersist before deciding
     * anything. A null callback throws inside the try and the exception is swallowed, so nothing
     * else happens.
     */
    public synchronized void print(OnConnectCallBack onConnectCallBack) {
        try {
            if (mAdapter == null) mAdapter = BluetoothAdapter
                    .getDefaultAdapter();
            if (mBtService == null) mBtService = new BtService(mContext);
            LogUtils.e("连接状态===" + mBtService.getState());
            onConnectCallBack.getConnectState(mBtService.getState());
            UserPersist.setBloothConnectState(mBtService.getState());
            // state 3 means the printer is connected
            if (mBtService.getState() != BtService.STATE_CONNECTED) {
                // Without a stored address nothing happens and the pending job keeps waiting.
                if (!TextUtils.isEmpty(AppInfo.btAddress)) {
                    BluetoothDevice device = mAdapter
                            .getRemoteDevice(AppInfo.btAddress);
                    mBtService.connect(device);
                }
        } else {
            // Clearing first drops leftovers from an earlier run in favour of the new job; with no
            // pending job, those leftovers are drained instead.
            if (bytesListM != null) {
                if (mQueue != null && mQueue.size() > 0) {
                    mQueue.clear();
                }
                mQueue.addAll(bytesListM);
                // Nulling the pending job means it is sent only once.
                bytesListM = null;
            }
            // Writes head first so the bytes reach the printer in order. writeOut also gets the
            // count still queued: a three-array job passes 3, then 2, then 1.
            while (mQueue != null && mQueue.size() > 0) {
                LogUtils.e("mQueue.size()==" + mQueue.size());
                mBtService.writeOut(mQueue.get(0), mQueue.size());
                mQueue.remove(0);
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Acts only on a non-empty queue. When the service is not connected but no address is stored,
     * the else branch runs and writes to the service anyway.
     */
    public synchronized void print(Boolean isBole) {
        try {

            if (mQueue != null && mQueue.size() > 0) {
                if (mAdapter == null) mAdapter = BluetoothAdapter
                        .getDefaultAdapter();
                if (mBtService == null) mBtService = new BtService(mContext);
                if (mBtService.getState() != BtService.STATE_CONNECTED&&!TextUtils.isEmpty(AppInfo.btAddress)) {
                    BluetoothDevice device = mAdapter
                            .getRemoteDevice(AppInfo.btAddress);
                    mBtService.connect(device);
                } else {
                    // Every array is written with the same isBole flag and then removed.
                    while (mQueue.size() > 0) {
                        mBtService.write(mQueue.get(0), isBole);
                        mQueue.remove(0);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the service and drops both references, so the next print, write or tryConnect builds
     * new ones; mContext and the queued data are kept.
     */
    public void disconnect() {
        try {

            if (mBtService != null) {
                mBtService.stop();
                mBtService = null;
            }
            if (mAdapter != null) {
                mAdapter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void tryConnect() {
        try {
            if (!TextUtils.isEmpty(AppInfo.btAddress)) {
                if (mAdapter == null) mAdapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on devices without Bluetooth, hence this guard.
                if (mAdapter != null) {
                    if (mBtService == null) mBtService = new BtService(mContext);
                    if (mBtService.getState() != BtService.STATE_CONNECTED&&!TextUtils.isEmpty(AppInfo.btAddress)) {
                        BluetoothDevice device = mAdapter
                                .getRemoteDevice(AppInfo.btAddress);
                        mBtService.connect(device);
                    }

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one array at once, bypassing the queue. If a connection has to be started, these bytes
     * are dropped rather than kept; null or empty input does nothing.
     */
    public void write(byte[] bytes) {

        try {

            if (bytes != null && bytes.length > 0) {
                if (mAdapter == null) mAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBtService == null) mBtService = new BtService(mContext);
                if (mBtService.getState() != BtService.STATE_CONNECTED&&!TextUtils.isEmpty(AppInfo.btAddress)) {
                    BluetoothDevice device = mAdapter
                            .getRemoteDevice(AppInfo.btAddress);
                    mBtService.connect(device);
                } else {
                    mBtService.write(bytes);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getConnectCallBack(OnConnectCallBack onConnectCallBack) {
        this.onConnectState = onConnectCallBack;
    }

}
