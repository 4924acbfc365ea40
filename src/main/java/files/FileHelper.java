package files;

import java.io.File;
import java.io.IOException;

/** File chores of the recorder. */
public final class FileHelper {
    private FileHelper() {
    }

    /** Creates the file, and its folders, if it is not there yet. */
    public static boolean createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
