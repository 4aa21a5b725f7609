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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import utils.TimeFormatter;

/**
 * Grid of this app's saved photos and videos, with an edit mode for selecting several items and
 * deleting them. The selection is stored as adapter positions, so it is cleared after a deletion
 * and before the list is reloaded.
 */
public class GallaryActivity extends BaseActivity {
    
    private GallaryActivityBinding binding;
    private LAdapter adapter;
    private boolean editMode;
    /**
     * Holds boxed Integer adapter positions, not the items themselves.
     */
    private Set selectedPositions;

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
        selectedPositions = new HashSet();
        // The 5dp corner radius is applied after the center crop, so the rounded corners fit the
        // cropped thumbnail.
        int dimensionPixelSize = TimeFormatter.dpToPx(this, 5.0f);
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(dimensionPixelSize)));
        adapter = new LAdapter<GallaryData>(R.layout.gallary_item) {
            @Override
            public void bindItem(View view, GallaryData item, int position) {
                AppCompatImageView iv_image = view.findViewById(R.id.iv_image);
                MaterialTextView tv_duration = view.findViewById(R.id.tv_duration);
                AppCompatImageView iv_chk = view.findViewById(R.id.iv_chk);
                Glide.with(GallaryActivity.this)
                        .load(item.uri)
                        .apply(requestOptions)
                        .into(iv_image);
                // queryMedia stores the video duration in id and never sets id for images, so a
                // zero id shows no duration text.
                if (item.id != 0) {
                    tv_duration.setText(TimeFormatter.formatDuration(item.id));
                } else {
                    tv_duration.setText(null);
                }
                if (editMode) {
                    iv_chk.setVisibility(View.VISIBLE);
                    if (selectedPositions.contains(position)) {
                        iv_chk.setImageResource(R.drawable.all_chk_checked);
                    } else {
                        iv_chk.setImageResource(R.drawable.all_chk_normal);
                    }
                } else {
                    iv_chk.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        // The span count 3 must match the "< 3" first-row check in the item decoration below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        int spacing = TimeFormatter.dpToPx(this, 15.0f);
        // Spacing is vertical only. Every cell gets 15dp below it, and the first row (positions
        // 0-2) also gets 15dp above. For example, position 2 gets top and bottom spacing, while
        // position 3 gets only bottom spacing.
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
        // Media loads asynchronously, so the grid stays empty until the query returns.
        reloadItems();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * In edit mode a tap toggles that cell's selection. Otherwise it opens a viewer chosen by file
     * name: names ending in mp4, in any case, open VideoActivity, and everything else opens
     * ImageActivity.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        if (editMode) {
            if (selectedPositions.contains(position)) {
                // Set.remove takes an Object, so the boxed position is removed by value.
                selectedPositions.remove(position);
            } else {
                selectedPositions.add(position);
            }
            // The whole list is rebound so the tapped cell's checkmark updates.
            this.adapter.notifyDataSetChanged();
        } else {
            GallaryData data = (GallaryData) this.adapter.getItem(position);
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
            binding.tvEdit.setText("\u7f16\u8f91");
            binding.layoutBottom.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Works as a toggle: when every item is already selected it clears them all, otherwise it
     * selects every position. For example, 3 of 5 selected becomes all 5, and pressing again
     * leaves none.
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

    /**
     * Positions are resolved to items before the dialog opens, so the confirm callback works on a
     * fixed list. No dialog appears when nothing is selected.
     */
    private void onDeleteClick(View v) {
        List list = new ArrayList();
        for (Iterator it = selectedPositions.iterator(); it.hasNext();) {
            int i = (Integer) it.next();
            list.add((GallaryData) adapter.getItem(i));
        }
        if (!list.isEmpty()) {
            new DeleteDialog(this, () -> confirmDelete(list)).show();
        }
    }

    private void confirmDelete(List list) {
        deleteItems(list);
    }

    /**
     * The emitted 1 only starts the chain. queryMedia runs on the io scheduler and its result is
     * applied on the main thread.
     */
    private void reloadItems() {
        Observable.just(1)
                .map(
                        value -> queryMedia((Integer) value)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(List list) {
                        // An empty result shows the empty view in place of the grid.
                        adapter.setItems(list);
                        binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable cause) {
                        // A failed query leaves the current items in place and only shows the
                        // message.
                        showToast(cause.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletion runs on the io scheduler. The UI is reset only after every item has been deleted
     * without an exception.
     */
    private void deleteItems(List list) {
        Observable.just(1)
                .doOnNext(value -> deleteFiles(list, (Integer) value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // Runs on the subscribing thread before the deletion starts.
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer value) {
                        hideLoading();
                        // The selected positions refer to the old list, so the selection and edit
                        // mode are reset before reloading.
                        editMode = false;
                        selectedPositions.clear();
                        binding.tvEdit.setText("\u7f16\u8f91");
                        binding.layoutBottom.setVisibility(View.GONE);
                        reloadItems();
                    }

                    @Override
                    public void onError(Throwable cause) {
                        // On failure, edit mode and the selection are left as they were.
                        hideLoading();
                        showToast(cause.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes one URI at a time. An exception stops the loop, leaves the earlier deletions in
     * place, and reaches onError in deleteItems.
     */
    private void deleteFiles(List list, Integer num) {
        ContentResolver contentResolver = getContentResolver();
        for (int size = 0; size < list.size(); size++) {
            contentResolver.delete(((GallaryData) list.get(size)).uri, null, null);
        }
    }

    // Collects the app's own images, then its videos, newest first in each group
    private List queryMedia(Integer num) {
        String[] strArr;
        ArrayList arrayList = new ArrayList();
        Cursor query;
        String str;
        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // On API 29+ rows are matched by owning package. Before that they are matched by a title
        // equal to the app_name string.
        if (Build.VERSION.SDK_INT >= 29) {
            str = "owner_package_name=?";
            strArr = new String[]{getPackageName()};
        } else {
            str = "title=?";
            strArr = new String[]{getString(R.string.app_name)};
        }
        // A null projection returns every column. In MediaStore, date_modified is counted in
        // seconds.
        query = getContentResolver().query(EXTERNAL_CONTENT_URI
                , null
                , str
                , strArr
                , "date_modified DESC");
        if (query != null) {
            int columnIndex = query.getColumnIndex("_display_name");
            int columnIndex2 = query.getColumnIndex("_size");
            int columnIndex3 = query.getColumnIndex("_data");
            int columnIndex4 = query.getColumnIndex("_id");
            int columnIndex5 = query.getColumnIndex("date_modified");
            int columnIndex6 = query.getColumnIndex("mime_type");
            while (query.moveToNext()) {
                GallaryData mediaItem = new GallaryData();
                mediaItem.name = query.getString(columnIndex);
                mediaItem.size = query.getInt(columnIndex2);
                mediaItem.path = query.getString(columnIndex3);
                mediaItem.uri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, query.getLong(columnIndex4));
                // dateAdded receives date_modified, not the date-added column.
                mediaItem.dateAdded = query.getLong(columnIndex5);
                mediaItem.mimeType = query.getString(columnIndex6);
                arrayList.add(mediaItem);
            }
            query.close();
        }
        Cursor query5;
        Uri EXTERNAL_CONTENT_URI2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (Build.VERSION.SDK_INT >= 29) {
            str = "owner_package_name=?";
            strArr = new String[]{getPackageName()};
        } else {
            str = "title=?";
            strArr = new String[]{getString(R.string.app_name)};
        }
        query5 = getContentResolver().query(EXTERNAL_CONTENT_URI2
                , null
                , str
                , strArr
                , "date_modified DESC");
        if (query5 != null) {
            // The duration column is looked up only on API 29+. The seventh slot of the older
            // array is never read, because duration is read under the same API check below.
            int[] iArr = Build.VERSION.SDK_INT >= 29
                    ? new int[]{query5.getColumnIndex("_display_name")
                    , query5.getColumnIndex("_size")
                    , query5.getColumnIndex("_data")
                    , query5.getColumnIndex("_id")
                    , query5.getColumnIndex("date_modified")
                    , query5.getColumnIndex("mime_type")
                    , query5.getColumnIndex("duration")}
                    : new int[]{query5.getColumnIndex("_display_name")
                    , query5.getColumnIndex("_size")
                    , query5.getColumnIndex("_data")
                    , query5.getColumnIndex("_id")
                    , query5.getColumnIndex("date_modified")
                    , query5.getColumnIndex("mime_type"), 0};
            while (query5.moveToNext()) {
                GallaryData mediaItem2 = new GallaryData();
                mediaItem2.name = query5.getString(iArr[0]);
                mediaItem2.size = query5.getInt(iArr[1]);
                mediaItem2.path = query5.getString(iArr[2]);
                mediaItem2.uri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI2, query5.getLong(iArr[3]));
                mediaItem2.dateAdded = query5.getLong(iArr[4]);
                mediaItem2.mimeType = query5.getString(iArr[5]);

                // Duration is read into id only on API 29+, and bindItem shows it only when id is
                // nonzero.
                if (Build.VERSION.SDK_INT >= 29) {
                    mediaItem2.id = query5.getInt(iArr[6]);
                }
                // Videos are appended after all images, so the combined list is newest first only
                // within each media type.
                arrayList.add(mediaItem2);
            }
            query5.close();
        }
        return arrayList;
    }
}
