/*
 * Starts MainActivity under Robolectric against the bundled three-row database and checks what the
 * list shows. It also checks that Glide is asked for each row's thumbnail, that taps open the
 * YouTube watch URL, and that updateData swaps the rows. The setup before each test stubs Glide's
 * network loading, then locates the RecyclerView so that the helper and the tests can read its
 * laid-out rows.
 */
package com.garlavia.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.garlavia.mahabharat.adapters.VideoCategoryListAdapter;
import com.garlavia.mahabharat.models.MahabharatVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startApp() {
        // Glide's URL loader is replaced by one that hands on the URL itself, which no decoder takes,
        // so no test fetches a thumbnail from the web.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry()
                .replace(GlideUrl.class, InputStream.class, (ModelLoaderFactory) UnitModelLoader.Factory.getInstance());
        // setup() drives the activity from creation to visible, and the later getChildAt calls
        // rely on the rows being laid out by then.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The row index counts the child views currently laid out, not adapter positions.
     */
    private TextView title(int row) {
        return list.getChildAt(row).findViewById(R.id.txt_view_video_title);
    }

    @Test
    public void startShowsARowWithItsTitleForEachVideo() {
        assertEquals(3, list.getChildCount());
        assertEquals("Episode 1", title(0).getText().toString());
        assertEquals("Episode 3", title(2).getText().toString());
    }

    @Test
    public void rowHasGlideLoadItsThumbnail() {
        // Glide keeps its request on the target view under this tag, and the request's private
        // model field is the URL it was asked to load; row 1 holds sampleVid02.
        Object request = list.getChildAt(1).findViewById(R.id.img_view_video).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("https://img.youtube.com/vi/sampleVid02/mqdefault.jpg", ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void tapOnRowTitleOrImageOpensThatVideo() {
        View row = list.getChildAt(1);
        // Clicks on the row, its title and its image must each open the same video.
        for (View view : new View[] {row, title(1), row.findViewById(R.id.img_view_video)}) {
            view.performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the one
            // its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.youtube.com/watch?v=sampleVid02", intent.getDataString());
        }
    }

    @Test
    public void updateDataShowsTheNewListsRows() {
        ((VideoCategoryListAdapter) list.getAdapter()).updateData(Arrays.asList(new MahabharatVideo(9, "New", "x", "")));
        // updateData alone leaves the old children in place; measuring and laying out the list
        // here rebuilds its rows at once, so the child count shows the new single row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        assertEquals("New", title(0).getText().toString());
    }
}
