package app.ads.db;

/* Row read from the VideoTab table */
public class VideoRecord {
    /**
     * Filled from column 1 (Videourl) of a VideoTab row.
     */
    public String url;
}
