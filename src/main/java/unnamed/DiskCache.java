package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files kept under one folder, each named with a prefix and a suffix; subclasses choose how a
 * file is written.
 */
public class DiskCache {

    public final Context context;

    public final File baseDir;

    public final String filePrefix;

    public final String fileSuffix;

    public DiskCache(Context context, File baseDir, String filePrefix, String fileSuffix) throws IOException {
        this.context = context;
        this.baseDir = baseDir;
        this.filePrefix = filePrefix;
        this.fileSuffix = fileSuffix;
        if (!baseDir.isDirectory() && !baseDir.mkdirs()) {
            throw new IOException("Cannot create " + baseDir);
        }
    }

    public OutputStream openOutputStream(File file) throws IOException {
        return new FileOutputStream(file);
    }
}
