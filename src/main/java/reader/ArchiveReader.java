package reader;

import java.io.Closeable;
import java.io.File;

/**
 * Reads one archive: extract writes its entries under a folder.
 */
public interface ArchiveReader extends Closeable {

    void extract(File targetDir);

    @Override
    void close();
}
