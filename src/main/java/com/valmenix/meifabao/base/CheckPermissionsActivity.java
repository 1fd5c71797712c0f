/*
 * On each onResume, while no permission answer has come back yet, this collects the listed
 * permissions that are not granted and requests them together under code 0. The first result for
 * that code turns checking off for the rest of this activity instance, whatever the user answered.
 */
package com.valmenix.meifabao.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * On resume, asks for the runtime permissions the app's jobs need (location, camera, storage,
 * phone state) that are not granted yet. Once the user has answered it asks no more.
 */
public class CheckPermissionsActivity extends BaseActivity {

    /**
     * The array is protected, so a subclass may replace or extend it, and onResume checks whatever
     * it holds.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * This is an instance field, so a recreated activity starts with checking on again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        // When every permission is already granted nothing is requested and no result arrives, so
        // isNeedCheck stays true and the check repeats on each resume.
        if (!deniedList.isEmpty()) {
            ActivityCompat.requestPermissions(this, deniedList.toArray(new String[deniedList.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer, a denial included, stops further requests from this instance.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            isNeedCheck = false;
        }
    }
}
