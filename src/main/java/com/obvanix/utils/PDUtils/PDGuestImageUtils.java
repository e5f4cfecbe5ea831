/*
 * Draws the guest id and recode as black text on a white 600 by 240 bitmap, then writes it as a
 * PNG into the app's external pictures folder.
 */
package com.obvanix.utils.PDUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import com.obvanix.utils.LogUtils.PDLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 游客账号信息保存为图片
 */
public class PDGuestImageUtils {

    /**
     * Saves a PNG with the guest id and recode, guest_<id>.png in the app's pictures folder, for
     * the user to keep.
     */
    public static void onSaveGuestInfoToImage(Activity activity, String id, String recode) {
        Bitmap bitmap = Bitmap.createBitmap(600, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("Guest ID: " + id, 40, 100, paint);
        canvas.drawText("Recode: " + recode, 40, 170, paint);
        // The file name depends only on the id, so saving the same guest again overwrites the
        // earlier image.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "guest_" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is only logged; the caller is not told.
            PDLog.e(e);
        }
    }
}
