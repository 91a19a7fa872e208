package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.CompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import reader.ArchiveReader;
import reader.SevenZipReader;
import writer.ArchiveWriter;

public class ArchivesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File sample() throws Exception {
        File dir = tmp.newFolder("docs");
        Files.write(new File(dir, "a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "sub/b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void archivesRoundTripIn7zAndStreamFormats() throws Exception {
        File docs = sample();
        for (String type : new String[]{"zip", "tar", "7z"}) {
            File archive = new File(tmp.getRoot(), "out." + type);
            try (ArchiveWriter writer = Archives.createWriter(StandardCharsets.UTF_8, type, archive)) {
                writer.add(docs);
            }
            File target = tmp.newFolder("x-" + type);
            // read back without naming the type: the format is found from the file
            try (ArchiveReader reader = Archives.createReader(StandardCharsets.UTF_8, archive)) {
                if (type.equals("7z")) {
                    assertTrue(reader instanceof SevenZipReader);
                }
                reader.extract(target);
            }
            assertEquals(type, "alpha", text(new File(target, "docs/a.txt")));
            assertEquals(type, "beta", text(new File(target, "docs/sub/b.txt")));
        }

        // 7z written to a stream, named, and read from a file's stream (no mark support)
        ByteArrayOutputStream sevenZ = new ByteArrayOutputStream();
        try (ArchiveWriter writer = Archives.createWriter(StandardCharsets.UTF_8, "7Z", sevenZ)) {
            writer.add(new File(docs, "a.txt"));
        }
        File file = Files.write(new File(tmp.getRoot(), "a.7z").toPath(), sevenZ.toByteArray()).toFile();
        File target = tmp.newFolder("from-stream");
        try (InputStream in = new FileInputStream(file); ArchiveReader reader = Archives.createReader(StandardCharsets.UTF_8, in)) {
            reader.extract(target);
        }
        assertEquals("alpha", text(new File(target, "a.txt")));
    }

    @Test
    public void compressorStreamsDetectTheirFormatAndFailuresAreArchiveExceptions() throws Exception {
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (CompressorOutputStream out = Archives.openCompressorOutput("gz", gz)) {
            out.write("squeezed".getBytes(StandardCharsets.UTF_8));
        }
        try (CompressorInputStream in = Archives.openCompressorInput(null, new ByteArrayInputStream(gz.toByteArray()))) {
            assertEquals("squeezed", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try {
            Archives.openCompressorOutput("nope", new ByteArrayOutputStream());
            fail();
        } catch (ArchiveException e) {
            assertTrue(e.getMessage().contains("nope"));
        }
        try (InputStream in = new FileInputStream(Files.write(tmp.newFile("plain.txt").toPath(), "not an archive".getBytes()).toFile())) {
            Archives.createReader(StandardCharsets.UTF_8, in);
            fail();
        } catch (ArchiveException e) {
            assertTrue(e.getCause() instanceof org.apache.commons.compress.archivers.ArchiveException);
        }
        assertEquals("7 of 9", new ArchiveException("{} of {}", 7, 9).getMessage());
    }
}
