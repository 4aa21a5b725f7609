/*
 * Shows a three-column grid of the app's own images and videos from MediaStore, and lets the user
 * open one, or select several and delete them. queryMedia and deleteFiles run on an RxJava io
 * thread, and their results come back on the main thread, with each Disposable added to the
 * inherited disposables collection. The click handlers change editMode and selectedPositions,
 * bindItem reads them, and each change is followed by notifyDataSetChanged so the checkmarks
 * redraw. A successful delete ends edit mode, clears the selection and queries MediaStore again.
 */
package com.draromex.education.activity.other;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.beldetec.oldccdcam.R;
import com.beldetec.oldccdcam.databinding.GallaryActivityBinding;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.data.GallaryData;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.dialog.DeleteDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import utils.TimeFormatter;

public class GallaryActivity extends BaseActivity {
    
    private GallaryActivityBinding binding;
    /**
     * Holds the latest query result. Positions in selectedPositions index into it, and
     * onDeleteClick turns them back into items through getItem.
     */
    private LAdapter<GallaryData> adapter;
    /**
     * When true, a tap toggles selection instead of opening a viewer, and bindItem shows the
     * checkmark on every cell.
     */
    private boolean editMode;
    /**
     * Holds adapter positions, not the items themselves.
     */
    private Set<Integer> selectedPositions;

    /**
     * Needs no extras, because the activity builds its list from MediaStore itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GallaryActivity.class);
        
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);
        binding = GallaryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adjustToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Created before the adapter, whose bindItem callback reads it in edit mode.
        selectedPositions = new HashSet<>();
        // One RequestOptions is built here and shared by every cell. MultiTransformation applies
        // CenterCrop first and then 5dp RoundedCorners, so the corners are cut on the cropped
        // square.
        int cornerRadius = TimeFormatter.dpToPx(this, 5.0f);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(cornerRadius)));
        // Each cell binds the thumbnail, the duration label, and the checkmark for its adapter
        // position.
        adapter = new LAdapter<>(R.layout.gallary_item) {
            @Override
            public void bindItem(View view, GallaryData item, int position) {
                AppCompatImageView ivImage = view.findViewById(R.id.iv_image);
                MaterialTextView tvDuration = view.findViewById(R.id.tv_duration);
                AppCompatImageView ivChk = view.findViewById(R.id.iv_chk);
                Glide.with(GallaryActivity.this)
                        .load(item.uri)
                        .apply(requestOptions)
                        .into(ivImage);
                // queryMedia never sets a duration for images, so a zero duration shows no text.
                if (item.duration != 0) {
                    tvDuration.setText(TimeFormatter.formatDuration(item.duration));
                } else {
                    tvDuration.setText(null);
                }
                // The checkmark depends on both editMode and selectedPositions. That is why every
                // handler that changes either one calls notifyDataSetChanged.
                if (editMode) {
                    ivChk.setVisibility(View.VISIBLE);
                    if (selectedPositions.contains(position)) {
                        ivChk.setImageResource(R.drawable.all_chk_checked);
                    } else {
                        ivChk.setImageResource(R.drawable.all_chk_normal);
                    }
                } else {
                    ivChk.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // With 15dp spacing, positions 0 to 2 get 15dp above and below, and positions 3 onward get
        // only 15dp below. Rows are therefore 15dp apart. The threshold 3 matches the span count
        // of the GridLayoutManager above.
        int spacing = TimeFormatter.dpToPx(this, 15.0f);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row also gets spacing above it
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0,0,0, spacing);
                }
            }
        });
        binding.tvEdit.setOnClickListener(this::onEditToggleClick);
        binding.tvSelectAll.setOnClickListener(this::onSelectAllClick);
        binding.tvDelete.setOnClickListener(this::onDeleteClick);
        // First load. Later loads follow each successful delete.
        reloadItems();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * In edit mode, a tap adds the position to selectedPositions or removes it. Outside edit mode,
     * a tap opens the item in a viewer chosen by its file name.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        if (editMode) {
            if (selectedPositions.contains(position)) {
                // Set has no index-based remove, so the boxed position is removed by value.
                selectedPositions.remove(position);
            } else {
                selectedPositions.add(position);
            }
            this.adapter.notifyDataSetChanged();
        } else {
            GallaryData data = this.adapter.getItem(position);
            // The name is lower-cased before the check. For example, CLIP.MP4 becomes clip.mp4 and
            // opens VideoActivity, while photo.jpg opens ImageActivity.
            if (data.name.toLowerCase().endsWith("mp4")) {
                VideoActivity.start(this, data);
            } else {
                ImageActivity.start(this, data);
            }
        }
    }

    /**
     * Flips edit mode and switches the toolbar label, the bottom action bar and the checkmarks to
     * match.
     */
    private void onEditToggleClick(View v) {
        editMode = !editMode;
        if (editMode) {
            binding.tvEdit.setText("\u53d6\u6d88");
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            // deleteItems restores this same label after a delete, so the two places must stay in
            // step.
            binding.tvEdit.setText("\u7f16\u8f91");
            binding.layoutBottom.setVisibility(View.GONE);
        }
        // Leaving edit mode here keeps selectedPositions, so the same cells show as checked when
        // edit mode is turned on again.
        adapter.notifyDataSetChanged();
    }

