/*
 * Shows every image path in the external media store as a grid, newest first, and returns the
 * tapped path. The paths are read once in onCreate into a list. The adapter and the click listener
 * both index that list by position, so the grid cell and the returned path match. Cancel finishes
 * without setting a result, which leaves the activity's default RESULT_CANCELED.
 */
package com.valmenix.meifabao.view.imagepick;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmenix.meifabao.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images, newest first. A tap returns RESULT_OK with the image's file path
 * under "single_path" (started explicitly or through the action "luminous.ACTION_PICK").
 */
public class CustomGalleryActivity extends Activity {

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        // Asks only for the DATA column, the file path, sorted by DATE_ADDED descending; the query
        // runs on the main thread before the grid is shown.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty and the grid blank.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the one column requested.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        GridView gridView = (GridView) findViewById(R.id.grid_gallery);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public String getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates only when the grid offers no recycled view; a recycled view's ImageView
                // gets a new Glide request, which replaces the old one.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.gallery_item, parent, false);
                }
                // Glide is tied to this activity's lifecycle and crops each image to fill its
                // cell.
                Glide.with(CustomGalleryActivity.this).load(new File(paths.get(position))).centerCrop()
                        .into((ImageView) convertView.findViewById(R.id.image_gallery_item));
                return convertView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("single_path", paths.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.txt_gallery_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
