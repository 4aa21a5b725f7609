/*
 * Checks the two viewer screens opened from a gallery item. Each is started through its own start
 * method and must show the item and share it through a chooser wrapping a send intent with the
 * item's uri and mime type. The video viewer is also rebuilt from saved state with an empty
 * intent, so it must get its item from the state alone.
 */
package com.draromex.education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.beldetec.oldccdcam.R;
import com.draromex.education.data.GallaryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivitiesTest {
    /**
     * Builds an item by hand; the name is whatever follows the last slash, for example 7 for the
     * image uri below.
     */
    private static GallaryData item(String uri, String mimeType) {
        GallaryData data = new GallaryData();
        data.uri = Uri.parse(uri);
        data.mimeType = mimeType;
        data.name = uri.substring(uri.lastIndexOf('/') + 1);
        return data;
    }

    private static void assertSharesItem(Activity screen, GallaryData data) {
        // The send button must start a chooser whose inner intent is ACTION_SEND, typed with the
        // item's mime type and carrying its uri as EXTRA_STREAM.
        screen.findViewById(R.id.tv_send).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(data.mimeType, send.getType());
        assertEquals(data.uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageViewerLoadsAndSharesItsItem() {
        GallaryData data = item("content://media/external/images/media/7", "image/jpeg");
        Activity host = Robolectric.setupActivity(Activity.class);
        ImageActivity.start(host, data);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The Glide request kept in the image view's tag is checked only by whether its text
        // contains the item's uri.
        Object request = screen.findViewById(R.id.iv_image)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains(data.uri.toString()));
        assertTrue(TextUtils.isEmpty(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
        assertSharesItem(screen, data);
    }

    @Test
    public void videoViewerPlaysAndSharesItsItemAcrossRecreation() {
        GallaryData data = item("content://media/external/video/media/3", "video/mp4");
        Activity host = Robolectric.setupActivity(Activity.class);
        VideoActivity.start(host, data);
        ActivityController<VideoActivity> first = Robolectric.buildActivity(VideoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        // Saving the first screen's state gives the bundle the re-created screen must rely on.
        Bundle state = new Bundle();
        first.saveInstanceState(state);

        // A re-created screen gets its item from the saved state alone.
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, new Intent())
                .setup(state).get();
        VideoView video = screen.findViewById(R.id.video_view);
        // The shadow reports the uri set on the VideoView, which must be the item's.
        assertEquals(data.uri.toString(), shadowOf(video).getVideoURIString());
        assertTrue(TextUtils.isEmpty(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
        assertSharesItem(screen, data);
    }
}
