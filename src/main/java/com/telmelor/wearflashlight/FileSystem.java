package com.telmelor.wearflashlight;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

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
     * Returns the file's text, or an empty string if the file does not exist. After a read error
     * it returns whatever was read before the error.
     */
    public String readFromFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            FileInputStream inputStream;
            String path = context.getFilesDir().getPath();
            File file = new File(path, fileName);

            if (!file.exists())
                return stringBuilder.toString();

            inputStream = new FileInputStream(file);
            int mInt;
            while ((mInt = inputStream.read()) != -1)
                stringBuilder.append(Character.toString((char) mInt));

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("EXCEPTION", ex.getMessage());
        }
        return stringBuilder.toString();
    }
}
