package com.evratix.thinksnsplus.data.beans.audio;

/**
 * An audio file of the device: title, artist, album and the url of its album art.
 */
public class AudioBean {

    private String title;
    private String artist;
    private String album;
    /**
     * The album art's address, not the audio file itself.
     */
    private String url;

    /**
     * No setters: all four values are fixed once constructed.
     */
    public AudioBean(String title, String artist, String album, String url) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getUrl() {
        return url;
    }
}
