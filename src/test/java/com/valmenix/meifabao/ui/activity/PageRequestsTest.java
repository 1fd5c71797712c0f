/*
 * Each test feeds a JSON message into page.webViewClient.receive as the page's bridge would and
 * then idles the looper. It plays the screens the app starts (gallery, crop, camera capture, the
 * WeChat pay entry, publish) by building them from the captured intents and handing their results
 * back with receiveResult. What the page was told is read from the last JavaScript evaluated on
 * its WebView and unwrapped by answer(). Test images come from jpeg(), and uploads come back as
 * URLs under the server's images/ path. setUp opens WebViewActivity on about:blank, so only the
 * bridge is exercised.
 */
package com.valmenix.meifabao.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.soundcloud.android.crop.CropImageActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.TestServer;
import com.valmenix.meifabao.view.imagepick.CustomGalleryActivity;
import com.valmenix.meifabao.view.zbar.CaptureActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/** Page requests sent through the bridge to WebViewActivity: photo (5), location (6), scan (20), pay (7) and publish (9). */
@RunWith(RobolectricTestRunner.class)
public class PageRequestsTest {

    /**
     * The server's base URL, the prefix expected on every uploaded image URL.
     */
    private String base;
    private WebViewActivity page;

    @Before
    public void setUp() {
        base = TestServer.get().baseUrl();
        // about:blank loads nothing from the server, so the only traffic is what the bridge
        // requests cause.
        page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.URL, "about:blank")).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromTheAlbumIsCroppedAndUploadedAndThePageGetsItsUrl() throws Exception {
        // The 1.5 ratio reaches the crop as aspect_x 15, as asserted below.
        ask(5, "{\"ratio\":1.5}");
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The sheet lists the camera at item 0 and the album at item 1.
        assertEquals("[拍照, 相册]", Arrays.toString(sheet.getItems()));
        sheet.clickOnItem(1);
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();

        File photo = jpeg(new File(page.getCacheDir(), "album.jpg"), 60, 40);
        // Registers a provider under the "media" authority so the gallery's image query gets one
        // row holding this photo's path, whatever projection, selection or order it asks for.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor images = new MatrixCursor(projection);
                images.addRow(new Object[]{photo.getPath()});
                return images;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The gallery is built from the very intent the page started, so it sees the same extras.
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, pick.intent).setup().get();
        GridView grid = gallery.findViewById(R.id.grid_gallery);
        // Tapping the first cell sets the gallery's result, which is then handed back to the page.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(page).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop's input is the file that was picked, compared as a path.
        assertEquals(photo.getPath(), new File(crop.intent.getData().getPath()).getPath());
        assertEquals(15, crop.intent.getIntExtra("aspect_x", 0));
        // A 150x100 crop, matching the 1.5 ratio.
        crop(page, crop, 150, 100);

        // The answer is evaluated only after the upload completes, so this also waits for the
        // upload.
        TestServer.idleUntil(() -> lastJs() != null);
        JSONObject answer = answer();
        // The upload's loading dialog is gone once the page has the photo.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String url = answer.getJSONObject("data").getString("photo");
        assertEquals(5, answer.getInt("requestCode"));
        assertTrue(url, url.startsWith(base + "images/"));
        // The URL serves the very JPEG the upload sent: the 150x100 crop at quality 80.
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The crop output is re-encoded at quality 80 and compared byte for byte with what the URL
        // serves, which relies on JPEG encoding being repeatable for the same bitmap and quality.
        Bitmap cropped = BitmapFactory.decodeFile(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(150, cropped.getWidth());
        cropped.compress(Bitmap.CompressFormat.JPEG, 80, sent);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(sent.toByteArray(), in.readAllBytes());
        }
    }

    @Test
    public void locationReachesThePage() throws Exception {
        // The fix comes from the meifabao.location setting that get() puts in place: 30.2741,
        // 120.1551.
        ask(6, "{}");
        TestServer.idleUntil(() -> lastJs() != null);
        JSONObject fix = answer().getJSONObject("data");
        assertEquals(30.2741, fix.getDouble("latitude"), 1e-9);
        assertEquals(120.1551, fix.getDouble("longitude"), 1e-9);
    }

    @Test
    public void qrCodeSeenByTheCameraReachesThePage() throws Exception {
        ask(20, "{}");
        IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        SurfaceView preview = capture.findViewById(R.id.surface_capture_preview);
        // The fake surface holder never fires its own callbacks, so the test calls surfaceCreated
        // on each one to let the capture screen set up its preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The capture screen keeps its camera in a private field named "camera".
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(capture, "camera"));
        // A blank frame decodes to nothing, so the screen stays open.
        camera.invokePreviewCallback(frame(null));
        assertFalse(capture.isFinishing());
        // Decoding a QR code finishes the screen and releases the camera.
        camera.invokePreviewCallback(frame("MFB-ORDER-20170601"));
        assertTrue(capture.isFinishing());
        assertTrue(camera.isReleased());

        shadowOf(page).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        JSONObject answer = answer();
        assertEquals(20, answer.getInt("requestCode"));
        assertEquals("MFB-ORDER-20170601", answer.getJSONObject("data").getString("barcode"));
    }

    @Test
    public void payByAlipayOrWechatAnswersUnpaid() throws Exception {
        // payType 0 is Alipay; here it answers result -1 with its error text, and no loading
        // dialog is left showing.
        ask(7, "{\"payType\":0,\"payData\":{\"alipayData\":\"partner=^2088^&total_fee=^0.01^\"}}");
        TestServer.idleUntil(() -> lastJs() != null);
        JSONObject alipay = answer();
        assertEquals(7, alipay.getInt("requestCode"));
        assertEquals(-1, alipay.getInt("result"));
        assertEquals("支付失败", alipay.getString("err"));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // payType 1 is WeChat: the loading dialog shows and WXPayEntryActivity is started.
        ask(7, "{\"payType\":1,\"payData\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\"}}");
        // The loading dialog shows while WeChat has the pay.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent wechat = shadowOf(page).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building the entry makes it finish straight away; the page gets result 1 and the dialog
        // is dismissed.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        assertTrue(entry.isFinishing());
        JSONObject wx = answer();
        assertEquals(7, wx.getInt("requestCode"));
        assertEquals(1, wx.getInt("result"));
        assertEquals("用户取消", wx.getString("err"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishNamesMissingPartsOneAtATimeThenThePageGetsThePost() throws Exception {
        ask(9, "{}");
        IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, open.intent).setup().get();
        View confirm = publish.findViewById(R.id.btn_publish_confirm);

        // Each confirm names only the first missing part, in order: cover, then work images, then
        // type.
        confirm.performClick();
        assertEquals("请选择封面", TestServer.snackbar(publish.getWindow().getDecorView(), "请选择封面"));
        publish.findViewById(R.id.image_publish_cover).performClick();
        pickAndUpload(publish);
        // The cover is done once the upload has set the private coverImage field.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(publish, "coverImage") != null);

        confirm.performClick();
        assertEquals("请上传作品图片", TestServer.snackbar(publish.getWindow().getDecorView(), "请上传作品图片"));
        HorizontalListView works = publish.findViewById(R.id.list_publish_main);
        works.performItemClick(works.getChildAt(0), 0, 0);
        pickAndUpload(publish);
        // One uploaded work photo leaves the list with two children.
        TestServer.idleUntil(() -> works.getChildCount() == 2);

        confirm.performClick();
        assertEquals("请选择作品类型", TestServer.snackbar(publish.getWindow().getDecorView(), "请选择作品类型"));
        GridView styles = publish.findViewById(R.id.grid_publish_grid);
        // The second type cell gives sortId 1 in the post.
        styles.getChildAt(1).performClick();
        ((EditText) publish.findViewById(R.id.edit_publish_input)).setText("春日短发");
        confirm.performClick();
        assertTrue(publish.isFinishing());

        shadowOf(page).receiveResult(open.intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        JSONObject answer = answer();
        JSONObject post = answer.getJSONObject("data");
        assertEquals(9, answer.getInt("requestCode"));
        assertEquals("春日短发", post.getString("title"));
        assertEquals(1, post.getInt("sortId"));
        String cover = post.getString("photourl");
        String work = post.getString("photoList");
        assertTrue(cover, cover.startsWith(base + "images/"));
        // Exactly one work photo, so no comma-separated list, and it is an upload separate from
        // the cover.
        assertTrue(work, work.startsWith(base + "images/") && !work.contains(",") && !work.equals(cover));
    }

    @Test
    public void cameraPhotoIsCroppedFromTheShotAndACancelledCropOrFailedFixSendsNothing() throws Exception {
        ask(5, "{\"ratio\":1}");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri target = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the EXTRA_OUTPUT target, so RESULT_OK comes with no data and the
        // crop reads that target.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(target, crop.intent.getData());
        // A cancelled crop uploads nothing and sends the page nothing.
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);

        // Without the setting the fix fails and sends nothing either; the next setUp's get()
        // restores it.
        System.clearProperty("meifabao.location");
        ask(6, "{}");
        assertNull(lastJs());
    }

    /** Hands the page's message to the app as the bridge script does. */
    private void ask(int requestCode, String data) {
        // Envelope: the outer data holds requestCode and the request's own data, and callbackId
        // "cb1" is the id answer() expects back as responseId.
        page.webViewClient.receive("{\"data\":{\"requestCode\":" + requestCode + ",\"data\":" + data + "},\"callbackId\":\"cb1\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastJs() {
        return shadowOf(page.webView).getLastEvaluatedJavascript();
    }

    /** The request the page got last: a callback's answer or a message sent to the page. */
    private JSONObject answer() throws Exception {
        String js = lastJs();
        // The evaluated script is a call of the form fn(json), so the text between the first '('
        // and the last ')' is the message.
        JSONObject message = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        if (message.has("responseId")) {
            assertEquals("cb1", message.getString("responseId"));
            return message.getJSONObject("responseData");
        }
        // A message that is not a callback answer carries its payload as a JSON string under
        // "data", which is parsed a second time.
        return new JSONObject(message.getString("data"));
    }

    /** Chooses the album in the sheet, returns a photo as the gallery would, then crops it. */
    private void pickAndUpload(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The album is opened with this custom action, not a system picker.
        assertEquals("luminous.ACTION_PICK", pick.intent.getAction());
        File photo = jpeg(new File(activity.getCacheDir(), "pick.jpg"), 90, 120);
        // The photo goes back as the picker does it, as a file path in the "single_path" extra,
        // and is then cropped at its own 90x120 size.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("single_path", photo.getPath()));
        crop(activity, shadowOf(activity).getNextStartedActivityForResult(), 90, 120);
    }

    /** Answers the crop as CropImageActivity does: the cropped image written to its output. */
    private static void crop(Activity activity, IntentForResult crop, int width, int height) throws Exception {
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the file where the crop was told to put its output.
        jpeg(new File(output.getPath()), width, height);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    private static File jpeg(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC6633);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A 640x480 NV21 preview frame (ShadowCamera's preview size), white or showing a QR code. */
    private static byte[] frame(String text) throws Exception {
        int width = 640, height = 480;
        // NV21 is a full-size Y plane followed by interleaved chroma at a quarter of its size:
        // 640*480*3/2 = 460800 bytes. Chroma 128 is neutral and Y 255 is white.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, width * height, (byte) 255);
        if (text != null) {
            // The code is 480x480, the full frame height, and is centred across the width at an
            // offset of (640-480)/2 = 80 columns; its dark modules get Y = 0.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < height; x++) {
                    if (code.get(x, y)) {
                        nv21[y * width + (width - height) / 2 + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }
}
