/*
 * Compresses an image file into an images folder under the app cache directory, using the
 * configured maximum width and height, format and quality. The result file is returned either
 * directly or wrapped in a Task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public class ImageCompressor {
    public String cachePath;
    public int maxWidth = 612, maxHeight = 816;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 80;

    public ImageCompressor(Context context) {
        cachePath = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * The output path is cachePath plus the given name, so two compressions under the same name
     * target the same file.
     */
    public File compressToPath(File imageFile, String name) throws IOException {
        String compressedPath = cachePath + File.separator + name;
        return ImageUtils.compressImage(imageFile, maxWidth, maxHeight, format, quality, compressedPath);
    }

    /**
     * Names the output after the input file.
     */
    public Task<File> compressFile(File imageFile) {
        return compressFileAsync(imageFile, imageFile.getName());
    }

    /**
     * The Callable performs the compression and turns an IOException into Task.fromError instead
     * of throwing it.
     */
    public Task<File> compressFileAsync(final File imageFile, final String name) {
        return Task.defer(new Callable<Task<File>>() {
            @Override
            public Task<File> call() {
                try {
                    return Task.of(compressToPath(imageFile, name));
                } catch (IOException e) {
                    return Task.fromError(e);
                }
            }
        });
    }

}
