// Stand-in for PictureSelector's com.luck.picture.lib.model.PictureConfig (a photo picker that is not
// served by any registry). It shows no picker: openPhoto hands back at once the image files (jpg, jpeg,
// png) in the device's public Pictures folder, oldest first, up to the config's max number.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.os.Environment;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static PictureConfig instance = new PictureConfig(new FunctionConfig());

    private final FunctionConfig config;

    private PictureConfig(FunctionConfig config) {
        this.config = config;
    }

    public static void init(FunctionConfig config) {
        instance = new PictureConfig(config);
    }

    public static PictureConfig getPictureConfig() {
        return instance;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        List<LocalMedia> result = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    int byTime = Long.compare(a.lastModified(), b.lastModified());
                    return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
                }
            });
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (result.size() < config.getMaxSelectNum() && file.isFile()
                        && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    result.add(new LocalMedia(file.getPath()));
                }
            }
        }
        callback.onSelectSuccess(result);
    }
}
