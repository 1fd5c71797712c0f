/*
 * Shows a camera preview and tries to decode each preview frame as a QR code, returning the first
 * text found. The camera is opened from surfaceCreated and, once a surface exists, from onResume.
 * It is closed from onPause and surfaceDestroyed. Null checks in openCamera and closeCamera make
 * repeated calls harmless. A successful decode closes the camera before finishing, so no further
 * frames arrive.
 */
package com.valmenix.meifabao.view.zbar;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valmenix.meifabao.R;

import java.io.IOException;

/**
 * Shows the camera preview and decodes each preview frame as a QR code. The first code found is
 * returned with RESULT_OK under "ZBARCODE".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceHolder holder;
    /**
     * Records whether the preview surface exists; onResume checks it because the preview cannot
     * start without a display.
     */
    private boolean hasSurface = false;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        holder = ((SurfaceView) findViewById(R.id.surface_capture_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // Keeps a second call from opening the camera again while it is held.
        if (camera != null) {
            return;
        }
        try {
            // Opens the first back-facing camera.
            camera = Camera.open();
            // Rotates only the displayed preview by 90 degrees; the frames passed to
            // onPreviewFrame stay in sensor orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Removes the callback before stopping, so no frame reaches onPreviewFrame after
            // release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses the whole frame: the first width × height luminance bytes of the preview data, read
        // without mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            closeCamera();
            Intent intent = new Intent();
            intent.putExtra("ZBARCODE", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        } finally {
            // Resets the reader after every attempt, found or not, so no state carries into the
            // next frame.
            reader.reset();
        }
    }
}
