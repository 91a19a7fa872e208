package writer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import app.archive.ArchiveException;

/**
 * A 7z archive writer. 7z can't be written as a stream, so for an OutputStream the archive is
 * built in memory and copied out when finished.
 */
public class SevenZipWriter implements ArchiveWriter {

    private final SevenZOutputFile sevenZ;
    private SeekableInMemoryByteChannel channel;
    private OutputStream out;
    private boolean finished;

    public SevenZipWriter(File file) {
        try {
            sevenZ = new SevenZOutputFile(file);
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    public SevenZipWriter(OutputStream out) {
        this.out = out;
        channel = new SeekableInMemoryByteChannel();
        try {
            sevenZ = new SevenZOutputFile(channel);
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public SevenZipWriter add(File file) {
        try {
            add(file, file.getName());
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
        return this;
    }

    private void add(File file, String name) throws IOException {
        SevenZArchiveEntry entry = sevenZ.createArchiveEntry(file, name);
        sevenZ.putArchiveEntry(entry);
        if (file.isFile()) {
            sevenZ.write(Files.readAllBytes(file.toPath()));
        }
        sevenZ.closeArchiveEntry();
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child, name + "/" + child.getName());
            }
        }
    }

    @Override
    public SevenZipWriter finish() {
        if (finished) {
            return this;
        }
        finished = true;
        try {
            sevenZ.finish();
            if (out != null) {
                out.write(channel.array(), 0, (int) channel.size());
                out.flush();
            }
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
        return this;
    }

    @Override
    public void close() {
        try {
            finish();
        } finally {
            try {
                sevenZ.close();
            } catch (IOException e) {
                throw new ArchiveException(e);
            }
        }
    }
}
