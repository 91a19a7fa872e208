package writer;

import java.io.Closeable;
import java.io.File;

/**
 * Writes files into one archive: add what goes in, then finish (close also finishes).
 */
public interface ArchiveWriter extends Closeable {

    /** Adds a file, or a folder with everything under it, named relative to its parent. */
    ArchiveWriter add(File file);

    /** Completes the archive; nothing can be added after. */
    ArchiveWriter finish();

    @Override
    void close();
}
