package reader;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import app.archive.ArchiveException;

/**
 * Reads a 7z archive, with its password when it has one (null when none). A stream is read into
 * memory first, since 7z can't be read as a stream.
 */
public class SevenZipReader implements ArchiveReader {

    private final SevenZFile sevenZ;

    public SevenZipReader(File file, char[] password) {
        try {
            sevenZ = SevenZFile.builder().setFile(file).setPassword(password).get();
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    public SevenZipReader(InputStream in, char[] password) {
        try {
            sevenZ = SevenZFile.builder().setSeekableByteChannel(new SeekableInMemoryByteChannel(in.readAllBytes()))
                    .setPassword(password).get();
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public void extract(File targetDir) {
        try {
            SevenZArchiveEntry entry;
            String dir = targetDir.getCanonicalPath() + File.separator;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(targetDir, entry.getName());
                if (!(target.getCanonicalPath() + File.separator).startsWith(dir)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    Files.copy(sevenZ.getInputStream(entry), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public void close() {
        try {
            sevenZ.close();
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }
}
