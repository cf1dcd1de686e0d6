/*
 * Entry points for recursive copying and file-extension lookup; each method passes its arguments
 * unchanged to the same-named static method of FileUtilsBase.
 */
package app.io;

import java.io.File;
import java.io.IOException;

public final class FileUtils extends FileUtilsBase {

    public static File copyRecursively(File source,
            File target,
            boolean overwrite,
            int bufferSize,
            int onError,
            Object s) throws IOException {
        return FileUtilsBase.copyRecursively(source, target, overwrite, bufferSize, onError, s);
    }

    public static String getExtension(File t) {
        return FileUtilsBase.getExtension(t);
    }
}
