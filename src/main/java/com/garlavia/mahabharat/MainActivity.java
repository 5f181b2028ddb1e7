/*
 * Builds its whole screen in code: a vertical RecyclerView filled with every database row through
 * VideoCategoryListAdapter, which calls back into onClickOnVideo on a tap. A tap hands the video's
 * YouTube watch URL to whatever app handles ACTION_VIEW.
 */
package com.garlavia.mahabharat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavia.mahabharat.adapters.VideoCategoryListAdapter;
import com.garlavia.mahabharat.database.MyDatabase;
import com.garlavia.mahabharat.models.MahabharatVideo;

/**
 * The launcher: lists the videos of the database and opens a tapped one.
 */
public class MainActivity extends Activity implements VideoCategoryListAdapter.OnClickVideoList {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice, as the adapter's context and as its click listener.
        recyclerView.setAdapter(new VideoCategoryListAdapter(this, new MyDatabase(this).getAllRamayanVideo(), this));
        // The list is the only content view, which the tests rely on to find it as the content
        // frame's first child.
        setContentView(recyclerView);
    }

    @Override
    public void onClickOnVideo(MahabharatVideo ramayanVideo) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + ramayanVideo.getVideo_id())));
    }
}
