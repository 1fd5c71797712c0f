/*
 * Collects a hairstyle post and returns it to the caller as JSON. The post has a cover image, one
 * or more work images, a style and an optional title. Tapping the cover or the first list cell
 * opens a camera/album sheet. Each chosen picture is cropped to 3:4 into one temp file and
 * uploaded, and the returned URL becomes the cover or a new list entry, depending on isCover.
 * Confirm checks the three required parts and packs the URLs and style index into the result
 * entity.
 */
package com.valmenix.meifabao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.BaseActivity;
import com.valmenix.meifabao.mvp.entity.HairStylePublishDataEntity;
import com.valmenix.meifabao.ui.adapter.PublishImageAdapter;
import com.valmenix.meifabao.ui.adapter.PublishStyleAdapter;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.GsonUtils;
import com.valmenix.meifabao.util.ImageUtils;
import com.valmenix.meifabao.util.qiqiu.utils.QiniuUploadUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity {

    /**
     * Extra key under which the caller receives the JSON of the filled HairStylePublishDataEntity.
     */
    public static final String PUBLISH_DATA = "PUBLISH_DATA";
    /**
     * Request code for the album pick; its result carries the chosen file path in the
     * "single_path" extra.
     */
    private static final int REQUEST_IMAGE = 100;
    /**
     * Request code for the camera capture, which writes its photo to temp.jpg on external storage.
     */
    private static final int TAKE_PICTURE = 101;
    @BindView(R.id.txt_publish_close)
    TextView closeView = null;

    @BindView(R.id.image_publish_cover)
    ImageView coverView = null;

    @BindView(R.id.list_publish_main)
    HorizontalListView listView = null;

    @BindView(R.id.grid_publish_grid)
    GridView gridView = null;

    @BindView(R.id.edit_publish_input)
    EditText inputView = null;

    @BindView(R.id.btn_publish_confirm)
    Button confirmView = null;

    /**
     * Uploaded cover; null until a cover upload succeeds, and confirm will not finish while it is
     * null.
     */
    private HairStylePublishDataEntity coverImage;
    private PublishStyleAdapter styleAdapter = null;
    private PublishImageAdapter imageAdapter = null;
    /**
     * Uploaded work images in upload order; on confirm their URLs are joined with commas.
     */
    private List<HairStylePublishDataEntity> images = new ArrayList<>();
    /**
     * Style chosen in the grid; null until the first grid tap, and confirm will not finish while
     * it is null.
     */
    private String selectStyle = null;
    /**
     * Which target the next finished crop-and-upload fills: true for the cover, false for the
     * image list. It is set by the tap that opened the picker.
     */
    private boolean isCover = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right below, so they must already be bound when setContentView
        // returns.
        setContentView(R.layout.activity_publish);
        ActivityManager.getInstance().addActivity(new WeakReference<>(this));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCover = true;
                jumpToPicker();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first missing part is reported; the
                // title is never checked and may be empty.
                if (coverImage == null) {
                    Snackbar.make(confirmView, "请选择封面", Snackbar.LENGTH_SHORT).show();
                } else if (images.size() == 0) {
                    Snackbar.make(confirmView, "请上传作品图片", Snackbar.LENGTH_SHORT).show();
                } else if (selectStyle == null) {
                    Snackbar.make(confirmView, "请选择作品类型", Snackbar.LENGTH_SHORT).show();
                } else {
                    HairStylePublishDataEntity data = new HairStylePublishDataEntity();
                    data.setTitle(inputView.getText().toString());
                    data.setPhotourl(coverImage.getPhotourl());
                    String photoList = "";
                    for (HairStylePublishDataEntity item : images) {
                        photoList += item.getPhotourl() + ",";
                    }
                    // images is non-empty here, so photoList always ends with one trailing comma,
                    // and this removes it.
                    photoList = photoList.substring(0, photoList.length() - 1);
                    data.setPhotoList(photoList);
                    // The style is sent as its index from the style adapter, not as its text.
                    data.setSortId(styleAdapter.getIndex(selectStyle));
                    Intent i = new Intent();
                    i.putExtra(PUBLISH_DATA, GsonUtils.objToJson(data));
                    // The caller gets RESULT_OK only on this path; closing through closeView
                    // finishes without setting a result.
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
        styleAdapter = new PublishStyleAdapter();
        imageAdapter = new PublishImageAdapter();
        imageAdapter.setDatas(images);
        listView.setAdapter(imageAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isCover = false;
                // Only a tap on position 0 opens the picker; taps on other cells just reset
                // isCover to false.
                if (position == 0) {
                    jumpToPicker();
                }
            }
        });
        styleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is kept here for confirm and also in the adapter, which redraws
                // the grid to mark it.
                selectStyle = styleAdapter.getItem(position);
                styleAdapter.setSelectStyle(selectStyle);
                styleAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(styleAdapter);
    }

    private void jumpToPicker() {
        // Option indexes follow the order of setOtherButtonTitles: 0 is the camera, 1 the album.
        // Cancel or dismiss does nothing, so isCover keeps its value until the next tap.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // onActivityResult rebuilds this same path for TAKE_PICTURE, so
                                // the two must stay equal.
                                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "temp.jpg"));
                                //指定照片保存路径（SD卡），temp.jpg为一个临时文件，每次拍照后这个图片都会被替换
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(openCameraIntent, TAKE_PICTURE);
                                break;
                            case 1:
                                // The picker is started by this custom action; onActivityResult
                                // expects its file path in the "single_path" extra.
                                Intent intent = new Intent("luminous.ACTION_PICK");
                                startActivityForResult(intent, REQUEST_IMAGE);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled camera, album or crop, is ignored
        // and leaves the cover and images unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    String single_path = data.getStringExtra("single_path");
                    Uri input = Uri.parse("file:///" + single_path);
                    // All three sources crop into the same temp2.jpg at a 3:4 aspect, so each crop
                    // overwrites the last one and REQUEST_CROP always reads that file.
                    Uri output = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "temp2.jpg");
                    Crop.of(input, output).withAspect(3, 4).start(this);
                    break;
                case TAKE_PICTURE:
                    input = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "temp.jpg"));
                    output = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "temp2.jpg");
                    Crop.of(input, output).withAspect(3, 4).start(this);
                    break;
                // Handles a pick started through the crop library, whose result gives the image as
                // the intent's data URI.
                case Crop.REQUEST_PICK:
                    input = data.getData();
                    output = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "temp2.jpg");
                    Crop.of(input, output).withAspect(3, 4).start(this);
                    break;
                case Crop.REQUEST_CROP:
                    // Reads back the crop output; this path must match the output URI built in the
                    // three cases above.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "temp2.jpg";
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // The upload is asynchronous. The cover or images change only in onSuccess,
                    // and on failure only a message is shown. The target is taken now, since a
                    // tap during the upload changes isCover.
                    final boolean toCover = isCover;
                    QiniuUploadUtils.getInstance().uploadImage(bitmap, new QiniuUploadUtils.QiniuUploadUtilsListener() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            Snackbar.make(confirmView, "图片上传失败", Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String fileUrl) {
                            // Wraps the returned URL in a new entity with only photourl set, the
                            // one field confirm reads from it.
                            HairStylePublishDataEntity data = new HairStylePublishDataEntity();
                            data.setPhotourl(fileUrl);
                            if (toCover) {
                                coverImage = data;
                                ImageUtils.loadImage(coverImage.getPhotourl(), R.drawable.default_cover, coverView);
                            } else {
                                images.add(data);
                                imageAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                    break;
            }
        }
    }
}
