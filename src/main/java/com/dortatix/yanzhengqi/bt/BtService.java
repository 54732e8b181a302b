package com.dortatix.yanzhengqi.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The serial-port (RFCOMM, SPP) link to the Bluetooth printer. connect() opens it on a background
 * thread; the write methods send bytes on the caller's thread once the state is STATE_CONNECTED (3).
 * A failed connect or write drops the link back to STATE_NONE.
 */
public class BtService {
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    /**
     * This is the standard Serial Port Profile UUID that SPP devices answer on.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** ESC E n: emphasised (bold) printing on (1) or off (0). */
    private static final byte[] BOLD_ON = {0x1b, 0x45, 0x01};
    private static final byte[] BOLD_OFF = {0x1b, 0x45, 0x00};

    /**
     * Null when the device has no Bluetooth service. connect still proceeds and only skips
     * cancelDiscovery.
     */
    private final BluetoothAdapter mAdapter;
    private Thread mConnectThread;
    private BluetoothSocket mSocket;
    private OutputStream mOut;
    private int mState = STATE_NONE;

    public BtService(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public synchronized int getState() {
        return mState;
    }

    /** Drops any current link and opens one to the device; the state is STATE_CONNECTING meanwhile. */
    public synchronized void connect(final BluetoothDevice device) {
        // stop() closes any open socket and clears mConnectThread. A connect thread still running
        // is thereby orphaned, and connected() drops its socket.
        stop();
        mState = STATE_CONNECTING;
        mConnectThread = new Thread("BtService-connect") {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    if (mAdapter != null) {
                        // A running discovery slows the connection, so it is cancelled first.
                        mAdapter.cancelDiscovery();
                    }
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // This call blocks until the link is up or fails, which is why it runs on this
                    // thread rather than the caller's.
                    socket.connect();
                    connected(socket, socket.getOutputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                    close(socket);
                    // Only the current connect thread may reset the state, so a stale thread
                    // cannot undo a newer connect.
                    synchronized (BtService.this) {
                        if (mConnectThread == this) {
                            mConnectThread = null;
                            mState = STATE_NONE;
                        }
                    }
                }
            }
        };
        mConnectThread.start();
    }

    private synchronized void connected(BluetoothSocket socket, OutputStream out) {
        // A connect thread counts as current only while mConnectThread still points to it.
        if (mConnectThread != Thread.currentThread()) {
            // stop() or a newer connect() came in meanwhile
            close(socket);
            return;
        }
        mConnectThread = null;
        mSocket = socket;
        mOut = out;
        mState = STATE_CONNECTED;
    }

    public synchronized void write(byte[] bytes) {
        // Bytes written while the link is not connected are dropped without notice.
        if (mState != STATE_CONNECTED) {
            return;
        }
        try {
            mOut.write(bytes);
            mOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write closes the link, and later writes are dropped until connect() is
            // called again.
            stop();
        }
    }

    /** Writes the bytes in bold (ESC E 1 ... ESC E 0) when bold is true, else as they are. */
    public synchronized void write(byte[] bytes, Boolean bold) {
        if (Boolean.TRUE.equals(bold)) {
            // For example, 5 bytes in bold become 3 + 5 + 3 = 11 bytes, sent in one write.
            byte[] out = new byte[BOLD_ON.length + bytes.length + BOLD_OFF.length];
            System.arraycopy(BOLD_ON, 0, out, 0, BOLD_ON.length);
            System.arraycopy(bytes, 0, out, BOLD_ON.length, bytes.length);
            System.arraycopy(BOLD_OFF, 0, out, BOLD_ON.length + bytes.length, BOLD_OFF.length);
            write(out);
        } else {
            write(bytes);
        }
    }

    /**
     * Writes one chunk of a print job; remaining counts the job's chunks still to go, this one
     * included, so 1 marks the last.
     */
    public synchronized void writeOut(byte[] bytes, int remaining) {
        write(bytes);
    }

    /** Closes the link; the state goes back to STATE_NONE. */
    public synchronized void stop() {
        // Clearing mConnectThread makes a connect still in progress discard its socket.
        mConnectThread = null;
        close(mSocket);
        mSocket = null;
        mOut = null;
        mState = STATE_NONE;
    }

    /**
     * Close errors are only logged, so stop() always finishes resetting the state.
     */
    private static void close(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
