/*
 * Disk cache whose files are written gzip-compressed: each output stream is a GZIPOutputStream
 * wrapped around a FileOutputStream.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipDiskCache extends DiskCache {

    public GzipDiskCache(Context context, final File baseDir, final String filePrefix, final String fileSuffix)
            throws IOException {
        super(context, baseDir, filePrefix, fileSuffix);
    }

    @Override
    public OutputStream openOutputStream(File file) {
        try{
            return new GZIPOutputStream(new FileOutputStream(file));
        }catch (IOException e){
            // An IOException from opening the file or writing the gzip header escapes unchecked
            // here, because openOutputStream declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(e); the
        // method itself never returns.
        throw (T) thrown;
    }
}
