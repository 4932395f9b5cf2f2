package com.elnoro.baselib.common.utils;

import android.app.Activity;
import android.content.Intent;

public class FileUtils {

    /**
     * The result comes to the activity's onActivityResult with this request code and the file's
     * Uri in the data.
     */
    private static final int REQUEST_CODE_PICK_FILE = 106;

    /**
     * Opens the system document picker for a PDF.
     */
    public static void openFileManager(Activity activity) {
        // CATEGORY_OPENABLE limits the picker to Uris that can be opened as streams, which
        // FilePickResultUtils reads.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }
}