    /**
     * Works as a toggle. When the set already holds as many positions as there are items, it is
     * emptied. Otherwise it is refilled with 0 to count minus 1. For example, with 5 items and 2
     * selected, it becomes {0,1,2,3,4}, and a second press empties it.
     */
    private void onSelectAllClick(View v) {
        if (selectedPositions.size() == adapter.getItemCount()) {
            selectedPositions.clear();
        } else {
            selectedPositions.clear();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                selectedPositions.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onDeleteClick(View v) {
        // Resolves positions to items now, while the adapter still holds the list they index. The
        // resulting order follows HashSet iteration, not grid order.
        List<GallaryData> list = new ArrayList<>();
        for (int i : selectedPositions) {
            list.add(adapter.getItem(i));
        }
        // The confirmation dialog appears only when at least one item is selected. Its callback
        // passes the captured list on to deleteItems.
        if (!list.isEmpty()) {
            new DeleteDialog(this, () -> confirmDelete(list)).show();
        }
    }

    private void confirmDelete(List<GallaryData> list) {
        deleteItems(list);
    }

    /**
     * Observable.just emits one value, so queryMedia runs once on an io thread, and the result is
     * applied on the main thread.
     */
    private void reloadItems() {
        Observable.just(1)
                .map(
                        value -> queryMedia(value)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GallaryData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<GallaryData> list) {
                        adapter.setItems(list);
                        // The empty view is visible exactly when the query returns no rows.
                        binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable cause) {
                        // A failed query leaves the previous items in the adapter and only shows
                        // the message.
                        showToast(cause.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deleteItems(List<GallaryData> list) {
        // The deletion runs in doOnNext on an io thread. The value 1 then passes through unchanged
        // to onNext.
        Observable.just(1)
                .doOnNext(value -> deleteFiles(list, value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // onSubscribe runs on the thread that calls subscribe, here the main
                        // thread, before the deletion starts, so the loader appears first.
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer value) {
                        hideLoading();
                        editMode = false;
                        // Cleared before reloading, because the stored positions index the list
                        // that reloadItems is about to replace.
                        selectedPositions.clear();
                        binding.tvEdit.setText("\u7f16\u8f91");
                        binding.layoutBottom.setVisibility(View.GONE);
                        reloadItems();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        // On failure, edit mode and the selection stay as they were. Any rows
                        // deleted before the error stay deleted.
                        hideLoading();
                        showToast(cause.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes each row by its content Uri. An exception from any call stops the loop and reaches
     * onError in deleteItems.
     */
    private void deleteFiles(List<GallaryData> list, Integer num) {
        ContentResolver contentResolver = getContentResolver();
        for (int i = 0; i < list.size(); i++) {
            contentResolver.delete(list.get(i).uri, null, null);
        }
    }

    // Collects the app's own images, then its videos, newest first in each group
    private List<GallaryData> queryMedia(Integer num) {
        String[] selectionArgs;
        List<GallaryData> items = new ArrayList<>();
        Cursor imageCursor;
        String selection;
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // On API 29 and above, rows are matched on owner_package_name equal to this app's package.
        // On older releases, only rows whose title equals the app_name string are listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = "owner_package_name=?";
            selectionArgs = new String[]{getPackageName()};
        } else {
            selection = "title=?";
            selectionArgs = new String[]{getString(R.string.app_name)};
        }
        // A null projection returns every column. The indexes below are looked up by name, and
        // getColumnIndex gives -1 for a column that is absent.
        imageCursor = getContentResolver().query(imagesUri
                , null
                , selection
                , selectionArgs
                , "date_modified DESC");
        if (imageCursor != null) {
            int nameColumn = imageCursor.getColumnIndex("_display_name");
            int sizeColumn = imageCursor.getColumnIndex("_size");
            int dataColumn = imageCursor.getColumnIndex("_data");
            int idColumn = imageCursor.getColumnIndex("_id");
            int dateColumn = imageCursor.getColumnIndex("date_modified");
            int mimeTypeColumn = imageCursor.getColumnIndex("mime_type");
            while (imageCursor.moveToNext()) {
                GallaryData imageItem = new GallaryData();
                imageItem.name = imageCursor.getString(nameColumn);
                imageItem.size = imageCursor.getInt(sizeColumn);
                imageItem.path = imageCursor.getString(dataColumn);
                // The item Uri is the collection Uri with _id appended; for example, id 42 gives
                // the images Uri ending in /42. The viewers, share and delete all use this Uri.
                imageItem.uri = ContentUris.withAppendedId(imagesUri, imageCursor.getLong(idColumn));
                imageItem.dateModified = imageCursor.getLong(dateColumn);
                imageItem.mimeType = imageCursor.getString(mimeTypeColumn);
                items.add(imageItem);
            }
            imageCursor.close();
        }
        Cursor videoCursor;
        Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = "owner_package_name=?";
            selectionArgs = new String[]{getPackageName()};
        } else {
            selection = "title=?";
            selectionArgs = new String[]{getString(R.string.app_name)};
        }
        videoCursor = getContentResolver().query(videosUri
                , null
                , selection
                , selectionArgs
                , "date_modified DESC");
        if (videoCursor != null) {
            // Index order matches the reads below: name, size, data, id, date, mime type, then
            // duration. On older releases the seventh slot holds 0 and is not read, because the
            // duration read is guarded by the same version check.
            int[] videoColumns = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? new int[]{videoCursor.getColumnIndex("_display_name")
                    , videoCursor.getColumnIndex("_size")
                    , videoCursor.getColumnIndex("_data")
                    , videoCursor.getColumnIndex("_id")
                    , videoCursor.getColumnIndex("date_modified")
                    , videoCursor.getColumnIndex("mime_type")
                    , videoCursor.getColumnIndex("duration")}
                    : new int[]{videoCursor.getColumnIndex("_display_name")
                    , videoCursor.getColumnIndex("_size")
                    , videoCursor.getColumnIndex("_data")
                    , videoCursor.getColumnIndex("_id")
                    , videoCursor.getColumnIndex("date_modified")
                    , videoCursor.getColumnIndex("mime_type"), 0};
            while (videoCursor.moveToNext()) {
                GallaryData videoItem = new GallaryData();
                videoItem.name = videoCursor.getString(videoColumns[0]);
                videoItem.size = videoCursor.getInt(videoColumns[1]);
                videoItem.path = videoCursor.getString(videoColumns[2]);
                videoItem.uri = ContentUris.withAppendedId(videosUri, videoCursor.getLong(videoColumns[3]));
                videoItem.dateModified = videoCursor.getLong(videoColumns[4]);
                videoItem.mimeType = videoCursor.getString(videoColumns[5]);

                // Duration is read only on API 29+, and bindItem shows it only when it is nonzero.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoItem.duration = videoCursor.getInt(videoColumns[6]);
                }
                items.add(videoItem);
            }
            videoCursor.close();
        }
        // Images come before videos whatever their dates, since the two date-sorted groups are
        // appended one after the other.
        return items;
    }
}
