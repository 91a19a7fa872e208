package writer;

import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

import app.archive.ArchiveException;

/**
 * Writes a streamable archive (zip, tar, jar, ar, cpio) named by type or extension.
 */
public class StreamArchiveWriter implements ArchiveWriter {

    @SuppressWarnings("rawtypes")
    private final ArchiveOutputStream out;
    private boolean finished;

    public StreamArchiveWriter(Charset charset, String archiverName, File file) {
        this(create(charset, archiverName, open(file), true));
    }

    public StreamArchiveWriter(Charset charset, String archiverName, OutputStream target) {
        this(create(charset, archiverName, target, false));
    }

    @SuppressWarnings("rawtypes")
    private StreamArchiveWriter(ArchiveOutputStream out) {
        this.out = out;
        if (out instanceof TarArchiveOutputStream) {
            ((TarArchiveOutputStream) out).setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
        }
    }

    @SuppressWarnings("rawtypes")
    private static ArchiveOutputStream create(Charset charset, String archiverName, OutputStream target, boolean owned) {
        ArchiveOutputStream created = null;
        try {
            created = new ArchiveStreamFactory(charset.name()).createArchiveOutputStream(archiverName.toLowerCase(), target);
            return created;
        } catch (org.apache.commons.compress.archivers.ArchiveException e) {
            throw new ArchiveException(e);
        } finally {
            if (created == null && owned) {
                try {
                    target.close();
                } catch (IOException ignored) {
                    // the original failure is reported
                }
            }
        }
    }

    private static OutputStream open(File file) {
        try {
            return new BufferedOutputStream(Files.newOutputStream(file.toPath()));
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }

    @Override
    public StreamArchiveWriter add(File file) {
        try {
            add(file, file.getName());
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private void add(File file, String name) throws IOException {
        out.putArchiveEntry(out.createArchiveEntry(file, file.isDirectory() ? name + "/" : name));
        if (file.isFile()) {
            Files.copy(file.toPath(), out);
        }
        out.closeArchiveEntry();
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child, name + "/" + child.getName());
            }
        }
    }

    @Override
    public StreamArchiveWriter finish() {
        if (!finished) {
            finished = true;
            try {
                out.finish();
            } catch (IOException e) {
                throw new ArchiveException(e);
            }
        }
        return this;
    }

    @Override
    public void close() {
        finish();
        try {
            out.close();
        } catch (IOException e) {
            throw new ArchiveException(e);
        }
    }
}
