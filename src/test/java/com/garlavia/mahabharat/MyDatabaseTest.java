/*
 * Checks MyDatabase against the bundled asset, whose three rows have ids 1 to 3, titles Episode n
 * and video ids sampleVid0n. It also tests that getNextVideoId steps to the row with the next id
 * and toasts once the last row is passed.
 */
package com.garlavia.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.garlavia.mahabharat.database.MyDatabase;
import com.garlavia.mahabharat.models.MahabharatVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test gets its own database object.
     */
    private final MyDatabase database = new MyDatabase(context);

    @Test
    public void getAllRamayanVideoReturnsEveryRowOfTheAssetInOrder() {
        List<MahabharatVideo> videos = database.getAllRamayanVideo();
        assertEquals(3, videos.size());
        // For i = 1 the row must have id 2, title Episode 2 and video id sampleVid02.
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, videos.get(i).getId());
            assertEquals("Episode " + (i + 1), videos.get(i).getTitle());
            assertEquals("sampleVid0" + (i + 1), videos.get(i).getVideo_id());
        }
    }

    @Test
    public void getNextVideoIdReturnsTheRowWithTheNextId() {
        MahabharatVideo next = database.getNextVideoId(context, database.getAllRamayanVideo().get(0));
        assertEquals(2, next.getId());
        assertEquals("sampleVid02", next.getVideo_id());
        // A next row exists here, so no toast may appear.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void getNextVideoIdAfterTheLastRowToastsAndReturnsTheSameVideo() {
        MahabharatVideo last = database.getAllRamayanVideo().get(2);
        // assertSame demands the very object passed in, not an equal copy.
        assertSame(last, database.getNextVideoId(context, last));
        assertEquals("No more video available", ShadowToast.getTextOfLatestToast());
    }
}
