/*
 * Plain holder of four strings and a flag, filled through setters and read by the adapters.
 * VideoAdapter shows getSongName and decodes a thumbnail from getSongThumb, while FolderAdapter
 * shows getSongAlbum. Each field stays null or false until set.
 */
package com.cyraro.NFAKlines.Others;

/**
 * One video, or one folder (bucket) represented by its first video.
 */
public class ModelClassForVideo {
    private String songPath;
    private String songName;
    private String songAlbum;
    /**
     * A file path rather than image data; VideoAdapter passes it to thumbnail decoding.
     */
    private String songThumb;
    private boolean boolean_selected;

    public String getSongPath() {
        return songPath;
    }

    public void setSongPath(String songPath) {
        this.songPath = songPath;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public void setSongAlbum(String songAlbum) {
        this.songAlbum = songAlbum;
    }

    public String getSongThumb() {
        return songThumb;
    }

    public void setSongThumb(String songThumb) {
        this.songThumb = songThumb;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }
}
