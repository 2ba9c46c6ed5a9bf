/*
 * Lazily created singleton that prepares the app's audio and image folders and builds file paths
 * for named media. The first getInstance runs the constructor, which creates each folder from
 * CommonUtils.getFileDir. getFilePath then picks a folder by media type and Android version,
 * appends the name with a fixed extension, and creates an empty file there if none exists.
 */
package com.telvorix.aidrawmerchant.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.telvorix.aidrawmerchant.app.BaseApplication;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaDataManager {

    /**
     * Source-only IntDef lets lint flag getFilePath calls that pass anything other than AUDIO or
     * IMAGE.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AUDIO,IMAGE})
    private @interface MediaType{}

    public static final int AUDIO = 0;
    public static final int IMAGE = 1;
    private final String AUDIO_DIR = "audio";
    private final String IMAGE_DIR = "image";
    /**
     * The constructor iterates this array, so every folder named here is created up front.
     */
    private final String[] DIRS = new String[]{AUDIO_DIR,IMAGE_DIR};

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile MediaDataManager mInstance;


    private MediaDataManager() {
        // The result of mkdirs is ignored, so a folder that could not be made shows up only when a
        // file in it fails.
        for (String dir: DIRS) {
            File file = new File(CommonUtils.getFileDir(dir));
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public static MediaDataManager getInstance() {
        if (mInstance == null) {
            synchronized (MediaDataManager.class) {
                if (mInstance == null) {
                    mInstance = new MediaDataManager();
                }
            }
        }

        return mInstance;
    }

    public String getFilePath(@MediaType int mediaType, String fileName) {
        // Null or empty names give null before any path is built.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        switch (mediaType) {
            case IMAGE:
                // Android 9 and below use the files folders prepared in the constructor. Newer
                // versions use the app-specific external Pictures folder, so "cover" becomes
                // ".../Pictures/cover.png".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    path.append(CommonUtils.getFileDir(IMAGE_DIR));
                    path.append("/");
                    path.append(fileName);
                    path.append(".png");
                } else {
                    path.append(BaseApplication.getAppInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).
                            getAbsolutePath());
                    path.append("/");
                    path.append(fileName);
                    path.append(".png");
                }

                break;
            case AUDIO:
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    path.append(CommonUtils.getFileDir(AUDIO_DIR));
                    path.append("/");
                    path.append(fileName);
                    path.append(".aac");
                } else {
                    path.append(BaseApplication.getAppInstance().getExternalFilesDir(Environment.DIRECTORY_MUSIC).
                            getAbsolutePath());
                    path.append("/");
                    path.append(fileName);
                    path.append(".aac");
                }

                break;
        }

        File file = new File(path.toString());
        // Creates an empty file so the returned path exists. Any exception, such as a missing
        // parent folder, is ignored and the path is still returned.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                
            }
        }

        return file.getPath();
    }
}
