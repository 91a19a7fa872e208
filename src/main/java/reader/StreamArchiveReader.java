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
        InputStream source = open(file);
        try {
            in = create(charset, archiverName, source);
        } catch (RuntimeException e) {
            try {
                source.close();
            } catch (IOException suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
    }

    public StreamArchiveReader(Charset charset, String archiverName, InputStream source) {
        in = create(charset, archiverName, source);
    }

    @SuppressWarnings("rawtypes")
    private static ArchiveInputStream create(Charset charset, String archiverName, InputStream source) {
        InputStream input = source.markSupported() ? source : new BufferedInputStream(source);
        ArchiveStreamFactory factory = new ArchiveStreamFactory(charset.name());
        try {
            return archiverName == null ? factory.createArchiveInputStream(input)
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
            String base = targetDir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(targetDir, entry.getName());
                String path = target.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(prefix)) {
                    throw new IOException("Entry is outside the target directory: " + entry.getName());
                }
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
