/*
 * Single-method callback that decides whether a given list of files is accepted.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileListPredicate {
    boolean acceptFiles(List<File> fileList);
}
