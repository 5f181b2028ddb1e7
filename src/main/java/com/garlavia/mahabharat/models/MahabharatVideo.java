/*
 * Holds one video row: its numeric id, display title and the YouTube id that MainActivity appends
 * to its watch URL; every field is set once in the constructor.
 */
package com.garlavia.mahabharat.models;

/**
 * One row of the mahabharat_video table.
 */
public class MahabharatVideo {
    private int id;
    private String title;
    private String video_id;
    private String other;

    public MahabharatVideo(int id, String title, String video_id, String other){
        this.id=id;
        this.title=title;
        this.video_id=video_id;
        this.other=other;
    }
    public int getId(){
        return id;
    }
    public String getTitle(){
        return title;
    }
    public String getVideo_id(){
        return video_id;
    }
}
