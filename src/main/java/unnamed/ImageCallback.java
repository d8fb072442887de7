package unnamed;

/** Told the photo (JPEG bytes) that was taken or picked. */
public interface ImageCallback {
    void onImage(byte[] image);
}
