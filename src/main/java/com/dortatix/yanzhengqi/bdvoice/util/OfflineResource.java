package com.dortatix.yanzhengqi.bdvoice.util;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline text and speech model files for one voice ("M", ...) under the app's files
 * directory. Each is copied there from the assets of the same name when the assets hold it and it
 * is not there yet.
 */
public class OfflineResource {
    private String textFilename;
    private String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        File dir = context.getFilesDir();
        // The text file is shared by every voice, and only the model name depends on voiceType.
        // For example, "M" gives bd_etts_speech_m.dat.
        textFilename = copyFromAssets(context, dir, "bd_etts_text.dat");
        modelFilename = copyFromAssets(context, dir, "bd_etts_speech_" + voiceType.toLowerCase() + ".dat");
    }

    private static String copyFromAssets(Context context, File dir, String name) throws IOException {
        File dest = new File(dir, name);
        // A file already in place is kept as it is, even if the asset differs.
        if (!dest.exists()) {
            InputStream in;
            try {
                in = context.getAssets().open(name);
            } catch (FileNotFoundException e) {
                // Without the asset, the path is still returned even though no file is there.
                return dest.getAbsolutePath();
            }
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB chunks until the asset stream ends.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed even when the copy throws.
                in.close();
                out.close();
            }
        }
        return dest.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}
