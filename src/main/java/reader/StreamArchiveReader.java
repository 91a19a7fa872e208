package reader;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.archive.ArchiveException;

/**
 * Reads a streamable archive, of the named type or extension, or of the type its header shows
 * when the name is null. A 7z input fails with an ArchiveException whose cause is commons-compress's
 * StreamingNotSupportedException.
 */
public class StreamArchiveReader implements ArchiveReader {

    @SuppressWarnings("rawtypes")
    private final ArchiveInputStream in;

    public StreamArchiveReader(Charset charset, String archiverName, File file) {
        this(charset, archiverName, open(file));
    }

    public StreamArchiveReader(Charset charset, String archiverName, InputStream source) {
        InputStream input = source.markSupported() ? source : new BufferedInputStream(source);
        ArchiveStreamFactory factory = new ArchiveStreamFactory(charset.name());
        try {
            in = archiverName == null ? factory.createArchiveInputStream(input)
                    : factory.createArchiveInputStream(archiverName.toLowerCase(), input);
        } catch (org.apache.commons.compress.archivers.ArchiveException e) {
            throw new ArchiveException(e);
        }
    }

    private static InputStream open(File file) {
        try {
            return Files.newInputStream(file.toPath());
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public void extract(File targetDir) {
        try {
            ArchiveEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public void close() {
        try {
            in.close();
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }
}
