/*
 * Checks that LocalFileContentProvider serves a file under getFilesDir() and returns null for a
 * path that climbs out of it or names no file. The test writes a file under files/docs and a
 * second file beside the files folder. It then opens both, and a missing file, through content
 * URIs with the provider's authority.
 */
package ua.renlalix.cb.utils.common;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Serving a local file (jobs 1.4): LocalFileContentProvider opens files under getFilesDir() read-only, nothing outside. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileContentProviderTest {

    @Test
    public void aFileUnderTheFilesFolderIsServedAndAPathLeavingItIsRefused() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        new File(files, "docs").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(files, "docs/receipt.txt"))) {
            out.write("receipt".getBytes(StandardCharsets.UTF_8));
        }
        // This file exists but sits outside the files folder, so the null for the ".." path below
        // comes from the path check and not from a missing file.
        try (FileOutputStream out = new FileOutputStream(new File(files.getParentFile(), "secret.txt"))) {
            out.write("secret".getBytes(StandardCharsets.UTF_8));
        }
        // The authority given here must match the host of every URI opened below.
        LocalFileContentProvider provider = Robolectric.setupContentProvider(LocalFileContentProvider.class, "ua.renlalix.cb.files");

        // The mode asked for is "rw", and the test checks only that the served content reads back.
        ParcelFileDescriptor descriptor = provider.openFile(Uri.parse("content://ua.renlalix.cb.files/docs/receipt.txt"), "rw");
        // A 16-byte buffer holds the 7 bytes of "receipt", and length trims the string to what was
        // read.
        byte[] read = new byte[16];
        int length;
        try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            length = in.read(read);
        }
        assertEquals("receipt", new String(read, 0, length, StandardCharsets.UTF_8));

        // A ".." segment must give null even though secret.txt exists one level above the files
        // folder.
        assertNull(provider.openFile(Uri.parse("content://ua.renlalix.cb.files/../secret.txt"), "r"));
        // A missing file also gives null, not an exception.
        assertNull(provider.openFile(Uri.parse("content://ua.renlalix.cb.files/docs/missing.txt"), "r"));
    }
}
