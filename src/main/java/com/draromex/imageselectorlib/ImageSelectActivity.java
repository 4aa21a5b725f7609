/*
 * Shows the device's images in a three-column grid for picking one or several, with a capture tile
 * at position 0 that opens the camera. Images are queried from MediaStore on an IO thread, newest
 * first, and placed in the adapter behind the capture tile. Tapping an image either finishes with
 * that single item or toggles it in selectedList, up to SelectorConfig.maxCount. The Done menu
 * item finishes with a copy of the selection once it reaches minCount. A MediaStore row is
 * inserted before the camera starts, and a successful capture reloads the grid.
 */
package com.draromex.imageselectorlib;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.imageselectorlib.databinding.ImageSelectActivityBinding;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.entity.MyPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import selector.ImageItem;
import selector.SelectorConfig;

import utils.TimeFormatter;

public class ImageSelectActivity extends BaseActivity {
    /**
     * Registered in the constructor because an activity result launcher has to be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<Void> cameraLauncher;
    private ImageSelectActivityBinding binding;
    private LAdapter<ImageItem> adapter;
    /**
     * Selected items in tap order; each tile's 1-based badge number is the item's index here plus
     * one.
     */
    private List<ImageItem> selectedList;

    public ImageSelectActivity() {
        // 启动相机
        cameraLauncher = registerForActivityResult(new ActivityResultContract<Void, Uri>() {
            // Remembers the MediaStore row created for the current capture, so that parseResult
            // can return it or delete it.
            private Uri pictureUri;

            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Void input) {
                // 调用相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 插入图片到相册
                ContentValues contentValues = new ContentValues();
                // The display name is the current time in milliseconds plus .jpg, which keeps
                // names apart for captures taken at different moments.
                String imageName = System.currentTimeMillis() + ".jpg";
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
                // 类型
                String fileExtension = "jpg";
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

                // Below Android 10 the row needs an explicit file path in the public Pictures
                // directory; from Android 10 on, MediaStore chooses the location itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // 适配安卓10之前，写入路径
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    if (!picturesDir.isDirectory()) {
                        picturesDir.mkdirs();
                    }

                    File imageFile = new File(picturesDir, imageName);
                    contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                }

                // Inserting the row first gives the camera app a content Uri to write into through
                // EXTRA_OUTPUT; insert may return null.
                pictureUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                return intent;
            }

            @Override
            public Uri parseResult(int resultCode, @Nullable Intent intent) {
                // Returns null on cancel or failure, and onCameraResult then skips the reload; the
                // row inserted for the photo is taken out again, as no photo was written to it.
                if (resultCode != Activity.RESULT_OK && pictureUri != null) {
                    getContentResolver().delete(pictureUri, null, null);
                }
                return resultCode == Activity.RESULT_OK ? pictureUri : null;
            }
        }, uri -> onCameraResult(uri));
    }


    private void loadImages() {
        // just(1) only triggers a single run of queryImages, which ignores the value it is passed.
        // The query runs on the IO scheduler, and the list is delivered on the main thread.
        Observable.just(1)
                .map(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ImageItem>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        disposables.add(disposable);
                        //显示加载中对话框
                        showLoading();
                    }

                    @Override
                    public void onNext(@NonNull List<ImageItem> imageData) {
                        onListLoaded(imageData);
                    }

                    // Adds a blank ImageItem at index 0 as the capture tile, so each image sits
                    // one position above its query index; for example, the newest image is at
                    // position 1.
                    public void onListLoaded(@NonNull List<ImageItem> data) {
                        hideLoading();
                        // 第一项是拍摄入口
                        data.add(0, new ImageItem());
                        adapter.setItems(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // When the query fails, the adapter is left untouched and keeps its
                        // previous items.
                        hideLoading();
                        showToast("读取图片失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询图片
     *
     * @return 图片列表
     */
    private List<ImageItem> queryImages(Integer page) {
        // Reads every row of the external images table, newest DATE_MODIFIED first, and builds one
        // ImageItem per row; a null cursor yields an empty list.
        List<ImageItem> dataList = new ArrayList<>();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        //全部图片
        Cursor cursor = getContentResolver().query(imagesUri
                , null
                , null
                , null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        if (cursor != null) {
            // The column indexes are looked up once before the loop, because every row shares
            // them.
            int indexName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            int indexSize = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int indexPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int indexId = cursor.getColumnIndex(MediaStore.Images.Media._ID);

            while (cursor.moveToNext()) {
                String name = cursor.getString(indexName);
                long size = cursor.getInt(indexSize);
                String path = cursor.getString(indexPath);
                long id = cursor.getLong(indexId);
                // Builds the item's content Uri by appending _ID to the images table Uri; Glide
                // loads the tile from this Uri.
                Uri uri = ContentUris.withAppendedId(imagesUri, id);

                // 图片信息
                dataList.add(new ImageItem(name, size, path, uri));
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * 相机返回
     *
     * @param result uri
     */
    private void onCameraResult(Uri result) {
        // A null result means the capture was cancelled or failed. Only a saved photo triggers a
        // full reload, which lists the new picture among the images, newest first.
        if (result != null) {
            loadImages();
        }
    }

    /**
     * 导航按钮被点击
     *
     * @param v 控件
     */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * 启动相机
     */
    private void launchCamera() {
        // 启动相机
        cameraLauncher.launch(null);
    }

    /**
     * 图片被点击
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        // Position 0 is the capture tile added by onListLoaded. The camera permission is always
        // requested; write storage is requested only below Android 10, where the new row carries a
        // file path.
        if (position == 0) {
            // 相机
            List<MyPermission> permissions = new ArrayList<>();
            permissions.add(new MyPermission(Manifest.permission.CAMERA, "摄像头"
                    , "我们需要摄像头权限，以便拍摄照片。"));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(new MyPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储"
                        , "我们需要写入外部存储权限，以便保存照片。"));
            }
            runWithPermissions(permissions, () -> launchCamera());
        } else {
            ImageItem item = this.adapter.getItem(position);
            // In single mode the activity finishes and the callback receives a one-item list;
            // finish() only schedules the close, so the callback still runs here.
            if (SelectorConfig.single) {
                //单选
                finish();
                SelectorConfig.callback.onSelected(Collections.singletonList(item));
            } else {
                //多选
                if (selectedList.contains(item)) {
                    // 列表包含了，就移除
                    selectedList.remove(item);
                } else {
                    // 判断数量
                    if (selectedList.size() < SelectorConfig.maxCount) {
                        // An item is added only while the count is below maxCount; for example,
                        // with maxCount 9 the tenth distinct tap shows the toast and returns
                        // without redrawing.
                        selectedList.add(item);
                    } else {
                        showToast("最多选择" + SelectorConfig.maxCount + "张图片！");
                        return;
                    }
                }

                // A full refresh is needed because deselecting renumbers the badges of every later
                // pick; for example, removing the first of three turns 2 and 3 into 1 and 2.
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ImageSelectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        // 返回
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // Created before the adapter is set up, because bindItem reads it on every bind.
        selectedList = new ArrayList<>();

        // 间距
        int spacing = TimeFormatter.dpToPx(this, 10f);
        // 图片变换
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop()
                        , new RoundedCorners(spacing)));

        // 高度
        int itemHeight = (TimeFormatter.getScreenWidth(this) - TimeFormatter.dpToPx(this, 40f)) / 3;
        // 图片列表
        adapter = new LAdapter<ImageItem>(R.layout.image_select_item) {

            @Override
            public void bindItem(View view, ImageItem data, int position) {
                ConstraintLayout layoutItem = view.findViewById(R.id.layout_item);
                AppCompatImageView ivImage = view.findViewById(R.id.iv_image);
                MaterialTextView tvSelected = view.findViewById(R.id.tv_selected);

                // The height is a third of the screen width less 40dp, for example (1080 - 120) /
                // 3 = 320px at density 3. It is set on every bind because views are recycled.
                layoutItem.getLayoutParams().height = itemHeight;
                layoutItem.requestLayout();

                // The capture tile hides the image and shows the text label. Clearing the tint
                // undoes the dark badge background that a recycled selected tile may carry.
                if (position == 0) {
                    // 照相
                    ivImage.setVisibility(View.GONE);

                    tvSelected.setText("拍摄");
                    tvSelected.setBackgroundTintList(null);
                    tvSelected.setVisibility(View.VISIBLE);
                } else {
                    // 加载图片
                    Glide.with(ImageSelectActivity.this)
                            .load(data.uri)
                            .apply(options)
                            .placeholder(R.mipmap.all_image_place)
                            .error(R.mipmap.all_image_error)
                            .into(ivImage);
                    // Visibility is reset on every bind because a recycled view may come from the
                    // capture tile, which hid the image.
                    ivImage.setVisibility(View.VISIBLE);

                    // Single mode shows no badge. In multi mode the badge shows the pick order;
                    // for example, the third item selected shows 3.
                    if (SelectorConfig.single) {
                        // 单选
                        tvSelected.setVisibility(View.GONE);
                    } else {
                        // 多选
                        if (selectedList.contains(data)) {
                            // 列表包含了，就显示
                            tvSelected.setText(String.valueOf(selectedList.indexOf(data) + 1));
                            tvSelected.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#88000000")));
                            tvSelected.setVisibility(View.VISIBLE);
                        } else {
                            tvSelected.setVisibility(View.GONE);
                        }
                    }

                }
            }
        };
        // 设置监听
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);

        // Three columns, which matches the position below 3 check that marks the first row in
        // getItemOffsets.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        //添加间距
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemPosition = parent.getChildAdapterPosition(view);
                // The 10dp spacing is e.g. 30px at density 3. The first row gets it above and
                // below, later rows only below, so every row gap is one spacing.
                if (itemPosition < 3) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        // 读取图片
        loadImages();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In single mode no menu is shown, so Done and the minCount check apply only to multi
        // mode.
        if (SelectorConfig.single) {
            // 单选
            return false;
        }

        getMenuInflater().inflate(R.menu.image_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (SelectorConfig.single) {
            // 单选
            return false;
        }

        // Below minCount only a toast is shown and the activity stays open.
        if (item.getItemId() == R.id.done) {
            // 完成
            if (selectedList.size() < SelectorConfig.minCount) {
                // 未达到多少张数
                showToast("至少选择" + SelectorConfig.minCount + "张图片！");
            } else {
                // The callback gets a new list, so later changes to selectedList do not reach it.
                finish();
                // 返回
                SelectorConfig.callback.onSelected(new ArrayList<>(selectedList));
            }
        }

        // Any item that reaches this point is reported as handled, without calling super.
        return true;
    }
}
