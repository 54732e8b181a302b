/*
 * Runs a scan loop on the older Camera API. The camera opens only once the activity is resumed and
 * its preview surface exists, each preview frame goes to ZXing's QRCodeReader, and the first frame
 * that decodes starts a server lookup with the merchant id. The handling flag lets only one lookup
 * run at a time. On success the result goes to QRPersist and QRActivity opens; on failure an alert
 * is shown, and scanning resumes when the window gets focus back.
 */
package com.dortatix.yanzhengqi.utils.Zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.QRActivity;
import com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeActivity;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.QRModel;
import com.dortatix.yanzhengqi.mobles.QRPersist;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.view.TitleBarView;

import java.io.IOException;

/**
 * 扫一扫: decodes the camera preview frames as QR codes. The code read is the customer's id; his
 * tickets at this merchant are looked up and shown on QRActivity.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @ViewInject(R.id.titlebar)
    TitleBarView mTitlebar;
    @ViewInject(R.id.preview_view)
    SurfaceView preview_view;

    private Camera camera;
    /**
     * Lets onResume reopen the camera when the surface survived a pause, since surfaceCreated is
     * not called again in that case.
     */
    private boolean hasSurface;
    /** true while a code is being looked up, so further frames are not decoded */
    private boolean handling;
    /** set after a failed lookup: scanning resumes once the alert is closed */
    private boolean waitRetry;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture);
        ViewUtils.inject(this);
        mTitlebar.setTitle("扫一扫");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // the other half of ExchangeCodeActivity's 扫码兑换: the scanner hands over to the code screen
        mTitlebar.setRightBtnTitle("兑换码");
        mTitlebar.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureActivity.this, ExchangeCodeActivity.class));
                finish();
            }
        });
        // surfaceCreated opens the camera the first time; later resumes rely on hasSurface
        // instead.
        preview_view.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera(preview_view.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Releasing the camera on every pause frees it for other apps; onResume opens it again if
        // the surface is still there.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice when the surface is reported again without
        // having been destroyed.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is released in onPause.
        hasSurface = false;
    }

    private void openCamera(SurfaceHolder holder) {
        // Already open, so return; Camera.open gives exclusive access and a second call would
        // fail.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only the preview shown on screen. The frame bytes stay unrotated, which QR
            // decoding tolerates because QR codes can be read in any orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            // Releases a camera that opened but could not start its preview.
            closeCamera();
        } catch (RuntimeException e) {
            // the camera is in use or its permission was refused
            e.printStackTrace();
            closeCamera();
            MyToast.show("请打开相机权限", this);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Stays true from the first decoded frame until a failed lookup's alert is closed or the
        // activity finishes, so frames that arrive meanwhile are skipped.
        if (handling || data == null) {
            return;
        }
        // The first width x height bytes of the default preview format are luminance, which is
        // what the decoder reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String code = decode(data, size.width, size.height);
        if (code != null) {
            LogUtils.e("scan code==" + code);
            // Set before the request starts, so frames still being delivered do not start a second
            // lookup.
            handling = true;
            DialogUtil.showProgressDialog(this);
            UserService.getInstance().QRLogin(this, code, UserPersist.getUserBean().merId, qrCallback);
        }
    }

    /** the text of the QR code in the frame (YUV, luminance first), or null when none is read */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop covers the whole frame at offset 0,0; false means the image is not
            // mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } catch (IllegalArgumentException e) {
            // Handled like an undecodable frame, so one bad frame does not stop the scan loop.
            return null;
        } finally {
            // In finally, so whatever the reader kept from this frame is cleared before the next
            // one.
            reader.reset();
        }
    }

    private ModelBase.OnResult qrCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                // The result travels to QRActivity through QRPersist, so it is saved before that
                // activity starts; the intent carries only the type.
                QRPersist.saveQR((QRModel) model);
                Intent intent = new Intent(CaptureActivity.this, QRActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                finish();
            } else {
                // handling stays true, so no frame is decoded while the alert is open.
                waitRetry = true;
                DialogUtil.showQRAlterDialog(CaptureActivity.this);
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // the alert took the focus; it comes back when "重试" closes it
        if (hasFocus && waitRetry) {
            // Clearing handling lets the next preview frame be decoded; waitRetry is cleared too,
            // so later focus changes do not repeat this.
            waitRetry = false;
            handling = false;
        }
    }
}
