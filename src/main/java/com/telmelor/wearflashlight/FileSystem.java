package com.telmelor.wearflashlight;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class FileSystem {


    /**
     * Overwrites fileName in the app's private files directory with msg, encoded in the platform
     * default charset. Returns false if any I/O step fails.
     */
    public boolean writeToFile(String msg, Context context, String fileName) {
        try {
            FileOutputStream outputStream;
            String path = context.getFilesDir().getPath();
            File file = new File(path, fileName);

            outputStream = new FileOutputStream(file);
            outputStream.write(msg.getBytes());
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("EXCEPTION", ex.getMessage());
            return false;
        }
    }

    /**
     * Returns the file's text, decoded in the platform default charset as writeToFile encodes it,
     * or an empty string if the file does not exist or cannot be read.
     */
    public String readFromFile(Context context, String fileName) {
        try {
            String path = context.getFilesDir().getPath();
            File file = new File(path, fileName);

            if (!file.exists())
                return "";

            return new String(Files.readAllBytes(file.toPath()));

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("EXCEPTION", ex.getMessage());
        }
        return "";
    }
}
