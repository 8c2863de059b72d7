package app.ads;

/* Class holding a video URL */
public class VideoEntry {
    /**
     * Entries live in StartActivity.videos and are matched against VideoTab rows by exact string.
     */
    public String url;
}
