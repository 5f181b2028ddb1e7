/*
 * Reads video rows from a prepackaged SQLite database that SQLiteAssetHelper copies out of the
 * app's assets, turning each row into a MahabharatVideo. getAllRamayanVideo returns every row of
 * the video table, while getNextVideoId looks up the row whose id is one above a given video's id,
 * letting callers step through videos in id order. Both methods open the readable database
 * themselves and close their cursors before returning.
 */
package com.garlavia.mahabharat.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.widget.Toast;

import com.garlavia.mahabharat.models.MahabharatVideo;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDatabase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "mahabharat.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MAHABHARAT_VIDEO = "mahabharat_video";
    private static final String MAHABHARAT_VIDEO_ID = "video_id";
    private static final String MAHABHARAT_SONGS_ID = "id";
    private static final String MAHABHARAT_SONGS_TITLE = "title";
    private static final String MAHABHARAT_SONGS_OTHER = "other";
    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Forcing an upgrade at the current version makes SQLiteAssetHelper replace an older
        // installed copy with the asset database instead of running upgrade scripts, so raising
        // DATABASE_VERSION along with a new asset refreshes the data.
        setForcedUpgrade(DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Hands off to SQLiteAssetHelper so its asset-based upgrade handling still runs.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    public List<MahabharatVideo> getAllRamayanVideo(){
        List<MahabharatVideo> ramayanVideoList=new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder=new SQLiteQueryBuilder();

        // These names must match the ones read back with getColumnIndex below; a column missing
        // from the projection gives index -1 and the getter then fails.
        String[] sqlSelect = {MAHABHARAT_SONGS_ID, MAHABHARAT_SONGS_TITLE, MAHABHARAT_VIDEO_ID, MAHABHARAT_SONGS_OTHER};
        sqLiteQueryBuilder.setTables(TABLE_MAHABHARAT_VIDEO);
        // Selection, grouping and ordering are all null, so every row comes back in SQLite's own
        // order; an empty table yields an empty list.
        Cursor cursor = sqLiteQueryBuilder.query(db,sqlSelect,null,null,null,null,null);
        while(cursor.moveToNext()){
            ramayanVideoList.add(new MahabharatVideo(
                            cursor.getInt(cursor.getColumnIndex(MAHABHARAT_SONGS_ID)),
                            cursor.getString(cursor.getColumnIndex(MAHABHARAT_SONGS_TITLE)),
                            cursor.getString(cursor.getColumnIndex(MAHABHARAT_VIDEO_ID)),
                            cursor.getString(cursor.getColumnIndex(MAHABHARAT_SONGS_OTHER))
                    )
            );
        }
        cursor.close();
        return ramayanVideoList;
    }

    public MahabharatVideo getNextVideoId(Context context, MahabharatVideo ramayanVideo){
        MahabharatVideo ramayanVideoNew=null;
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder=new SQLiteQueryBuilder();

        String[] sqlSelect = {MAHABHARAT_SONGS_ID, MAHABHARAT_SONGS_TITLE, MAHABHARAT_VIDEO_ID, MAHABHARAT_SONGS_OTHER};
        // Matches the id one above the given video: a video with id 7 produces the clause id='8'.
        String sqlWhere = MAHABHARAT_SONGS_ID+"='"+(ramayanVideo.getId()+1)+"'";
        sqLiteQueryBuilder.setTables(TABLE_MAHABHARAT_VIDEO);
        Cursor cursor = sqLiteQueryBuilder.query(db,sqlSelect,sqlWhere,null,null,null,null);
        // At most one row is expected; if several matched, the last one read would be returned.
        while(cursor.moveToNext()){
            ramayanVideoNew=new MahabharatVideo(
                    cursor.getInt(cursor.getColumnIndex(MAHABHARAT_SONGS_ID)),
                    cursor.getString(cursor.getColumnIndex(MAHABHARAT_SONGS_TITLE)),
                    cursor.getString(cursor.getColumnIndex(MAHABHARAT_VIDEO_ID)),
                    cursor.getString(cursor.getColumnIndex(MAHABHARAT_SONGS_OTHER))
            );
        }
        cursor.close();
        // When no next row exists, for example after the highest id, a short toast is shown and
        // the input video itself comes back, so the result is never null and callers can compare
        // it with what they passed to detect the end.
        if (ramayanVideoNew != null) {
            return ramayanVideoNew;
        }
        Toast.makeText(context, "No more video available", Toast.LENGTH_SHORT).show();
        return ramayanVideo;
    }
}
